package com.miravel.pdf.maker.ui_main.more_fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.databinding.FragmentMoreBinding
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

import app.purchase.timer.AdLayoutListener
import app.ads.banner.AppState
import app.ads.banner.MoreMessageWebClickListener
import app.ads.banner.MoreStylishTextClickListener
import app.ads.banner.MoreWeChatClickListener
import app.ads.banner.MoreWhatScanClickListener

import app.ads.AdManager
import app.ads.NativeAdManager
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import base.BaseFragment
import helper.ActivityHelper

import java.io.File

import kotlin.jvm.internal.Ref

class MoreFragment : BaseFragment() {

    private var _binding: FragmentMoreBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var sharedPreferences2: SharedPreferences

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Log.d("TAG", "onAttach: talrenix ")
    }



    var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
          val appStateModel = ViewModelProvider(this).get(AppState::class.java)

        // The layout is forced left-to-right whatever the locale direction is.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val view = inflater.inflate(R.layout.fragment_more, container, false)
        _binding = FragmentMoreBinding.bind(view)

        val root = binding.root
        val app = requireContext()

        ActivityHelper.init(app)
        // The remote config is fetched again when offline or when the last fetch failed. Errors
        // are only printed so the screen still builds with the current config values.
        if (!AdsRemoteConfig.isNetworkAvailable(context) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // This preloads an interstitial for later ad-gated openings. A NullPointerException,
            // such as from a missing ad manager, is swallowed so the screen still opens.
            if (!AdManager.interstitialAd.isReady()) {
                SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
            }
        } catch(e: NullPointerException) {
            //ignore
        }
        sharedPreferences2 = requireContext()
            .getSharedPreferences("gallery uri", Context.MODE_PRIVATE)

        activity
            ?.findViewById<RelativeLayout>(R.id.opacityTwo)
            ?.setVisibility(View.GONE)

        val coinsSharedPref: SharedPreferences? = activity?.getSharedPreferences("Coins", Context.MODE_PRIVATE)

        val remainCoins: SharedPreferences? = activity?.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE)

        // Coin counts only apply without billing; with billing the label is fixed at "99+". The
        // stored value defaults to "30". When coinsReset is set, the count is put back to "30" and
        // saved.
        if (!BillingManager.billingReady) {
            if (SplashActivity.coinsLoaded) {
                ScanFragment.coinCount =
                    coinsSharedPref?.getString("Total Coins", "30").toString()
                binding.coinText.text = ScanFragment.coinCount
            }else{
                if (SplashActivity.coinsReset){
                ScanFragment.coinCount = "30"
                    binding.coinText.text = "30"

                coinsSharedPref?.edit()?.putString("Total Coins", "30")?.apply()
                }else{
                    ScanFragment.coinCount =
                        coinsSharedPref?.getString("Total Coins", "30").toString()
                    binding.coinText.text = ScanFragment.coinCount
                }

            }

        } else {
            binding.coinText.text = "99+"
        }
        // The coins_ended event is logged once per device. The "Coins Ended" flag keeps later
        // visits from logging it again.
        if (ScanFragment.coinCount == "0") {
            if (remainCoins != null && !remainCoins.getBoolean("Coins Ended", false)) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
                val analyticBundle = Bundle()
                analyticBundle.putString("coins_ended", "coins ended")
                mFirebaseAnalytics.logEvent("coins_ended", analyticBundle)

                remainCoins.edit().putBoolean("Coins Ended", true).apply()
            }
        }
        binding.rewardRela.setOnClickListener(MoreWhatScanClickListener(this, 0))
        binding.noAdNative.setOnClickListener(MoreWeChatClickListener(this, 0))
        binding.noAdBanner.setOnClickListener(MoreMessageWebClickListener(this, 0))

        // The AdView is kept in an ObjectRef and handed to the layout listener on nativeAd3.
        val holderWrapper = Ref.ObjectRef<AdView>()
        holderWrapper.element = AdView(requireContext())

        val layoutConfig = AdLayoutListener(this, holderWrapper, 1)
        binding.nativeAd3.viewTreeObserver.addOnGlobalLayoutListener(layoutConfig)

        // With billing ready, every ad view and no-ad view is hidden. Otherwise the native slot
        // shows only when moreToolNativeOrBanner is 1. Its provider then depends on
        // moreToolNativeAdmobOrApplovin, where 1 and 2 load an ad and any other value hides the
        // slot.
        if (!BillingManager.billingReady) {
            if (AdsRemoteConfig.moreToolNativeOrBanner == 1) {
                when (AdsRemoteConfig.moreToolNativeAdmobOrApplovin) {
                    1 -> NativeAdHelper.loadFragmentNativeAd(
                        requireActivity(),
                        binding.nativeAd1,
                        activity!!.window
                    )

                    2 -> {
                        // A slot hidden earlier is shown again before loading. The no-ad view
                        // appears only when showNoAdView allows it.
                        if (binding.nativeAd1.visibility == View.GONE) {
                            binding.nativeAd1.visibility = View.VISIBLE
                            if (AdsRemoteConfig.showNoAdView) {
                                binding.noAdNative.visibility = View.VISIBLE
                            }
                        }
                        NativeAdManager.loadNativeAd(requireActivity(), binding.nativeAd1)
                    }

                    0 -> {
                        binding.nativeAd1.visibility = View.GONE
                        binding.noAdNative.visibility = View.GONE

                    }

                    else -> {

                        binding.nativeAd1.visibility = View.GONE
                        binding.noAdNative.visibility = View.GONE
                    }
                }
            } else {
                binding.nativeAd1.visibility = View.GONE
            }
        } else {

            binding.nativeAd1.visibility = View.GONE
            binding.nativeAd3.visibility = View.GONE
            binding.noAdBanner.visibility = View.GONE
            binding.noAdNative.visibility = View.GONE
        }
        binding.goProMore.setOnClickListener(MoreWhatScanClickListener(this, 1))

        if (BillingManager.billingReady) {
            binding.goProMore.setImageResource(R.drawable.inapp_upgrade_3)

        }
        val g2: RequestBuilder<Drawable> = Glide.with(requireContext())
            .load(R.drawable.inapp_ripple)
        g2.into(binding.goProScanGif)
        binding.telegramWebLay.setOnClickListener(MoreStylishTextClickListener(this, 1))
        binding.wechatLay.setOnClickListener(MoreWeChatClickListener(this, 1))
        binding.messageWebLayout.setOnClickListener(MoreMessageWebClickListener(this, 1))
        binding.speechToTextLay.setOnClickListener(MoreWhatScanClickListener(this, 2))
        binding.textRepeaterBtn.setOnClickListener(MoreStylishTextClickListener(this, 2))
        binding.duplicateLayout.setOnClickListener(MoreWeChatClickListener(this, 2))
        binding.stylishFontLayout.setOnClickListener(MoreStylishTextClickListener(this, 0))
        return root
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is set visible again on every resume.
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.VISIBLE
    }


    // Keeps access to the folder picked through requestStorageAccess and stores its uri
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val treeUri = intent!!.data as Uri
                try {

                    // Read and write grants are persisted so the saved tree URI still works after
                    // the app restarts. If this fails, the error is only printed and the URI is
                    // still saved under "Gallery Uri".
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    requireActivity().contentResolver.takePersistableUriPermission(
                        treeUri,
                        takeFlags)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val prefEditor = sharedPreferences2.edit()
                prefEditor.putString("Gallery Uri", treeUri.toString())
                prefEditor.apply()
            }
        }
    }
    fun  openDuplicateFilesWithAd() {
        // The counter goes up before the check, so with intervalSlug = 3 the ad branch runs on
        // calls 3, 6, 9 and so on. intervalSlug must not be zero, because an Int modulo by zero
        // throws. A ready billing state always skips the ad.
        AdsRemoteConfig.slugCount = ++AdsRemoteConfig.slugCount
        if (BillingManager.billingReady || AdsRemoteConfig.slugCount % AdsRemoteConfig.intervalSlug != 0) {
            startActivity(
                Intent(
                    requireActivity(),
                    DuplicateFilesActivity1::class.java
                )
            )
        } else {
            if (AdsRemoteConfig.slugEnterIntertistial == "1") {
                InterstitialAdmob.showInterstitialAdmobFragmentA(
                    requireActivity(),
                    DuplicateFilesActivity1::class.java
                )
            } else if (AdsRemoteConfig.slugEnterIntertistial == "2") {
                // If no interstitial is ready, one is loaded for next time and the screen opens at
                // once, so the user never waits for an ad.
                if (AdManager.interstitialAd.isReady()) {
                    SplashActivity.adManager!!.showInterstitialThenStartFragmentActivity(
                        requireActivity(),
                        DuplicateFilesActivity1::class.java
                    )
                } else {
                    SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
                    startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
                }
            }else if (AdsRemoteConfig.slugEnterIntertistial == "3") {
                // this option neither shows an ad nor opens the screen
            }
              else if (AdsRemoteConfig.slugEnterIntertistial == "0") {
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
            }else if (AdsRemoteConfig.slugEnterIntertistial == null) {
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))

            }else {
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, and binding throws if used after this point.
        _binding = null
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun requestStorageAccess(
            alertDialog: AlertDialog,
            moreFragment: MoreFragment
        ) {
            alertDialog.dismiss()
            var path1 :String;
            val sm =
                moreFragment.requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = sm.primaryStorageVolume
            val intentNew = volume.createOpenDocumentTreeIntent()
            val parts: String

            path1 = Environment.getExternalStorageDirectory().absolutePath;
            parts = Environment.getExternalStorageDirectory().absolutePath
            var path = "${Environment.getExternalStorageDirectory().absolutePath}/Android/${"media"}/"

            var Folder = "WhatsApp Business${"%2FMedia"}"
            // The folder depends on whether Android/media exists on primary storage. If it does,
            // the picker starts at Android/media, otherwise at WhatsApp Business/Media.
            if (File(path).exists()) {
                Folder = "${"Android%2Fmedia"}"
            } else {
                Folder = "WhatsApp Business${"%2FMedia"}"
            }

            path = "${Environment.getExternalStorageDirectory().absolutePath}/Android/${"media"}/"
            if (File(path).exists()) {
                path = "${"Android"}${"%2F"}"
            } else {
                path = "WhatsApp"
            }

            // The start URI is the picker's root URI with "/root/" turned into "/document/", plus
            // "%3A" (an encoded ':') and the folder, where "%2F" is an encoded '/'. This makes the
            // picker open inside that folder instead of at the storage root.
            val uri = (Uri.parse(intentNew.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
                .toString().replace("/root/", "/document/") + "%3A$Folder"))
            Log.w("TAG Permission", "askPermission: uri::${uri}")

            // Persistable permission is requested here so that onActivityResult can keep access to
            // the chosen tree with takePersistableUriPermission.
            intentNew.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intentNew.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            // Request code 102 must match the check in onActivityResult.
            moreFragment.startActivityForResult(intentNew, 102)
        }
    }
}
