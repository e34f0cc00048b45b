/*
 * Builds the "more" screen's view. On each view creation it refreshes the remote ad config when
 * needed, requests an interstitial load, and shows either the stored coin balance or "99+" once
 * billing is ready. It also logs a one-time analytics event when the balance is "0", attaches
 * click listener objects to the rows, and picks a native ad path from remote config values. A
 * folder picked through the document-tree intent from requestStorageAccess comes back with request
 * code 102 in onActivityResult, which keeps the grant and saves the uri in the "gallery uri"
 * preferences. openWatsapp counts entries to the duplicate files screen and on some of them puts
 * an interstitial first.
 */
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
import app.ui.binding.ModeAwareBinding
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

import app.purchase.timer.AdLayoutListener
import viewmodel.AppViewModel as AppState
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
import helpers.ActivityHelper

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Rows are wired to shared listener classes that receive this fragment, so their callbacks can
 * reach openWatsapp and requestStorageAccess.
 */
class MoreFragment : BaseFragment() {

    /**
     * Nullable holder cleared in onDestroyView, while the lateinit binding below is what the view
     * code reads.
     */
    private var _binding: ModeAwareBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    lateinit var binding: ModeAwareBinding

    /**
     * Set in onCreateView and read in onActivityResult; reading it before the first onCreateView
     * throws because it is lateinit.
     */
    lateinit var sharedPreferences2: SharedPreferences

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Log.d("TAG", "onAttach: talrenix ")
    }



    @JvmField
    var initialized = false
    /**
     * Kept so onDestroyView can unregister the same listener instance that onCreateView added.
     */
    private var bannerListener: AdLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
          val appStateModel = ViewModelProvider(this).get(AppState::class.java)

        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val view = inflater.inflate(R.layout.fragment_more, container, false)
        _binding = ModeAwareBinding.bind(view)
        binding = _binding!!

        val root = binding.root
        val app = requireContext()

        ActivityHelper.setup(app)
        // A fetch is tried when the network check reports no connection or when the last fetch did
        // not succeed; any exception is printed and view creation goes on.
        if (!AdsRemoteConfig.isNetworkAvailable(context) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A NullPointerException from this readiness check is swallowed so the screen still builds
        // without a preloaded ad.
        try {
            if (!AdManager.interstitialAd.isReady()) {
                SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
            }
        } catch(e: NullPointerException) {
            //ignore
        }
        // Same file and instance that onActivityResult later writes the "Gallery Uri" key into.
        sharedPreferences2 = requireContext()
            .getSharedPreferences("gallery uri", Context.MODE_PRIVATE)

        activity
            ?.findViewById<RelativeLayout>(R.id.opacityTwo)
            ?.setVisibility(View.GONE)

        val coinsSharedPref: SharedPreferences? = activity?.getSharedPreferences("Coins", Context.MODE_PRIVATE)

        val remainCoins: SharedPreferences? = activity?.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE)

        // With billing ready the coin text is fixed at "99+" and ScanFragment.coinCount is left as
        // it was.
        if (!BillingManager.billingReady) {
            // Outside the first open the saved "Total Coins" value is shown, with "30" when
            // nothing is saved yet.
            if (!SplashActivity.isFirstOpen) {
                ScanFragment.coinCount =
                    coinsSharedPref?.getString("Total Coins", "30").toString()
                binding.titleOne.text = ScanFragment.coinCount
            }else{
                // On the first open the balance is reset to "30" and written back, so later opens
                // read it from preferences.
                if (SplashActivity.isFirstOpen){
                ScanFragment.coinCount = "30"
                    binding.titleOne.text = "30"

                coinsSharedPref?.edit()?.putString("Total Coins", "30")?.apply()
                }else{
                    ScanFragment.coinCount =
                        coinsSharedPref?.getString("Total Coins", "30").toString()
                    binding.titleOne.text = ScanFragment.coinCount
                }

            }

        } else {
            binding.titleOne.text = "99+"
        }
        // The "Coins Ended" flag makes the analytics event fire only once per install: the first
        // time the count is "0" it logs and sets the flag, and later visits skip it.
        if (ScanFragment.coinCount == "0") {
            if (remainCoins != null && !remainCoins.getBoolean("Coins Ended", false)) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
                val analyticBundle = Bundle()
                analyticBundle.putString("coins_ended", "coins ended")
                mFirebaseAnalytics.logEvent("coins_ended", analyticBundle)

                remainCoins.edit().putBoolean("Coins Ended", true).apply()
            }
        }
        binding.rowSix.setOnClickListener(MoreWhatScanClickListener(this, 0))
        binding.rowFive.setOnClickListener(MoreWeChatClickListener(this, 0))
        binding.rowFour.setOnClickListener(MoreMessageWebClickListener(this, 0))

        // A fresh AdView is wrapped in a Ref holder and handed to AdLayoutListener together with
        // this fragment and 1.
        val holderWrapper = Ref.ObjectRef<AdView>()
        holderWrapper.element = AdView(requireContext())

        val layoutConfig = AdLayoutListener(this, holderWrapper, 1)
        // Registered on rowThree's view tree observer and remembered in bannerListener for removal
        // in onDestroyView.
        binding.rowThree.viewTreeObserver.addOnGlobalLayoutListener(layoutConfig)
        bannerListener = layoutConfig

        if (!BillingManager.billingReady) {
            // Example: with moreToolNativeOrBanner = 1 and moreToolNativeAdmobOrApplovin = 2, a
            // gone rowTwo is made visible, rowFive is shown only if showNoAdView is set, and
            // NativeAdManager loads into rowTwo. The values 0 and any other number hide both
            // rowTwo and rowFive.
            if (AdsRemoteConfig.moreToolNativeOrBanner == 1) {
                when (AdsRemoteConfig.moreToolNativeAdmobOrApplovin) {
                    1 -> NativeAdHelper.loadFragmentNativeAd(
                        requireActivity(),
                        binding.rowTwo,
                        activity!!.window
                    )

                    2 -> {
                        if (binding.rowTwo.visibility == View.GONE) {
                            binding.rowTwo.visibility = View.VISIBLE
                            if (AdsRemoteConfig.showNoAdView) {
                                binding.rowFive.visibility = View.VISIBLE
                            }
                        }
                        NativeAdManager.loadNativeAd(requireActivity(), binding.rowTwo)
                    }

                    0 -> {
                        binding.rowTwo.visibility = View.GONE
                        binding.rowFive.visibility = View.GONE

                    }

                    else -> {

                        binding.rowTwo.visibility = View.GONE
                        binding.rowFive.visibility = View.GONE
                    }
                }
            } else {
                // When moreToolNativeOrBanner is anything but 1, only rowTwo is hidden and rowFive
                // keeps its layout visibility.
                binding.rowTwo.visibility = View.GONE
            }
        } else {

            // A ready billing state hides rows two to five, whatever the remote config says.
            binding.rowTwo.visibility = View.GONE
            binding.rowThree.visibility = View.GONE
            binding.rowFour.visibility = View.GONE
            binding.rowFive.visibility = View.GONE
        }
        binding.iconOne.setOnClickListener(MoreWhatScanClickListener(this, 1))

        if (BillingManager.billingReady) {
            // Replaces iconOne's image only when billing is ready; otherwise the layout's image
            // stays.
            binding.iconOne.setImageResource(R.drawable.inapp_upgrade_3)

        }
        // Glide loads the drawable resource into iconTwo.
        val g2: RequestBuilder<Drawable> = Glide.with(requireContext())
            .load(R.drawable.inapp_ripple)
        g2.into(binding.iconTwo)
        // Each listener class is reused for several views, and the integer passed with the
        // fragment is what tells those views apart.
        binding.contentGroup.setOnClickListener(MoreStylishTextClickListener(this, 1))
        binding.contentGroupTwo.setOnClickListener(MoreWeChatClickListener(this, 1))
        binding.dividerFour.setOnClickListener(MoreMessageWebClickListener(this, 1))
        binding.dividerSix.setOnClickListener(MoreWhatScanClickListener(this, 2))
        binding.dividerSeven.setOnClickListener(MoreStylishTextClickListener(this, 2))
        binding.cardOne.setOnClickListener(MoreWeChatClickListener(this, 2))
        binding.dividerTwo.setOnClickListener(MoreStylishTextClickListener(this, 0))
        return root
    }

    override fun onResume() {
        super.onResume()
        // The host activity must contain nav_view; if the lookup returns null, assigning it to
        // this non-null type throws.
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

        // 102 is the request code that requestStorageAccess starts the picker with.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // Assumes a successful result always carries an intent with data; a null intent or
                // null data throws here.
                val treeUri = intent!!.data as Uri
                try {

                    // Taking a persistable grant only works because the picker intent carried
                    // FLAG_GRANT_PERSISTABLE_URI_PERMISSION. A failure is printed, but the uri is
                    // still saved below.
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
    fun  openWatsapp() {
        // The counter goes up before the check, so with duplicateFilesEnterCounter = 3 the ad branch runs on
        // calls 3, 6, 9 and so on. duplicateFilesEnterCounter must not be zero, because an Int modulo by zero
        // throws. A ready billing state always skips the ad.
        AdsRemoteConfig.duplicateFilesFlag = ++AdsRemoteConfig.duplicateFilesFlag
        if (BillingManager.billingReady || AdsRemoteConfig.duplicateFilesFlag % AdsRemoteConfig.duplicateFilesEnterCounter != 0) {
            startActivity(
                Intent(
                    requireActivity(),
                    DuplicateFilesActivity1::class.java
                )
            )
        } else {
            // Id "1" hands the target class to the InterstitialAdmob helper.
            if (AdsRemoteConfig.duplicateFilesEnterInterstitialId == "1") {
                InterstitialAdmob.showInterstitialAdmobFragmentA(
                    requireActivity(),
                    DuplicateFilesActivity1::class.java
                )
            } else if (AdsRemoteConfig.duplicateFilesEnterInterstitialId == "2") {
                // Id "2" shows the ad before starting the screen when one is ready. Otherwise it
                // asks for a load for the next time and opens the screen at once.
                if (AdManager.interstitialAd.isReady()) {
                    SplashActivity.adManager!!.showInterstitialThenStartFragmentActivity(
                        requireActivity(),
                        DuplicateFilesActivity1::class.java
                    )
                } else {
                    SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
                    startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
                }
            }else if (AdsRemoteConfig.duplicateFilesEnterInterstitialId == "3") {
                // this option shows no ad and opens the screen
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
            }
              else if (AdsRemoteConfig.duplicateFilesEnterInterstitialId == "0") {
                // Ids "0", null and any other value also open the screen with no ad, the same as
                // "3".
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
            }else if (AdsRemoteConfig.duplicateFilesEnterInterstitialId == null) {
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))

            }else {
                startActivity(Intent(requireActivity(), DuplicateFilesActivity1::class.java))
            }
        }
    }

    override fun onDestroyView() {
        // The banner listener sits on the window's observer; the view is already detached here.
        bannerListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Dropping the reference here lets a new view register its own listener.
        bannerListener = null
        super.onDestroyView()
        // Cleared after super so the view is released once the fragment's view is destroyed.
        _binding = null
    }

    companion object {

        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun requestStorageAccess(
            alertDialog: AlertDialog,
            moreFragment: MoreFragment
        ) {
            // The dialog is dismissed before the picker starts, so it does not stay behind the
            // system screen.
            alertDialog.dismiss()
            var path1 :String;
            val sm =
                moreFragment.requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Builds the document-tree picker intent for the primary storage volume; it starts at
            // the EXTRA_INITIAL_URI that the intent carries.
            val volume = sm.primaryStorageVolume
            val intentNew = volume.createOpenDocumentTreeIntent()
            val parts: String

            path1 = Environment.getExternalStorageDirectory().absolutePath;
            parts = Environment.getExternalStorageDirectory().absolutePath
            var path = "${Environment.getExternalStorageDirectory().absolutePath}/Android/${"media"}/"

            var Folder = "WhatsApp Business${"%2FMedia"}"
            // When <external storage>/Android/media/ exists, the target folder is
            // "Android%2Fmedia"; otherwise it is "WhatsApp Business%2FMedia". %2F is the
            // URL-encoded slash.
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

            // Turns the tree root uri into a document uri by swapping "/root/" for "/document/"
            // and appending "%3A" (an encoded colon) plus the folder. For example, the tail
            // becomes "%3AAndroid%2Fmedia", which decodes to ":Android/media", so the picker opens
            // on that folder.
            val uri = (Uri.parse(intentNew.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
                .toString().replace("/root/", "/document/") + "%3A$Folder"))
            Log.w("TAG Permission", "askPermission: uri::${uri}")

            // Assigning flags replaces any flags already on the intent. The persistable grant
            // requested here is what lets onActivityResult call takePersistableUriPermission.
            intentNew.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intentNew.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            // Started on the fragment, not the activity, so the result comes to this fragment's
            // onActivityResult with code 102.
            moreFragment.startActivityForResult(intentNew, 102)
        }
    }
}
