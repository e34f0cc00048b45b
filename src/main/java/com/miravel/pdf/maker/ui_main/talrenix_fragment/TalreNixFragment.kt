/*
 * Hosts a tool screen whose cards open gallery and cleaner activities, sometimes after an
 * interstitial, and whose first-run, coin and ad areas depend on remote config, billing state and
 * shared preferences. onCreateView inflates the layout, checks each required child, builds the
 * binding, then wires a config refresh, a connectivity collector, the coin display, ad slots, a
 * banner layout listener and a Poller on a local handler. Click listeners receive this fragment
 * plus an int selector, and three of them also share a holder for the Coins preferences. Folder
 * access goes through the system document-tree picker with request codes 102 and 103.
 * onActivityResult persists the granted tree URI and, for 102, continues into openGallery. binding
 * is set in onCreateView and nulled in onDestroyView.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment

import app.ads.AdManager
import app.ads.NativeAdManager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import banner.BannerAdHelper
import base.PromoDialog
import billing.BillingClientImpl
import billing.ConfigProvider
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.kaopiz.kprogresshud.KProgressHUD
import app.ui.binding.TalreNixBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher2
import app.listeners.InAppClickListener
import ads.NativeAdHelper
import app.network.ConnectivityProvider
import app.network.observe
import helpers.ActivityHelper
import app.purchase.timer.AdLayoutListener2
import app.talrenix.TalreNixCleanerClickListener
import app.talrenix.TalreNixClickListener
import app.talrenix.TalreNixClickListener2
import talrenix.TalreNixConnectivityCollector
import app.talrenix.TalreNixGalleryClickListener
import talrenix.TalreNixViewModel

class TalreNixFragment : PromoDialog() {

    /**
     * Exposed as a plain field and holds the views resolved in onCreateView; every binding!! use
     * is valid only while the view exists, because onDestroyView sets it back to null.
     */
    @JvmField
    var binding: TalreNixBinding? = null
    /**
     * Assigned in onCreateView from the BillingClientImpl singleton; like any lateinit, reading it
     * before then throws.
     */
    private lateinit var configProvider: ConfigProvider
    /**
     * Backed by the gallery uri preferences file and assigned near the end of onCreateView;
     * onActivityResult writes the granted tree URI here, so a picker result must not arrive before
     * that assignment.
     */
    lateinit var sharedPreferences2 : SharedPreferences
    /**
     * Created in onCreateView for the host activity, then observed as a flow scoped to the view's
     * lifecycle.
     */
    lateinit var connectivityObserver : ConnectivityProvider
    /**
     * Poller reads this on every tick and schedules its delayed dispatch only while it is true.
     */
    @JvmField
    var ready = false
    @JvmField
    var progressHud: KProgressHUD?=null
    @JvmField
    var pendingFlag = false
    private var bannerListener: AdLayoutListener2? = null
    @JvmField
    val prefsName = "kotlinsharedpreference"
    companion object{
        /**
         * Dismisses the prompt dialog, then opens the system folder picker for the primary volume
         * with its starting location rewritten to the media folder. In the picker's default
         * initial URI, /root/ becomes /document/ and %3A plus the segment is appended, so a URI
         * ending in /root/primary would end in /document/primary%3AAndroid%2Fmedia. Assigning
         * flags with = replaces any flags already on the intent. The result comes back to
         * onActivityResult under code 103, which only stores the URI.
         */
        @JvmStatic
        fun requestMediaAccess(alertDialog1: AlertDialog, frag: TalreNixFragment){
            alertDialog1.dismiss()
            val sm =
                frag.requireActivity().getSystemService(AppCompatActivity.STORAGE_SERVICE) as StorageManager
            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val media = frag.getMediaPathSegment()
            var uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
            var scheme = uri.toString()
            scheme = scheme.replace("/root/", "/document/")
            scheme += "%3A$media"
            uri = Uri.parse(scheme)
            Log.w("TAG Permission", "askPermission: uri::$uri")
            intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            frag.startActivityForResult(intent, 103)
        }

        /**
         * Builds the same picker intent as requestMediaAccess and differs only in using request
         * code 102; for that code, onActivityResult stores the URI and then calls openGallery.
         */
        @JvmStatic
        fun requestGalleryAccess(alertDialog1: AlertDialog, frag: TalreNixFragment){
            alertDialog1.dismiss()
            val sm =
                frag.requireActivity().getSystemService(AppCompatActivity.STORAGE_SERVICE) as StorageManager
            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val media = frag.getMediaPathSegment()
            var uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
            var scheme = uri.toString()
            scheme = scheme.replace("/root/", "/document/")
            scheme += "%3A$media"
            uri = Uri.parse(scheme)
            Log.w("TAG Permission", "askPermission: uri::$uri")
            intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            frag.startActivityForResult(intent, 102)
        }
        const val ZERO = 0
    }


    /**
     * Counts every entry. An interstitial may come before WhatsGalleryActivity1 only when billing
     * is not ready and the count is a multiple of whatsGalleryEnterCounter, so with a counter of 3
     * the third, sixth and ninth calls qualify. On a qualifying call, id "1" passes the launch to
     * InterstitialAdmob. Id "2" shows the AdManager interstitial when one is ready, or else
     * requests a load and starts the activity at once. Any other id, including "3", "0" and null,
     * starts the activity directly.
     */
    fun openGallery() {
        // The count lives in AdsRemoteConfig, so it is shared static state and keeps rising even
        // while billing is ready.
        AdsRemoteConfig.whatsGalleryBackFlag++
        if (!BillingManager.billingReady && AdsRemoteConfig.whatsGalleryBackFlag % AdsRemoteConfig.whatsGalleryEnterCounter == 0) {
            if (AdsRemoteConfig.whatsGalleryEnterInterstitialId == "1") {
                InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity(), WhatsGalleryActivity1::class.java)
            } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId == "2") {
                if (AdManager.interstitialAd.isReady) {
                    // The !! requires SplashActivity.adManager to exist whenever AdManager reports
                    // a ready interstitial.
                    SplashActivity.adManager!!.showInterstitialThenStartFragmentActivity(requireActivity(),
                        WhatsGalleryActivity1::class.java)
                } else {
                    // Requests an interstitial for a later entry while the user goes straight
                    // through; the cast requires the host to be an AppCompatActivity.
                    SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
                    startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
                }
            } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId == "3") {
                startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
            } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId == "0") {
                startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
            } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId == null) {
                startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
            } else {
                startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
            }
        } else {
            startActivity(Intent(requireActivity(), WhatsGalleryActivity1::class.java))
        }
    }

    /**
     * Follows the same flow as openGallery but uses the cleaner counter, cleaner enter counter and
     * cleaner interstitial id, and targets WhatsCleanerActivity1. For example, with
     * whatsCleanerEnterCounter 2, the second and fourth calls may show an ad, and a ready billing
     * state skips ads entirely.
     */
    fun openCleaner() {
        AdsRemoteConfig.whatsCleanerBackFlag++
        if (!BillingManager.billingReady && AdsRemoteConfig.whatsCleanerBackFlag % AdsRemoteConfig.whatsCleanerEnterCounter == 0) {
            if (AdsRemoteConfig.whatsCleanerEnterInterstitialId == "1") {
                InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity(), WhatsCleanerActivity1::class.java)
            } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId == "2") {
                if (AdManager.interstitialAd.isReady) {
                    SplashActivity.adManager!!.showInterstitialThenStartFragmentActivity(requireActivity(),
                        WhatsCleanerActivity1::class.java)
                } else {
                    SplashActivity.adManager?.loadInterstitial(requireActivity() as AppCompatActivity)
                    startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
                }
            } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId == "3") {
                startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
            } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId == "0") {
                startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
            } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId == null) {
                startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
            } else {
                startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
            }
        } else {
            startActivity(Intent(requireActivity(), WhatsCleanerActivity1::class.java))
        }
    }

    // Path segment appended to the document tree URI for the media folder
    fun getMediaPathSegment():String{
        val store = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/media/"
        val biz = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/media/"

        // The returned text is already percent-encoded, with %2F for a slash. It is chosen by
        // whether an Android/media directory exists under the external storage root:
        // Android%2Fmedia when it does, and the other literal segment when it does not.
        val segment = if(File(biz).exists()){
            "Android%2Fmedia"
        }else{
            "WhatsApp Business%2FMedia"
        }
        File(store).exists()
        return segment
    }

    /**
     * Both handled codes require RESULT_OK and take persistable read and write permission on the
     * picked tree. If taking the permission fails, the error is printed and ignored, and the URI
     * is still saved under Gallery Uri. Code 102 then calls openGallery, while code 103 stops
     * after saving. Any other code, or a cancelled result, only reaches the super call. data!!
     * requires an OK result to carry an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 102 && resultCode == Activity.RESULT_OK){
            val treeUri = data!!.data as Uri
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            try {
            requireActivity().contentResolver.takePersistableUriPermission(treeUri,takeFlags)
            } catch (e: Exception) {
                            e.printStackTrace()
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so openGallery runs without waiting for the write.
            val fUri = sharedPreferences2.edit()
            fUri.putString("Gallery Uri",treeUri.toString())
            fUri.apply()
            openGallery()

        }else if(requestCode == 103 && resultCode == Activity.RESULT_OK){
            val treeUri = data!!.data as Uri
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            try {
                requireActivity().contentResolver.takePersistableUriPermission(treeUri,takeFlags)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val fUri = sharedPreferences2.edit()
            fUri.putString("Gallery Uri",treeUri.toString())
            fUri.apply()
        }
    }

    /**
     * This is the Activity overload of onAttach; it only logs after the base call.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Log.d("TAG", "onAttach: talrenix ")
    }

    /**
     * Order matters: binding must be assigned before any binding!! below, and sharedPreferences2
     * is only set near the end, so folder results can be stored only after this method has run
     * that far.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val vm = ViewModelProvider(this)[TalreNixViewModel::class.java]
        // Forces left-to-right layout on the whole activity window, not just this fragment;
        // activity!! throws if the fragment is detached.
        activity!!.also { it.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR }
        // Inflated without attaching, because the framework adds the returned root to container
        // itself.
        val root = inflater.inflate(R.layout.fragment_whats_tool, container, false)
        // Every listed view must be present in the layout, in this order
        fun <T : View> requiredChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Views that are not kept are still looked up, so a missing id fails right here with its
        // resource name instead of later.
        requiredChild<TextView>(R.id.bannertext)
        requiredChild<TextView>(R.id.bannertext1)
        requiredChild<TextView>(R.id.bannertext2)
        val broadcastMessages = requiredChild<CardView>(R.id.broadcastMessages)
        val coinText = requiredChild<TextView>(R.id.coinText)
        requiredChild<RelativeLayout>(R.id.coins)
        val directChatLay = requiredChild<CardView>(R.id.direct_chat_lay)
        val emptyMessageLay = requiredChild<CardView>(R.id.empty_message_lay)
        requiredChild<RelativeLayout>(R.id.frag_whats_tool_toolbar)
        val goProScanGif = requiredChild<ImageView>(R.id.go_pro_scan_gif)
        val goProTalrenix = requiredChild<ImageView>(R.id.go_pro_talrenix)
        requiredChild<LinearLayout>(R.id.lay)
        requiredChild<LinearLayout>(R.id.layout)
        requiredChild<RelativeLayout>(R.id.native_ad)
        val nativeAd1 = requiredChild<RelativeLayout>(R.id.native_ad1)
        val nativeAd3 = requiredChild<RelativeLayout>(R.id.native_ad3)
        val nativeAd4 = requiredChild<RelativeLayout>(R.id.native_ad4)
        val nativeAd5 = requiredChild<RelativeLayout>(R.id.native_ad5)
        val noAdBanner = requiredChild<RelativeLayout>(R.id.no_ad_banner)
        val noAdNative = requiredChild<RelativeLayout>(R.id.no_ad_native)
        val noAdNative5 = requiredChild<RelativeLayout>(R.id.no_ad_native5)
        val noAdNative6 = requiredChild<RelativeLayout>(R.id.no_ad_native6)
        val opacityLayout = requiredChild<RelativeLayout>(R.id.opacityLayout)
        val opacityLayout2 = requiredChild<RelativeLayout>(R.id.opacityLayout2)
        requiredChild<RelativeLayout>(R.id.phone_holder)
        val pointer = requiredChild<ImageView>(R.id.pointer)
        requiredChild<RelativeLayout>(R.id.qr_holder)
        val rewardRela = requiredChild<RelativeLayout>(R.id.reward_rela)
        requiredChild<ShimmerFrameLayout>(R.id.shimmer_view_container2)
        val statusSaverLay = requiredChild<CardView>(R.id.status_saver_lay)
        requiredChild<TextView>(R.id.text_home)
        requiredChild<TextView>(R.id.textNative)
        val whatsCleanerLayout = requiredChild<CardView>(R.id.whatsCleanerLayout)
        val whatsGalleryLay = requiredChild<CardView>(R.id.whats_gallery_lay)
        requiredChild<TextView>(R.id.whatscan_exit)
        requiredChild<TextView>(R.id.whatscan_exit_)
        requiredChild<TextView>(R.id.whatscan_exit3)
        val whatscanToolLay = requiredChild<CardView>(R.id.whatscan_tool_lay)
        val whatscanToolLay2 = requiredChild<CardView>(R.id.whatscan_tool_lay2)
        val whatscanToolLay3 = requiredChild<CardView>(R.id.whatscan_tool_lay3)
        // Arguments are positional and must match TalreNixBinding's constructor order.
        binding = TalreNixBinding(
            root as RelativeLayout,
            broadcastMessages,
            coinText,
            directChatLay,
            emptyMessageLay,
            goProScanGif,
            goProTalrenix,
            nativeAd1,
            nativeAd3,
            nativeAd4,
            nativeAd5,
            noAdBanner,
            noAdNative,
            noAdNative5,
            noAdNative6,
            opacityLayout,
            opacityLayout2,
            pointer,
            rewardRela,
            statusSaverLay,
            whatsCleanerLayout,
            whatsGalleryLay,
            whatscanToolLay,
            whatscanToolLay2,
            whatscanToolLay3,
        )
        val context = requireContext()
        ActivityHelper.setup(context)

        // Refetches remote config when the device is offline or the last fetch did not succeed.
        // Any exception is printed and swallowed, so view creation carries on with the current
        // values.
        if (!AdsRemoteConfig.isNetworkAvailable(context) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        configProvider = BillingClientImpl.getInstance().configProvider()

        // On first launch, this hides the activity's opacityTwo overlay if present, marks First
        // Open false, and animates the pointer. translationY swings between -100 and 50 pixels
        // over 800 ms each way and reverses forever, so one full cycle takes 1600 ms. Both
        // branches write the same false flag, but only this branch leaves the fragment's overlays
        // visible.
        if (SplashActivity.isFirstOpen) {
            activity?.apply {
                findViewById<RelativeLayout>(R.id.opacityTwo)?.visibility = View.GONE
                getSharedPreferences("First Open", Context.MODE_PRIVATE)
                    .edit()
                    ?.putBoolean("First Open", false)
                    ?.apply()
            }
            val blinkAmount = 100
            val animation = ObjectAnimator.ofFloat(binding!!.pointer, "translationY", 
                -blinkAmount.toFloat(), 50f)
            animation.duration = 800
            animation.repeatCount = ObjectAnimator.INFINITE
            animation.repeatMode = ObjectAnimator.REVERSE
            animation.interpolator = LinearInterpolator()
            animation.start()
        } else {
            activity?.apply {
                getSharedPreferences("First Open", Context.MODE_PRIVATE)
                    .edit()
                    ?.putBoolean("First Open", false)
                    ?.apply()
            }
            binding!!.opacityLayout.visibility = View.GONE
            binding!!.opacityLayout2.visibility = View.GONE
        }



        // Tapping the overlay is handled by TalreNixClickListener2 with selector 0. The same
        // listener classes are reused below with different int selectors to tell actions apart.
        binding!!.opacityLayout.setOnClickListener(TalreNixClickListener2(this, 0))

        
        // When showHandIcon is off, the overlays are hidden even on first open.
        if(AdsRemoteConfig.showHandIcon){
        }else{
            binding!!.opacityLayout.visibility = View.GONE
            binding!!.opacityLayout2.visibility = View.GONE
        }

        // Needs a non-null activity; the provider is kept in a field so the coroutine launched
        // below can read it.
        connectivityObserver = ConnectivityProvider(activity!!)

        // Collection is tied to the view's lifecycle, not the fragment's. collectLatest cancels
        // the collector's previous run whenever connectivity emits again.
        viewLifecycleOwner.lifecycleScope.launch {
            val collector = TalreNixConnectivityCollector(this@TalreNixFragment)

            val connectivityFlow = connectivityObserver
                .observe()

            connectivityFlow.collectLatest(collector)
        }

        // A new HUD is created for each view; activity!! throws when no activity is attached.
        progressHud = KProgressHUD(activity!!)
        // A mutable holder lets the three tool-card listeners share one reference to the Coins
        // preferences; it holds null when there is no activity.
        val coinRef = Ref.ObjectRef<SharedPreferences?>()
        val sp = activity?.getSharedPreferences("Coins", Context.MODE_PRIVATE)
        coinRef.element = sp
        // Without billing, later launches read the coin count from Total Coins, with a default of
        // 30, so a stored 12 shows 12. On first open the count is reset to 30 and saved. With
        // billing, the label shows 99+ and ScanFragment.coinCount keeps its previous value.
        if (!BillingManager.billingReady) {
            if (!SplashActivity.isFirstOpen) {
                ScanFragment.coinCount = sp?.getString("Total Coins", "30").toString()
                binding!!.coinText.text = ScanFragment.coinCount
            } else if (SplashActivity.isFirstOpen) {
                ScanFragment.coinCount = "30"
                binding!!.coinText.text = ScanFragment.coinCount
                coinRef.element?.edit()?.putString("Total Coins", "30")?.apply()
            } else {
                ScanFragment.coinCount = sp?.getString("Total Coins", "30").toString()
                binding!!.coinText.text = ScanFragment.coinCount
            }
        } else {
            binding!!.coinText.text = "99+"
        }

        val coinsPref = activity?.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE)

        // Logs the coins_ended event only once, because the Coins Ended flag in Coins Remain is
        // set right after it, so later views with zero coins skip this block. Only the exact
        // string 0 counts as empty, and nothing happens when the preferences object is null.
        if (ScanFragment.coinCount == "0" && coinsPref != null && !coinsPref.getBoolean("Coins Ended", false)) {
            val currentActivity = activity!!
            FirebaseAnalytics.getInstance(currentActivity).logEvent("coins_ended", Bundle().apply {
                putString("coins_ended", "coins ended")
            })
            currentActivity.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE).edit()
                .putBoolean("Coins Ended", true)
                .apply()
        }

        binding!!.rewardRela.setOnClickListener(TalreNixClickListener(this, 1))

        binding!!.noAdNative.setOnClickListener(TalreNixClickListener2(this, 2))

        binding!!.noAdNative5.setOnClickListener(TalreNixCleanerClickListener(this, 2))

        binding!!.noAdView.setOnClickListener(TalreNixGalleryClickListener(this, 2))

        binding!!.noAdNative6.setOnClickListener(TalreNixClickListener(this, 2))

        binding!!.goProTalrenix.setOnClickListener(TalreNixClickListener2(this, 3))

       // With showNoAdView off, the three no-ad views are hidden. The native setup below re-shows
       // noAdNative only while showNoAdView is on, so the two blocks stay consistent.
       if(AdsRemoteConfig.showNoAdView) {

       } else {
           binding!!.noAdView.visibility = View.GONE
           binding!!.noAdNative6.visibility = View.GONE
           binding!!.noAdNative.visibility = View.GONE
       }

        // Billing state only swaps the go-pro image; the click listener set above is unchanged.
        if(BillingManager.billingReady) {
            binding!!.goProTalrenix.setImageResource(R.drawable.inapp_upgrade_3)
        }

        // Glide loads the ripple drawable into the go-pro image view asynchronously.
        Glide.with(requireContext()).load(R.drawable.inapp_ripple).into(binding!!.goProScanGif)

        // Once this line has run, onActivityResult can store picked URIs.
        sharedPreferences2 = requireContext().getSharedPreferences("gallery uri",Context.MODE_PRIVATE)
        // The download count is read once into a holder shared with Poller, which reads its
        // element on every tick. A change made through the holder therefore stops further
        // scheduling, but Poller never rereads the downloaded preference.
        val downloaded = Ref.IntRef()
        downloaded.element = sharedPreferences2.getInt("downloaded",0)

        // Ad slots load only while billing is not ready. A value of 1 enables the bottom and top
        // banners. For the native slot, talreNixNativeOrBanner 1 combined with selector 1 uses
        // NativeAdHelper, and with selector 2 uses NativeAdManager. Selector 0 or any other value
        // hides both the slot and its no-ad button.
        if(!BillingManager.billingReady) {
            if (AdsRemoteConfig.talreNixCbBottom == 1) {

                binding!!.nativeAd4.visibility = View.VISIBLE

                BannerAdHelper.loadBanner(activity!!, binding!!.nativeAd4, "bottom")
            }
            if(AdsRemoteConfig.talreNixCbTop == 1){

                binding!!.nativeAd5.visibility = View.VISIBLE
                BannerAdHelper.loadBanner(activity!!, binding!!.nativeAd5,"top")
            }
            if(AdsRemoteConfig.talreNixNativeOrBanner == 1){
                if(AdsRemoteConfig.talreNixNativeAdmobOrApplovin == 1){

                    // The slot is made visible only if it is currently gone, and noAdNative
                    // follows only when showNoAdView allows it, matching the hiding done earlier.
                    if(binding!!.nativeAd1.visibility == View.GONE){
                        binding!!.nativeAd1.visibility = View.VISIBLE
                        if(AdsRemoteConfig.showNoAdView){
                            binding!!.noAdNative.visibility = View.VISIBLE
                        }
                    }
                    NativeAdHelper.loadFragmentNativeAd(requireActivity(), binding!!.nativeAd1, activity!!.window)
                }else if(AdsRemoteConfig.talreNixNativeAdmobOrApplovin == 2){

                    if(binding!!.nativeAd1.visibility == View.GONE){
                        binding!!.nativeAd1.visibility = View.VISIBLE
                        if(AdsRemoteConfig.showNoAdView){
                            binding!!.noAdNative.visibility = View.VISIBLE
                        }
                    }
                    NativeAdManager.loadNativeAd(requireActivity(), binding!!.nativeAd1)
                }else if(AdsRemoteConfig.talreNixNativeAdmobOrApplovin == 0){
                    binding!!.nativeAd1.visibility = View.GONE
                    binding!!.noAdNative.visibility = View.GONE
                }else{
                    binding!!.nativeAd1.visibility = View.GONE
                    binding!!.noAdNative.visibility = View.GONE
                }
            }else {
                binding!!.nativeAd1.visibility = View.GONE
            }
        }else {
            // With billing ready, both the native slot and the banner container are hidden.
            binding!!.nativeAd1.visibility = View.GONE
            binding!!.bannerContainer.visibility = View.GONE
        }

        // An AdView is created up front and passed in a holder to AdLayoutListener2 with selector
        // 5. The listener is attached to bannerContainer's tree observer and kept in
        // bannerListener so onDestroyView can detach it.
        val storedBannerAd = Ref.ObjectRef<AdView>()

        val mAdView = AdView(requireContext())
        storedBannerAd.element = mAdView
        bannerListener = AdLayoutListener2(this, storedBannerAd, 5).also { binding!!.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(it) }
        // A no-argument Handler binds to the calling thread's looper, which is the main thread
        // during onCreateView.
        val handler = Handler()
        // This if controls only the removeCallbacksAndMessages call; the Poller is posted either
        // way.
        if(SplashActivity.pauseHandlers)

        handler.removeCallbacksAndMessages(null)
        // Starts polling at once. Poller re-posts itself every 500 ms on this handler. Each tick
        // that finds handlers unpaused, zero downloads and ready true schedules its own
        // CallbackRunnable with selector 3, two seconds later on the main looper.
        val pollRunnable = Poller(downloaded,this@TalreNixFragment,handler = handler)
        handler.postDelayed(pollRunnable, 0)

        // These three tool cards also receive the Coins preferences holder, each with selector 5.
        binding!!.whatscanToolLay2.setOnClickListener(ClickDispatcher2(this, coinRef, 5))

        binding!!.whatscanToolLay.setOnClickListener(InAppClickListener(this, coinRef, 5))
        binding!!.whatscanToolLay3.setOnClickListener(ActionClickListener(this, coinRef, 5))

        // Each listener class and selector pair appears only once in this method. For example,
        // TalreNixCleanerClickListener uses 0 for direct chat, 1 for the cleaner card and 2 for
        // noAdNative5.
        binding!!.directChatLay.setOnClickListener(TalreNixCleanerClickListener(this, 0))

        binding!!.whatsGalleryLay.setOnClickListener(TalreNixGalleryClickListener(this, 0))

        binding!!.emptyMessageLay.setOnClickListener(TalreNixClickListener(this, 0))

        binding!!.statusSaverLay.setOnClickListener(TalreNixClickListener2(this, 1))

        binding!!.whatsCleanerLayout.setOnClickListener(TalreNixCleanerClickListener(this, 1))

        binding!!.broadcastMessages.setOnClickListener(TalreNixGalleryClickListener(this, 1))

        // Returns the inflated root, the same view the binding wraps.
        return root
    }

    /**
     * binding is cleared only after super returns, so delayed runnables that hold this fragment
     * and run later will see it as null.
     */
    override fun onDestroyView() {
        // The banner listener sits on the window's observer; the view is already detached here.
        bannerListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        bannerListener = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Every resume shows the activity's bottom navigation again; the host layout must contain
     * nav_view or this call fails.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
    }

}
