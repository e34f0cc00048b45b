package com.miravel.pdf.maker.ui_main.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import ads_config.BillingManager
import app.ads.AdManager
import app.listeners.ClickDispatcher
import app.network.ConnectivityProvider
import app.purchase.timer.BannerLayoutListener
import app.purchase.timer.CallbackDispatcher
import app.purchase.timer.PreloadAdsRunnable
import app.purchase.timer.TaskRunnable
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.databinding.ActivitySplashBinding
import com.miravel.pdf.maker.model.AppOpenAdTimer
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.settings_fragment.UnlockActivity
import com.romainpiel.shimmer.Shimmer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Launcher screen. It sets up the process-wide state the other screens read from its companion,
 * asks for ad consent, loads the ads and, after [SplashCountdownTimer], offers the start button.
 * Start goes on to [UnlockActivity] when a lock pattern is saved, else to [PermissionsActivity].
 */
class SplashActivity : LocalizationActivity() {

    lateinit var binding: ActivitySplashBinding

    /** True when the app was installed from the Play Store, so the unknown-store notice is skipped. */
    var skipInstallCheck = false

    @JvmField
    val shimmerHelper = Shimmer()

    /** Set once the splash banner has been attached. */
    @JvmField
    var adsReady = false

    lateinit var consentInformation: ConsentInformation

    val connectivityObserver: ConnectivityProvider by lazy { ConnectivityProvider(this) }

    private var countdownTimer: SplashCountdownTimer? = null
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /** AppLovin MAX ad manager shared by every screen. */
        @JvmField
        var adManager: AdManager? = null

        /** Product ids of the purchases the billing query returned. */
        @JvmField
        var purchasedItems: ArrayList<String> = ArrayList()

        /** Plan names of purchases that are still pending. */
        @JvmField
        var purchasePackagesPendingNames: ArrayList<String> = ArrayList()

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /** Activity the billing flows are launched on. */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var currentActivity: Activity? = null

        /** TRUE when a billing flow ended without a purchase; the waiting dialogs close on it. */
        @JvmField
        var cancelInAppDialog: Boolean? = null

        /** TRUE when a purchase is pending; the paywalls then show the pending-payment result. */
        @JvmField
        var purchaseCompleted: Boolean? = null

        @JvmField
        var interstitialShownCount = 0

        @JvmField
        var isAdDismissed = false

        /** Whether the paywall's close button has already been shown without delay. */
        @JvmField
        var interstitialTimerDone: Boolean? = false

        /** True until the first WhatScan entry: coins start at 30; afterwards the saved "Total Coins" count. */
        @JvmField
        var isFirstOpen = true

        /** True once the data files have been downloaded. */
        @JvmField
        var dataFetched = false

        @JvmField
        var pauseHandlers = false

        @JvmField
        var is_admob_app_pen_ads_er = false

        /** App-open ads are loaded only while this is TRUE. */
        @JvmField
        var IS_BOOLEAN: Boolean? = null

        @JvmField
        var isAppOpenAdEnabled = false

        /** The app-open ad is shown only while the splash is in front. */
        @JvmField
        var isSplashVisible = false

        /** TRUE while the start button should first show the app-open ad. */
        @JvmField
        var adPending: Boolean? = null

        /** TRUE once consent allows ads. */
        @JvmField
        var adsEnabled: Boolean? = null

        @JvmField
        var inAppNumberSet = false

        @JvmField
        var coinsDeducted = false

        /** Launches so far, this one included (kept in the "First Open" preferences). */
        @JvmField
        var launchCount = 0

        @JvmField
        var splashDone = false

        @JvmField
        var returningHome: Boolean? = null

        @JvmField
        var unknownInstallStatus = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = applicationContext
        currentActivity = this
        if (adManager == null) adManager = AdManager()
        val firstOpen = getSharedPreferences("First Open", MODE_PRIVATE)
        isFirstOpen = firstOpen.getBoolean("First Open", true)
        launchCount = firstOpen.getInt("Launch Count", 0) + 1
        firstOpen.edit().putInt("Launch Count", launchCount).apply()
        skipInstallCheck = installerPackage() == "com.android.vending"

        countdownTimer = SplashCountdownTimer(this).also { it.start() }
        // If the 3 s timer found the remote config not yet fetched, the start button is revealed
        // a little later without it.
        handler.postDelayed(TaskRunnable(this, 0), 6000)

        binding.shimmerButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.noAdsButton.setOnClickListener(app.promo.ClickDispatcher(this, 7))

        lifecycleScope.launch { connectivityCollector() }

        // Consent (UMP): the success listener shows the form when required, and its dismissal
        // loads the ads.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            CallbackDispatcher(this, 0),
            { formError -> Log.d("CONSENT_ERROR", formError.message) }
        )
    }

    @Suppress("DEPRECATION")
    private fun installerPackage(): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Called once consent allows ad requests: preloads the interstitials (after the remote
     * config), attaches the splash banner and starts loading the app-open ad.
     */
    fun loadAds() {
        adsEnabled = true
        val preloadHandler = Ref.ObjectRef<Handler>()
        preloadHandler.element = Handler(Looper.getMainLooper())
        preloadHandler.element.post(PreloadAdsRunnable(preloadHandler, this))

        if (!BillingManager.billingReady) {
            val adView = Ref.ObjectRef<AdView>()
            adView.element = AdView(this)
            binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(this, adView, 1)
            )

            IS_BOOLEAN = true
            isAppOpenAdEnabled = true
            adPending = true
            MyCustomApplication.appOpenAdManager?.let { AppOpenAdTimer(it, applicationContext).start() }
        }
    }

    /** Shows the open interstitial, then goes on. */
    fun showOpenAd() {
        val ad = InterstitialAdmob.openInterstitial
        if (ad == null) {
            proceed(intent)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                InterstitialAdmob.openInterstitial = null
                isAdDismissed = true
                proceed(intent)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                InterstitialAdmob.openInterstitial = null
                proceed(intent)
            }
        }
        ad.show(this)
    }

    /** Opens the next screen: the pattern check when a lock pattern is saved, else the permissions. */
    fun proceed(intent: Intent?) {
        splashDone = true
        val pattern = getSharedPreferences("kotlinsharedpreference", MODE_PRIVATE).getString("pattern", null)
        val next = Intent(this, if (pattern.isNullOrEmpty()) PermissionsActivity::class.java else UnlockActivity::class.java)
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }

    fun nextOpen() {
        proceed(intent)
    }

    override fun onResume() {
        super.onResume()
        isSplashVisible = true
    }

    override fun onPause() {
        super.onPause()
        isSplashVisible = false
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
