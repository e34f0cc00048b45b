/*
 * Builds the scan tab screen and starts in-app purchase flows from it. onCreateView inflates the
 * layout, checks that every view it needs exists and assembles a ScanFragmentBinding. It then sets
 * the coin counter, ad slots and click listeners from AdsRemoteConfig and BillingManager state.
 * startPurchaseCheck picks one product from remote config, shows a non-cancelable PurchaseDialog,
 * launches the billing flow after a delay and keeps the matching check timer in
 * MyCustomApplication.splashTimer. Those timers call back into showRewardDialog and
 * showPurchaseDialog and read binding and purchasePending, and both sides reset the static flags
 * in SplashActivity.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ads.NativeAdManager
import app.promo.PaymentResultDialog
import app.promo.PurchaseDialog
import app.purchase.timer.BannerLayoutListener
import app.viewmodel.ProfileViewModel
import app.scan.listeners.ScanFragmentClickListener
import app.scan.listeners.ScanGeneratorClickListener
import app.scan.listeners.ScanHistoryClickListener
import app.scan.listeners.ScanOptionClickListener
import app.ui.binding.ScanFragmentBinding
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref
import banner.BannerAdHelper

class ScanFragment : Fragment(){

    /**
     * coinCount is static, so it outlives each fragment view. onCreateView sets it from the
     * "Coins" preferences, or to "30" on first open, and the coins_ended check compares it with
     * the string "0".
     */
    companion object {
        @JvmField
        var coinCount: String = ""

        /**
         * Takes a new coin total (a reward adds 10) so the next screen shows it.
         */
        @JvmStatic
        fun updateCoins(coins: String) {
            coinCount = coins
        }
    }
    /**
     * Non-null from the end of onCreateView until onDestroyView; the check timers dereference it
     * with !!.
     */
    @JvmField
    var binding: ScanFragmentBinding? = null
    /**
     * Set true when a purchase dialog is shown non-cancelable. The check timer clears it and makes
     * the dialog cancelable about ten seconds after the billing flow starts.
     */
    var purchasePending = false
    @JvmField
    var resultPending = false
    /**
     * Kept so onDestroyView can remove the same listener instance that was added.
     */
    private var bannerListener: BannerLayoutListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Obtains the fragment-scoped ProfileViewModel; the returned instance is discarded.
        ViewModelProvider(this)[ProfileViewModel::class.java]
        // Forces left-to-right layout on the whole host window, whatever the locale. activity!!
        // throws if the fragment is not attached.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val view = inflater.inflate(R.layout.fragment_scan, container, false)

        // every view of the layout has to be present, otherwise binding fails
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only check that the views are present; their results are not passed to the
        // binding.
        findRequiredView<TextView>(R.id.bannertext)
        findRequiredView<TextView>(R.id.bannertext1)
        findRequiredView<TextView>(R.id.bannertext2)
        val coinText = findRequiredView<TextView>(R.id.coinText)
        findRequiredView<RelativeLayout>(R.id.coins)
        findRequiredView<RelativeLayout>(R.id.frag_scan_toolbar)
        val generateHistoryLay = findRequiredView<RelativeLayout>(R.id.generate_history_lay)
        val goProScan = findRequiredView<ImageView>(R.id.go_pro_scan)
        val goProScanGif = findRequiredView<ImageView>(R.id.go_pro_scan_gif)
        findRequiredView<LinearLayout>(R.id.holder)
        findRequiredView<LinearLayout>(R.id.layout)
        val monthlyImageview = findRequiredView<ImageView>(R.id.monthly_imageview)
        val monthlyLay = findRequiredView<CardView>(R.id.monthly_lay)
        val monthlyLinear = findRequiredView<LinearLayout>(R.id.monthly_linear)
        findRequiredView<RelativeLayout>(R.id.native_ad)
        val nativeAd1 = findRequiredView<RelativeLayout>(R.id.native_ad1)
        val nativeAd3 = findRequiredView<RelativeLayout>(R.id.native_ad3)
        val nativeAd4 = findRequiredView<RelativeLayout>(R.id.native_ad4)
        val nativeAd5 = findRequiredView<RelativeLayout>(R.id.native_ad5)
        val noAdBanner = findRequiredView<RelativeLayout>(R.id.no_ad_banner)
        val noAdNative = findRequiredView<RelativeLayout>(R.id.no_ad_native)
        val noAdNative5 = findRequiredView<RelativeLayout>(R.id.no_ad_native5)
        val noAdNative6 = findRequiredView<RelativeLayout>(R.id.no_ad_native6)
        val qrGeneratorLay = findRequiredView<CardView>(R.id.qr_generator_lay)
        val qrScannerLay = findRequiredView<CardView>(R.id.qr_scanner_lay)
        val rewardRela = findRequiredView<RelativeLayout>(R.id.reward_rela)
        val scanFragProLay = findRequiredView<CardView>(R.id.scan_frag_pro_lay)
        val scanFragProLinLay = findRequiredView<LinearLayout>(R.id.scan_frag_pro_lin_lay)
        val scanFragUpgrade = findRequiredView<ImageView>(R.id.scan_frag_upgrade)
        val scanHistoryLay = findRequiredView<CardView>(R.id.scan_history_lay)
        findRequiredView<ShimmerFrameLayout>(R.id.shimmer_view_container)
        findRequiredView<ShimmerFrameLayout>(R.id.shimmer_view_container2)
        findRequiredView<TextView>(R.id.text_home)
        findRequiredView<TextView>(R.id.textNative)
        // Arguments are positional and must match ScanFragmentBinding's parameter order. The cast
        // needs the layout root to be a RelativeLayout.
        binding = ScanFragmentBinding(
            view as RelativeLayout, coinText, generateHistoryLay,
            goProScan, goProScanGif, monthlyImageview, monthlyLay, monthlyLinear,
            nativeAd1, nativeAd3, nativeAd4, nativeAd5,
            noAdBanner, noAdNative, noAdNative5, noAdNative6,
            qrGeneratorLay, qrScannerLay, rewardRela, scanFragProLay, scanFragProLinLay,
            scanFragUpgrade, scanHistoryLay
        )

        // When the device is offline or the last remote config fetch failed, the config is fetched
        // again and billing is set up. Any exception is printed and ignored, so the screen is
        // still built with the current config values.
        if (!AdsRemoteConfig.isNetworkAvailable(context) || !AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(context)
                BillingManager.initBilling(context)
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }


        ActivityHelper.setup(requireContext())
        val dialog = PurchaseDialog(requireContext(),3)
        // With showNoAdView off, these stay hidden. The ad setup below shows noAdNative and
        // noAdNative6 again only when showNoAdView is on.
        if(!AdsRemoteConfig.showNoAdView) {
            binding!!.noAdView.visibility = View.GONE
            binding!!.noAdNative6.visibility = View.GONE
            binding!!.noAdNative.visibility = View.GONE
        }
        // Each of the four listener classes in this method is attached to three views, with
        // indices 0, 1 and 2. For example, ScanFragmentClickListener gets noAdView with 0,
        // rewardRela with 1 and monthlyLay with 2.
        binding!!.noAdView.setOnClickListener(ScanFragmentClickListener(this,0))
        binding!!.noAdNative.setOnClickListener(ScanGeneratorClickListener(this,0))
        binding!!.rewardRela.setOnClickListener(ScanFragmentClickListener(this,1))

        // The "Coins" file stores the total under "Total Coins" as a string, with "30" as the
        // default.
        val mySharedPrefrences: SharedPreferences? = activity?.getSharedPreferences("Coins", Context.MODE_PRIVATE)
        // Without billing ready, a first open writes "30" to preferences and shows it, and later
        // opens show the stored value. With billing ready, the counter reads "99+" and coinCount
        // keeps its previous value.
        if(!BillingManager.billingReady){
            if (!SplashActivity.isFirstOpen){
                coinCount = mySharedPrefrences?.getString("Total Coins", "30").toString()
                binding!!.coinText.setText(coinCount)
            }
            else{
                if (SplashActivity.isFirstOpen){
                    coinCount = "30"
                    binding!!.coinText.setText("30")
                    val myEdit = mySharedPrefrences?.edit()
                    myEdit?.putString("Total Coins", "30")?.apply()
                }
                else{
                    coinCount = mySharedPrefrences?.getString("Total Coins", "30").toString()
                    binding!!.coinText.setText(coinCount)
                }
            }
        }
        else{
            binding!!.coinText.setText("99+")
        }

        val myCoinRemainPreference = activity?.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE)

        // Logs the coins_ended analytics event at most once, because the "Coins Ended" flag in
        // "Coins Remain" is set right after. If that preference file is null, the comparison with
        // false fails and nothing is logged. Example: with coinCount "0" and the flag false, the
        // event is logged and the flag becomes true, so the next view creation skips it.
        if (coinCount == "0" && myCoinRemainPreference?.getBoolean("Coins Ended", false) == false) {
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics
                .getInstance(activity!!)
            val eventTwoBundle = Bundle()
            eventTwoBundle.putString("coins_ended", "coins ended")
            mFirebaseAnalytics.logEvent("coins_ended", eventTwoBundle)
            activity!!.getSharedPreferences("Coins Remain", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("Coins Ended", true)
                .apply()

        }


        binding!!.noAdNative5.setOnClickListener(ScanHistoryClickListener(this,1))
        binding!!.noAdNative6.setOnClickListener(ScanOptionClickListener(this,1))
        binding!!.goProScan.setOnClickListener(ScanGeneratorClickListener(this,1))

        // The pro card image depends on billing. When billing is not ready it loads
        // rectangleImageUrl here; when billing is ready it loads rectangleProImageUrl further
        // down. Each shows a bundled placeholder while loading.
        if(AdsRemoteConfig.chooseBundleScanTab){

            if(binding!!.scanFragProLinLay.visibility==View.GONE) {
                binding!!.scanFragProLinLay.visibility = View.VISIBLE
            }

            if(!BillingManager.billingReady){
                Glide.with(this).load(AdsRemoteConfig.rectangleImageUrl).placeholder(R.drawable.scan_fragment_pro_bg).into(binding!!.scanFragUpgrade)
            }
        }

        // The monthly offer card is shown only when remote config enables it and billing is not
        // ready. Its click listener is set either way.
        if(AdsRemoteConfig.monthlyOfferScanTab) {
            if (!BillingManager.billingReady){
                Glide.with(this).load(AdsRemoteConfig.bannerImageUrl).placeholder(R.drawable.monthly_offer).into(binding!!.monthlyImageview)
                if(binding!!.monthlyLinear.visibility==View.GONE) {
                    binding!!.monthlyLinear.visibility = View.VISIBLE
                }
            }
        }
        binding!!.monthlyLay.setOnClickListener(ScanFragmentClickListener(this,2))
        // The ripple animation is loaded into goProScanGif whatever the billing state.
        Glide.with(requireContext())
            .load(R.drawable.inapp_ripple)
            .into(binding!!.goProScanGif)

        // With billing ready, the go-pro button switches to inapp_upgrade_3.
        if (BillingManager.billingReady) {
            binding!!.goProScan.setImageResource(R.drawable.inapp_upgrade_3)
            if (AdsRemoteConfig.chooseBundleScanTab) {
                Glide.with(this).load(AdsRemoteConfig.rectangleProImageUrl).placeholder(R.drawable.scan_fragment_pro_upgrade).into(binding!!.scanFragUpgrade)
            }
        }

        // The AdView is created with the fragment's context and passed, inside a Ref.ObjectRef
        // holder and together with 5, to BannerLayoutListener.
        val mAdView = Ref.ObjectRef<AdView>()
        mAdView.element = AdView(requireContext())
        // The listener is registered on binding.banner's observer and stored so onDestroyView can
        // remove it.
        bannerListener = BannerLayoutListener(this,mAdView,5).also { binding!!.banner.viewTreeObserver.addOnGlobalLayoutListener(it) }

        // Ad slots are set up only when billing is not ready. whatsScanCbBottom == 1 loads a
        // banner into nativeAd4 ("bottom") and whatsScanCbTop == 1 loads one into nativeAd5
        // ("top"); both can be on at once. Exceptions are swallowed, so the listeners after the
        // try are still attached.
        try {
            if(!BillingManager.billingReady) {
                if (AdsRemoteConfig.whatsScanCbBottom == 1) {
                    binding!!.nativeAd4.visibility = View.VISIBLE

                    if(AdsRemoteConfig.showNoAdView) {
                        binding!!.noAdNative6.visibility = View.VISIBLE
                    }

                    BannerAdHelper.loadBanner(activity!!, binding!!.nativeAd4, "bottom")
                }
                if (AdsRemoteConfig.whatsScanCbTop == 1) {

                    binding!!.nativeAd5.visibility = View.VISIBLE
                    if(AdsRemoteConfig.showNoAdView) {
                        binding!!.noAdNative5.visibility = View.VISIBLE
                    }

                    BannerAdHelper.loadBanner(activity!!, binding!!.nativeAd5,"top")
                }
                // When scanFragmentNativeOrBanner == 1, scanFragmentNativeAdmobOrApplovin picks
                // the loader for nativeAd1. 1 uses NativeAdHelper and 2 uses NativeAdManager; 0
                // and any other value hide the slot and its no-ad view.
                if(AdsRemoteConfig.scanFragmentNativeOrBanner == 1){
                    when(AdsRemoteConfig.scanFragmentNativeAdmobOrApplovin){
                        1 -> {
                            // The slot is shown only if it was GONE, but the ad load runs in both
                            // cases.
                            if (binding!!.nativeAd1.visibility==View.GONE) {
                                binding!!.nativeAd1.visibility =
                                    View.VISIBLE

                                if (AdsRemoteConfig.showNoAdView) {
                                    binding!!.noAdNative.visibility =
                                        View.VISIBLE
                                }

                            }
                            NativeAdHelper.loadFragmentNativeAd(requireActivity(), binding!!.nativeAd1, activity!!.window)
                        }

                        2 -> {
                            if (binding!!.nativeAd1.visibility==View.GONE) {
                                binding!!.nativeAd1.visibility =
                                    View.VISIBLE

                                if (AdsRemoteConfig.showNoAdView) {
                                    binding!!.noAdNative.visibility =
                                        View.VISIBLE
                                }

                            }
                            NativeAdManager.loadNativeAd(requireActivity(), binding!!.nativeAd1)
                        }
                        0 -> {
                            binding!!.nativeAd1.visibility = View.GONE
                            binding!!.noAdNative.visibility = View.GONE
                        }
                        else -> {
                            binding!!.nativeAd1.visibility = View.GONE
                            binding!!.noAdNative.visibility = View.GONE
                        }
                    }
                }
                else{
                    binding!!.nativeAd1.visibility = View.GONE
                }

            }
            else{
                // With billing ready, the native slot, the banner and the no-ad entry are hidden.
                binding!!.nativeAd1.visibility = View.GONE
                binding!!.banner.visibility = View.GONE
                binding!!.noAdView.visibility = View.GONE

            }
        }catch (e: Exception) {
        }


        // These listeners are set after the try, so they are attached even when ad setup throws.
        binding!!.scanFragProLay.setOnClickListener(ScanHistoryClickListener(this,2))
        binding!!.qrGeneratorLay.setOnClickListener(ScanOptionClickListener(this,2))
        binding!!.generateHistoryLay.setOnClickListener(ScanGeneratorClickListener(this,2))
        binding!!.scanHistoryLay.setOnClickListener(ScanHistoryClickListener(this,0))
        binding!!.qrScannerLay.setOnClickListener(ScanOptionClickListener(this,0))


        return view
    }

    /**
     * Starts the purchase of the one product chosen by targetInappScanFragmentTopBanner: 1 oneweek
     * (launchDetails), 2 onemonth (subsDetailsA), 3 fourmonths (subsDetailsB), 4 sixmonths
     * (subsDetailsC), 5 oneyear (subsDetailsD) and 6 lifetime (subsDetailsE). Any other value does
     * nothing. Each branch needs the network, a successful config fetch, a connected billing
     * client and non-null details. It shows a toast if any of these is missing or if the product
     * is already in purchasedItems. Example: value 3 with fourmonths already owned shows
     * inapp_threemonth_already and no dialog.
     */
    fun startPurchaseCheck(){
        // A new dialog is made on each call. The check timer started later receives it and cancels
        // it on a purchase or when cancelInAppDialog is set.
        val dialog = PurchaseDialog(requireContext(),3)
        // Any exception in the branches is caught and ignored; creating the dialog above sits
        // outside this try.
        try{
            if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 1){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    if (BillingManager.connected && BillingManager.launchDetails != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.oneweek))){
                            Toast.makeText(context,getString(R.string.inapp_oneweek_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            // The dialog cannot be dismissed until a check timer tick, about ten
                            // seconds after the flow launches, sees purchasePending and makes it
                            // cancelable.
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            // Only onFinish matters here: the billing flow starts
                            // inAppDialogCountDownMilliSec after the dialog appears, so 2000
                            // launches it 2 s later. The 100 ms ticks do nothing.
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {

                                    // Cleared before launch so that a true left over from an
                                    // earlier flow does not cancel the new dialog on the check
                                    // timer's first tick.
                                    SplashActivity.cancelInAppDialog = false
                                    // The flow is launched on SplashActivity.currentActivity, not
                                    // on this fragment's activity.
                                    BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.launchDetails)
                                    // start() returns the timer itself, so splashTimer holds the
                                    // running OneWeekCheckTimer.
                                    MyCustomApplication.splashTimer = OneWeekCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
            else if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 2){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    // Same sequence as the first branch, using onemonth, subsDetailsA and
                    // OneMonthCheckTimer.
                    if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.onemonth))){
                            Toast.makeText(context,getString(R.string.inapp_fourweek_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {
 
                                    SplashActivity.cancelInAppDialog = false
                                    BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsA)
                                    MyCustomApplication.splashTimer = OneMonthCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
            else if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 3){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    // Same sequence, using fourmonths, subsDetailsB and FourMonthsCheckTimer.
                    if (BillingManager.connected && BillingManager.subsDetailsB != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.fourmonths))){
                            Toast.makeText(context,getString(R.string.inapp_threemonth_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {
 
                                    SplashActivity.cancelInAppDialog = false
                                    BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsB)
                                    MyCustomApplication.splashTimer = FourMonthsCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
            else if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 4){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    // Same sequence, using sixmonths, subsDetailsC and SixMonthsCheckTimer.
                    if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.sixmonths))){
                            Toast.makeText(context,getString(R.string.inapp_sixmonth_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {
 
                                    SplashActivity.cancelInAppDialog = false
                                    BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsC)
                                    MyCustomApplication.splashTimer = SixMonthsCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
            else if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 5){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    // Same sequence, using oneyear, subsDetailsD and OneYearCheckTimer.
                    if (BillingManager.connected && BillingManager.subsDetailsD != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.oneyear))){
                            Toast.makeText(context,getString(R.string.inapp_oneyear_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {
 
                                    SplashActivity.cancelInAppDialog = false
                                    BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsD)
                                    MyCustomApplication.splashTimer = OneYearCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
            else if(AdsRemoteConfig.targetInappScanFragmentTopBanner == 6){
                if (AdsRemoteConfig.isNetworkAvailable(context) && AdsRemoteConfig.adsFetchSucceeded) {
                    // Same sequence, using lifetime, subsDetailsE and LifetimeCheckTimer.
                    if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                        val ownedProducts = SplashActivity.purchasedItems.toList()
                        if(ownedProducts.contains(getString(R.string.lifetime))){
                            Toast.makeText(context,getString(R.string.inapp_lifetime_already),Toast.LENGTH_SHORT).show()
                        }
                        else {
                            dialog.setCancelable(false)
                            dialog.show()
                            purchasePending = true
                            object : CountDownTimer(AdsRemoteConfig.inAppDialogCountDownMilliSec.toLong(), 100) {
                                override fun onTick(millisUntilFinished: Long) {

                                }
                                override fun onFinish() {
 
                                    SplashActivity.cancelInAppDialog = false
                                    // The lifetime product goes through launchPurchaseFlow; the
                                    // other five branches use launchSubscriptionFlow.
                                    BillingManager.launchPurchaseFlow(SplashActivity.currentActivity, BillingManager.subsDetailsE)
                                    MyCustomApplication.splashTimer = LifetimeCheckTimer(
                                        this@ScanFragment,dialog
                                    ).start()

                                }
                            }.start()

                        }
                    } else {
                        Toast.makeText(context,getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context,getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show()
                }
            }
        }catch(ex: Exception){

        }
    }

    /**
     * Shows the reward result dialog 400 ms later. The try covers only starting the timer;
     * onFinish runs outside it and shows nothing if the fragment is detached by then.
     */
    fun showRewardDialog() {

        try{
            object : CountDownTimer(400, 100) {
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    val ctx = context ?: return
                    // PaymentResultDialog receives 0 here and 1 in showPurchaseDialog.
                    PaymentResultDialog(ctx,0).show()

                }
            }.start()
        }catch(ex: Exception){

        }
    }

    /**
     * Called by the check timers when cancelInAppDialog and purchaseCompleted are both true.
     * Clearing both flags afterwards keeps later ticks from showing the result dialog again.
     */
    fun showPurchaseDialog() {

        PaymentResultDialog(requireContext(),1).show()
        SplashActivity.purchaseCompleted = false
        SplashActivity.cancelInAppDialog = false
    }

    override fun onDestroyView() {
        // The banner listener sits on the window's observer; the view is already detached here.
        bannerListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        bannerListener = null
        super.onDestroyView()
        // binding stays null from here until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Shows the host activity's bottom navigation on every resume; the host layout must
        // contain nav_view.
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.VISIBLE

    }

}
