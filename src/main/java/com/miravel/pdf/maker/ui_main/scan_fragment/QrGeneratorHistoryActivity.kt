/*
 * Lists saved generated codes from the Room database and lets the user share, reopen or delete
 * each one. onCreate makes sure AppDatabase.instance exists, observes the DAO's getAllQr() through
 * a HistoryCallback, and binds a QrHistoryAdapter2. The adapter, the callback and the delete
 * dialog all receive one shared ArrayList. Each item action decodes that row's stored image bytes
 * into a fresh bitmap. Back presses run the same AdsRemoteConfig counter scheme as the other scan
 * screens.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity

import app.ads.AdManager
import ads.HistoryCallback
import app.cleaner.tabs.ImageSaver
import app.listeners.ClickDispatcher
import app.listeners.QrHistoryAdapter2
import app.scan.listeners.DeleteQrDialogListener
import app.scan.listeners.DismissDialogListener
import app.ui.binding.QrGeneratorHistoryBinding
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import helpers.ActivityHelper
import androidx.room.Room
import kotlin.jvm.internal.Ref
import dao.QrDaoImpl
import com.miravel.pdf.maker.database.QrModel as QrEntity

class QrGeneratorHistoryActivity : LocalizationActivity() {
    @JvmField
    var binding: QrGeneratorHistoryBinding? = null
    @JvmField
    var adsReady = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding = QrGeneratorHistoryBinding.inflate(layoutInflater, null)
        setContentView(binding!!.root)

        // Build the shared database on first use
        if (AppDatabase.instance == null) {
            // The database is built only while AppDatabase.instance is null. It is stored there
            // for reuse by later screens. allowMainThreadQueries must be set before build().
            synchronized(AppDatabase::class) {
                // Opens or creates the file whatscan.db. allowMainThreadQueries lets DAO calls run
                // on the main thread without Room throwing.
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "whatscan.db")
                builder.allowMainThreadQueries()
                AppDatabase.instance = builder.build()
            }
        }
        // Read back from the shared field. The db != null check below guards the observer setup.
        val db = AppDatabase.instance

        // The same list instance goes to the adapter, the observer callback and the delete
        // listener, and the item callbacks index it by adapter position.
        val dataList = ArrayList<QrEntity>()

        ActivityHelper.setup(this)

        // Config and billing are reloaded only when the device is offline or the last remote fetch
        // did not succeed. Failures are printed and ignored.
        if (!AdsRemoteConfig.isNetworkAvailable(this@QrGeneratorHistoryActivity) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this@QrGeneratorHistoryActivity)
                BillingManager.initBilling(this@QrGeneratorHistoryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        (binding!!.backIcon as ImageView).setOnClickListener(
            ClickDispatcher(
                this,
                14
            )
        )

        (binding!!.recyclerView as RecyclerView).layoutManager =
            LinearLayoutManager(this)

        // The adapter sits in a Ref, so HistoryCallback and DeleteQrDialogListener share a holder
        // that points to the same adapter.
        val qrHistoryAdapter = Ref.ObjectRef<QrHistoryAdapter2?>()

        qrHistoryAdapter.element = QrHistoryAdapter2(dataList)


        (binding!!.recyclerView as RecyclerView).adapter = qrHistoryAdapter.element as RecyclerView.Adapter<*>?

        if (db != null) {
            val dao = db.pdfDao()
            // Observed with this activity as the lifecycle owner. The cast throws if pdfDao()
            // returns something other than a QrDaoImpl.
            if (dao != null) (dao as QrDaoImpl).getAllQr()!!
                .observe(
                    this@QrGeneratorHistoryActivity,
                    HistoryCallback(
                        dataList,
                        this,
                        qrHistoryAdapter,
                        1
                    )
                )
        }

        (qrHistoryAdapter.element as QrHistoryAdapter2?)!!.mClickListner =
            object : QrHistoryAdapter2.OnHistoryItemListener {

                // Decodes the row's image bytes, inserts them into MediaStore as a new image and
                // offers the resulting URI through an ACTION_SEND chooser. Every tap inserts
                // another copy.
                override fun onItemClick(pos: Int) {
                    val bitmap = BitmapFactory.decodeByteArray(
                        dataList[pos]!!.imageBytes,
                        0,
                        dataList[pos]!!.imageBytes.size
                    )
                    val path =
                        MediaStore.Images.Media.insertImage(contentResolver, bitmap, "title", null) ?: return
                    val uri = Uri.parse(path)

                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/png"
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(Intent.createChooser(share, "Share"))
                }

                override fun onShare(pos: Int) {
                    val bmp = BitmapFactory.decodeByteArray(
                        dataList[pos]!!.imageBytes,
                        0,
                        dataList[pos]!!.imageBytes.size
                    )
                    // The bitmap reaches QrScannerResultActivity through the static
                    // ImageSaver.bitmap, not the intent. Only the two boolean extras travel in the
                    // intent.
                    ImageSaver.bitmap = bmp
                    val openScanner = Intent(
                        this@QrGeneratorHistoryActivity,
                        QrScannerResultActivity::class.java
                    )
                    openScanner.putExtra("generator", true)
                    openScanner.putExtra("history", true)
                    startActivity(openScanner)
                }

                // pos is captured when the dialog opens, and the Yes listener receives it along
                // with the shared list and the adapter holder.
                override fun onDelete(pos: Int) {

                    try {
                        val alertDialog = AlertDialog.Builder(this@QrGeneratorHistoryActivity)
                        alertDialog.setMessage(getString(R.string.do_you_want_to_delete))
                        alertDialog.setCancelable(true)

                        alertDialog.setPositiveButton(
                            "Yes",
                            DeleteQrDialogListener(
                                dataList,
                                pos,
                                this@QrGeneratorHistoryActivity,
                                qrHistoryAdapter
                            )
                        )

                        // DismissDialogListener.instance is a single shared listener object used
                        // for the No button.
                        alertDialog.setNegativeButton(
                            "No",
                            DismissDialogListener.instance
                        )
                        val alert11 = alertDialog.create()
                        alert11?.show()
                    } catch (e: Exception) {
                    }
                }
            }
    }

    companion object {
        const val initialValue = 0
    }

    override fun onBackPressed() {
        try {
            if (!BillingManager.billingReady) {
                // With qrHistoryBackCounter at 4, only every fourth back press reaches the network
                // choice. The others finish at once.
                AdsRemoteConfig.qrHistoryBackAdFlag++
                if (AdsRemoteConfig.qrHistoryBackAdFlag % AdsRemoteConfig.qrHistoryBackCounter == 0) {
                    if (AdsRemoteConfig.qrHistoryBackAdNetwork == 1) {
                        // This is the only branch that leaves finishing to the helper.
                        InterstitialAdmob.showInterstitialAdmobInAppA(
                            this
                        )
                    } else if (AdsRemoteConfig.qrHistoryBackAdNetwork == 2) {
                        if (AdManager.interstitialAd.isReady) {
                            SplashActivity.adManager!!.showInterstitialThenFinish(
                                this
                            )
                        } else {
                            SplashActivity.adManager?.loadInterstitial(
                                this
                            )
                            finish()
                        }
                    } else if (AdsRemoteConfig.qrHistoryBackAdNetwork == 3) {
                        // Network 3 shows no ad here
                        finish()
                    } else if (AdsRemoteConfig.qrHistoryBackAdNetwork == 0) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: Exception) {
        }
    }
}
