/*
 * Sets up the app process and shows app-open ads when the app returns to the foreground. onCreate
 * initialises preferences, Mobile Ads, Firebase and the messaging token. It also starts billing
 * and remote config on background coroutines, registers the lifecycle observers and initialises
 * AppLovin, each step in its own try block so one failure does not stop the others. Activity
 * callbacks record the last started activity in the companion's currentActivity, and the process
 * ON_START event passes it to AppOpenAdManager when BillingManager.billingReady is false.
 * AppOpenAdManager treats a loaded ad as usable for four hours and falls back to an interstitial
 * when none is loaded.
 */
package com.miravel.pdf.maker.model

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ContentValues.TAG
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import callbacks.AdsInitListener
import callbacks.FcmTokenListener
import ads_config.AdsRemoteConfig
import ads_config.AppLovinConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale
import preferences.ViewFinder

class MyCustomApplication : LocalizationApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * State shared across the whole process; appState refers to this companion itself.
     */
    companion object AppState{
        @JvmField val appState: AppState = this
            @JvmField var splashTimer: CountDownTimer? = null
        /**
         * Assigned in onCreate, and onActivityStarted dereferences it with !!, so it must be
         * non-null before the first activity starts.
         */
        var appOpenAdManager: AppOpenAdManager? = null
        /**
         * The activity most recently started while no app-open ad was showing; this is the
         * activity the ad is shown over.
         */
        var currentActivity: Activity? = null
        @JvmField var pendingItems: ArrayList<String> = ArrayList<String>()
        @JvmField var shownOnce = false

        fun resetAdState() {
        }

        fun clearAdState() {
        }

        fun markShown() {
            shownOnce = true
        }

    }
    @SuppressLint("StringFormatInvalid")
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }
    override fun onCreate() {
        super.onCreate()
        /*Init SharedPrefes*/
        try {
            // The preferences file is named after the package and opened in private mode (0), and
            // only when no earlier code has set it.
            if (ViewFinder.prefs == null) ViewFinder.prefs = getSharedPreferences(packageName, 0)
            /*Admob  App Open Init*/
            MobileAds.initialize(this, AdsInitListener)
            // From Android P, each process other than the main one must give WebView its own
            // data-directory suffix; the process name is used as that suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName: String = getProcessName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
                FirebaseApp.initializeApp(this)
            }
            // If anything above throws, the rest of this block is skipped, including the token
            // fetch, and nothing is logged.
            fetchFcmToken()
        } catch (_: Exception) { }
        /**  Admob Initialization  Code ends here     */

        /**
         * Billing Initialization inside Application Class
         */
        try {
            // The coroutine is not tied to any lifecycle. The surrounding try only catches errors
            // thrown while launching it, not errors inside initBilling.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    BillingManager.initBilling(this@MyCustomApplication)
                    Log.d("MyKey", "call set up billing")
                }
            }
        } catch (_: Exception) {
        }

        /**
         * App Open Ads Firebase Configuration
         */
        try {
            // Runs alongside the billing coroutine, and no order is enforced between the two.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    AdsRemoteConfig.fetchRemoteConfig(this@MyCustomApplication)
                    Log.d("MyKey", "call set up billing")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {

                // Registered here so that later activity starts update currentActivity and process
                // ON_START events reach onMoveToForeground.
                registerActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle
                    .addObserver(this)
            appOpenAdManager = AppOpenAdManager()
        } catch (_: Exception) { }
        try {
            // The mediation provider is set before initializeSdk, and
            // AppLovinConfig.sdkInitListener receives the result.
            AppLovinSdk.getInstance(this).setMediationProvider("max")
            AppLovinSdk.initializeSdk(this, AppLovinConfig.sdkInitListener)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Skipped while isShowingAd is true, so an activity started during an ad does not become the
     * host for the next ad.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * ProcessLifecycleOwner sends ON_START once when the whole app comes to the foreground, not
     * for each activity. When no activity has started yet, nothing is shown, and the completion
     * listener here does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (BillingManager.billingReady) {
            Log.d("app_purchased", "is_purchase_app_MyApplication")
        } else {
            Log.d("app_purchased", "not_purchase_app_MyApplication")
            currentActivity?.let { activity ->
                appOpenAdManager?.showAdIfAvailable(activity, object : OnAdShowCompleteListener {
                    override fun onComplete() {
                    }
                })
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnAdShowCompleteListener {
        fun onComplete()
    }

    /**
     * Nested class that shows app open ads.
     */
    class AppOpenAdManager {
        var isLoadingAd: Boolean = false
        var isShowingAd: Boolean = false
        /**
         * Stays 0 until an ad's load time is stored, and with 0 the difference below is the full
         * epoch time, so no ad counts as available.
         */
        var loadTime: Long = 0
        val isAdAvailable: Boolean
            get() {
                // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under 14,400,000, so it
                // is available; at 5 hours it gives 18,000,000 and is not.
                val dateDifference: Long = Date().time - loadTime
                val numMilliSecondsPerHour: Long = 3600000
                return appOpenAd != null && dateDifference < numMilliSecondsPerHour * 4
            }
        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnAdShowCompleteListener,
        ) {
            // Acts only while SplashActivity.isSplashVisible is true. Otherwise the call returns
            // without calling the listener or starting a timer.
            if (SplashActivity.isSplashVisible) {
                if (isShowingAd) {
                    Log.d(TAG, "The app open ad is already showing.")
                    return
                }
                // When no fresh ad exists, an interstitial is shown only if nothing is loaded at
                // all and no interstitial is already showing. A stale loaded ad gets no fallback,
                // and in both cases the listener completes and AppOpenAdTimer starts.
                if (!isAdAvailable) {
                    Log.d(TAG, "The app open ad is not ready yet.")
                    if (appOpenAd == null) {
                        if (!InterstitialAdmob.interstitalShowing) InterstitialAdmob.showOpenInterstitial(
                            activity
                        )
                    }
                    onShowAdCompleteListener.onComplete()
                    AppOpenAdTimer(this, activity).start()
                    return
                }
                if (!isAdAvailable && appOpenAd == null) {
                    appOpenAd = null
                    if (!InterstitialAdmob.interstitalShowing) InterstitialAdmob.showOpenInterstitial(
                        activity
                    )
                }
                Log.d(TAG, "Will show ad.")
                // The callbacks are attached before show() so that dismissal or failure clears
                // appOpenAd and isShowingAd.
                appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(TAG, "onAdDismissedFullScreenContent.")
                        if (AdsRemoteConfig.toastForAds) Toast.makeText(activity,
                            "onAdDismissedFullScreenContent",
                            Toast.LENGTH_SHORT).show()
                        onShowAdCompleteListener.onComplete()
                        AppOpenAdTimer(this@AppOpenAdManager, activity).start()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        adError.message.also {
                            Log.d(
                                TAG,
                                "onAdFailedToShowFullScreenContent: $it"
                            )
                        }
                        if (AdsRemoteConfig.toastForAds) Toast.makeText(activity,
                            "onAdFailedToShowFullScreenContent",
                            Toast.LENGTH_SHORT).show()
                        onShowAdCompleteListener.onComplete()
                        AppOpenAdTimer(this@AppOpenAdManager, activity).start()
                        // appOpenAd was set to null a few lines above, so the interstitial
                        // fallback runs whenever no interstitial is already showing.
                        if (appOpenAd == null) {
                            if (!InterstitialAdmob.interstitalShowing) InterstitialAdmob.showOpenInterstitial(
                                activity
                            )
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "onAdShowedFullScreenContent.")
                        if (AdsRemoteConfig.toastForAds) Toast.makeText(activity,
                            "onAdShowedFullScreenContent",
                            Toast.LENGTH_SHORT).show()
                    }
                })
                // Set before show() so that repeat calls return early and onActivityStarted stops
                // updating currentActivity.
                isShowingAd = true
                appOpenAd?.show(activity)
            }
        }

        companion object {
            /**
             * Kept in the companion, so every AppOpenAdManager instance reads and clears the same
             * ad.
             */
            var appOpenAd: AppOpenAd? = null
        }
    }

    /**
     * LocalizationApplication uses this locale when no language has been chosen.
     */
    override fun getDefaultLanguage(context: Context): Locale {
        return Locale.ENGLISH
    }
}
