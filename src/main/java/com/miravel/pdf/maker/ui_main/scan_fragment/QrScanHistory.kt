/*
 * Lists the codes stored by the app and lets the user open, share or delete each one. onCreate
 * fetches the ad config when needed and wires the no-ad and back buttons. It then builds a
 * RecyclerView whose adapter wraps a list that starts empty. The database's getAll result is
 * observed through QrScanHistoryHandler, which gets the same list and adapter by reference. The
 * adapter's item listener reads rows from that list by position.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.QrScanHistoryHandler
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.listeners.QrHistoryAdapter
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import app.scan.listeners.CancelDialogListener
import app.scan.listeners.DeleteQrHistoryListener
import app.ui.binding.QrHistoryFragmentBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.database.QrModel
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * Scanned codes kept in whatscan.db: a row opens its text on the result screen, shares it as
 * text or deletes it after a confirmation.
 */
class QrScanHistory : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    @JvmField
    var binding: QrHistoryFragmentBinding? = null
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrHistoryFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding!!.root)
        ActivityHelper.setup(this)

        // This runs when there is no network or the last remote config fetch did not succeed. If
        // either call fails, the error is only printed and the screen goes on.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!AdsRemoteConfig.showNoAdView) {
            binding!!.noAdNative5.visibility = android.view.View.GONE
        }
        binding!!.noAdNative5.setOnClickListener(ActionClickListener(this, 18))
        binding!!.backIcon.setOnClickListener(ClickDispatcher(this, 17))

        // The list and adapter are shared by reference with the observer and the delete listener.
        val qrList = Ref.ObjectRef<ArrayList<QrModel>>()
        qrList.element = ArrayList()
        binding!!.qrGenerateRv.layoutManager = LinearLayoutManager(this)
        val adapter = Ref.ObjectRef<QrHistoryAdapter>()
        adapter.element = QrHistoryAdapter(qrList.element)
        binding!!.qrGenerateRv.adapter = adapter.element
        // observe ties the observer to this activity's lifecycle. If getInstance or pdfDao returns
        // null, nothing is observed and the list stays empty.
        AppDatabase.getInstance(this)?.pdfDao()?.getAll()
            ?.observe(this, QrScanHistoryHandler(qrList, this, adapter, 0))
        adapter.element.mClickListner = object : QrHistoryAdapter.QrItemListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@QrScanHistory, QrScannerResultActivity::class.java)
                intent.putExtra("generator", false)
                intent.putExtra("history", true)
                // The row is read from qrList.element at click time, so position must index the
                // list the adapter is showing.
                intent.putExtra("result", qrList.element[position].detail)
                startActivity(intent)
            }

            override fun onDeleteClick(position: Int) {
                val alertDialog = AlertDialog.Builder(this@QrScanHistory)
                alertDialog.setMessage(getString(R.string.do_you_want_to_delete_record))
                // Because the dialog is cancelable, back or a tap outside closes it without
                // deleting. Only the yes button runs DeleteQrHistoryListener with this position.
                alertDialog.setCancelable(true)
                alertDialog.setPositiveButton(
                    getString(R.string.yes),
                    DeleteQrHistoryListener(qrList, position, this@QrScanHistory, adapter, 0)
                )
                alertDialog.setNegativeButton(getString(R.string.no), CancelDialogListener.plainCancel)
                alertDialog.create()?.show()
            }

            override fun onShareClick(position: Int) {
                val pd = ProgressDialog(this@QrScanHistory)
                pd.setMessage(getString(R.string.pleas_wait))
                pd.setCancelable(false)
                // startActivity returns without waiting for the chooser, so the wait dialog is
                // dismissed almost as soon as it is shown.
                pd.show()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "1")
                intent.putExtra(Intent.EXTRA_TEXT, qrList.element[position].detail)
                startActivity(Intent.createChooser(intent, ""))
                pd.dismiss()
            }
        }
    }
}
