/*
 * Shows a full-screen interstitial ad before a navigation step: starting an activity, finishing
 * one, swapping a fragment or closing a dialog. Each public show method picks the first ready
 * source in a fixed order. That order is the loaded medium ad, then the loaded normal ad when
 * isNormalInterstitialON_OFF is on, then AdManager.interstitialAd. It optionally shows the shared
 * hud for interstitialCountDownMilliSec and posts a private step that shows the ad and runs the
 * navigation from the ad's callbacks. When no source is ready it requests new ads and navigates at
 * once. The slots are filled by the loaders, emptied when an ad shows, and refilled from the
 * dismissal and failure callbacks, while a separate open-interstitial slot has its own loader and
 * callback classes.
 */
package com.miravel.pdf.maker.ads_implementation.admob_ads

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.kaopiz.kprogresshud.KProgressHUD

import app.ads.AdManager
import ads_config.AdsRemoteConfig
import ads_config.AdsRemoteConfig.headingFirstText
import ads_config.AdsRemoteConfig.headingSecondText
import ads_config.AdsRemoteConfig.interstitialAdLimit
import ads_config.AdsRemoteConfig.interstitialCountDownMilliSec
import ads_config.AdsRemoteConfig.isNormalInterstitialOn as isNormalInterstitialON_OFF
import ads_config.AdsRemoteConfig.isShowingInterstitialApplovinOn as isShowingInterstitialApplovinON_OFF
import ads_config.AdsRemoteConfig.isShowingInterstitialVungleOn as isShowingInterstitialVungleON_OFF
import ads_config.BillingManager

@Keep
object InterstitialAdmob {


    @JvmField
    var mInterstitialAdMedium: InterstitialAd? = null
    var mInterstitialAdNormal: InterstitialAd? = null
    /**
     * True means a medium ad is loaded and ready. It is set true only in the loader's onAdLoaded,
     * and set false when loading fails and when the ad shows. Every dispatcher requires it
     * together with a non-null slot before choosing the medium branch.
     */
    @JvmField
    var mAdIsLoadingMedium = false
    /**
     * Ready flag for the normal slot, set and cleared like mAdIsLoadingMedium. The normal branch
     * additionally requires isNormalInterstitialON_OFF.
     */
    var mAdIsLoadingNormal = false
    /**
     * Receives the fragment passed to showInterstitialAdmobBottomNavigationA once a slot ad is
     * dismissed or fails to show. It is written right after HomeActivity.isNav.value is set to
     * true, and nothing in this object reads it or clears it.
     */
    var fragmentTo: Fragment? = null
    /**
     * This is one shared HUD. Each dispatcher replaces it, dismissing the one it held, and the
     * delayed steps act on whatever it holds when they run.
     */
    var hud: KProgressHUD? = null
        set(value) {
            // dismiss() runs on the old value before the field changes, so assigning null also
            // closes whatever HUD was held.
            field?.dismiss()
            field = value
        }
    /**
     * True from an onAdShowedFullScreenContent until a dismissal callback sets it false. The
     * failure callbacks leave it unchanged. showOpenInterstitial sets it false when it has no ad
     * to show.
     */
    var interstitalShowing = false
    /**
     * Set true by each show callback that counts an ad while SplashActivity.interstitialShownCount
     * is below interstitialAdLimit. Nothing in this object sets it back to false, so after the
     * first counted show it stays true for the rest of the process.
     */
    @JvmField
    var boolAdLimit = false
    /**
     * Retry budget used by all three loaders. With the value 1, a medium or normal load failing
     * while totalTries is 0 is retried once. The open-interstitial loader counts before it
     * compares, so its first failure already reaches 1 and is not retried.
     */
    val maxTries: Int = 1
    /**
     * One counter for both the medium and the normal loader. It is compared before it is
     * incremented and reset to 0 by any successful load, so a failure in one loader can use up the
     * retry of the other. Example: medium fails (0 < 1, retry, count 1), then normal fails (1 < 1
     * false, no retry, count 2).
     */
    private var totalTries: Int = 0


    /**
     * Single ad for the open-interstitial flow. InterstitialLoadCallback fills it, and both
     * callback classes clear it on show, dismissal or failure. loadOpenInterstitial does not check
     * it, so loading while it already holds an ad replaces that ad when the new one arrives.
     */
    var openInterstitial: InterstitialAd? = null
    /**
     * Failure count for the open-interstitial loader. It is incremented before the comparison with
     * maxTries, and a successful load does not reset it. Once it reaches maxTries, no later
     * failure in the process is retried.
     */
    var totalTriesOpenInterstitial: Int = 0

    /**
     * Requests one medium interstitial for admobInterstitialId when the slot is empty and
     * BillingManager.billingReady is false; otherwise it returns without a request. The anonymous
     * callback either fills the slot and ready flag or retries within the shared budget. The
     * fallback branches and the ad callbacks call it to refill the slot after each use.
     */
    @JvmStatic
    fun loadAdInterstitialMediumAdmob(context: Context) {


        val adRequest = AdRequest.Builder().build()

        // Exceptions raised while starting the load are swallowed, so the slot stays empty with no
        // retry. Errors reported later through onAdFailedToLoad are handled by the callback
        // instead.
        try {

            // The null check is the only guard against duplicate requests. A second call before
            // the first callback arrives still sees null and starts another request, and whichever
            // onAdLoaded runs last leaves its ad in the slot.
            if (mInterstitialAdMedium == null && !BillingManager.billingReady) {
                InterstitialAd.load(
                    context,
                    AdsRemoteConfig.admobInterstitialId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // Clearing both the slot and the ready flag makes every dispatcher skip
                        // the medium branch until a later load succeeds.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d("TAG_1_ad", "onAdFailedToLoad: ")
                            mInterstitialAdMedium = null
                            mAdIsLoadingMedium = false

                            // With toastForAds on, the toast shows the ad unit id that failed,
                            // which helps tell the medium and normal loaders apart on a device.
                            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                                context,
                                "onAdFailedToLoad Interstitial Medium Admob = ${AdsRemoteConfig.admobInterstitialId}",
                                Toast.LENGTH_SHORT
                            ).show()

                            // Retry is decided before the counter moves. With maxTries 1 and
                            // totalTries 0, the load is retried and totalTries becomes 1. A second
                            // failure sees 1 < 1 as false, makes no request, and leaves totalTries
                            // at 2 until a success resets it. The retry finds the slot null, so it
                            // does send a request.
                            if (totalTries < maxTries) {
                                loadAdInterstitialMediumAdmob(context)
                            }
                            totalTries += 1

                        }

                        // Both fields are set because the dispatchers test the slot and the flag
                        // together; a loaded ad with the flag still false would never be chosen.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d("TAG_1_ad", "onAdLoaded: ")
                            mInterstitialAdMedium = interstitialAd
                            mAdIsLoadingMedium = true
                            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                                context,
                                "onAdLoaded Interstitial Medium Admob = ${AdsRemoteConfig.admobInterstitialId}",
                                Toast.LENGTH_SHORT
                            ).show()

                            // A success resets the shared counter, so the next failure of either
                            // loader gets its retry again.
                            totalTries = 0

                        }
                    })
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Same flow as the medium loader, but for admobInterstitialNormalId and the normal slot,
     * sharing totalTries with it. It does not check isNormalInterstitialON_OFF itself. Some
     * callers gate the call on that flag, while the ad callbacks call it whenever the normal slot
     * is null.
     */
    @JvmStatic
    fun loadAdInterstitialNormalAdmob(context: Context) {


        val adRequest = AdRequest.Builder().build()

        try {
            // Like the medium guard, this only checks for an empty slot, so overlapping calls each
            // start a request.
            if (mInterstitialAdNormal == null && !BillingManager.billingReady) {
                InterstitialAd.load(
                    context,
                    AdsRemoteConfig.admobInterstitialNormalId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d("TAG_1_ad", "onAdFailedToLoad: ")
                            mInterstitialAdNormal = null
                            mAdIsLoadingNormal = false
                            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                                context,
                                "onAdFailedToLoad Interstitial Normal Admob = ${AdsRemoteConfig.admobInterstitialNormalId}",
                                Toast.LENGTH_SHORT
                            ).show()

                            // This check reads the same counter the medium loader writes. A normal
                            // failure right after a medium failure that was already retried gets
                            // no retry.
                            if (totalTries < maxTries) {
                                loadAdInterstitialNormalAdmob(context)
                            }
                            totalTries += 1

                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d("TAG_1_ad", "onAdLoaded: ")
                            mInterstitialAdNormal = interstitialAd
                            mAdIsLoadingNormal = true

                            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                                context,
                                "onAdLoaded Interstitial Normal Admob = ${AdsRemoteConfig.admobInterstitialNormalId}",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Resets the counter shared with the medium loader, not one of its
                            // own.
                            totalTries = 0

                        }
                    })
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Puts fragment into R.id.nav_host_fragment_activity_home and records the change on the back
     * stack, so Back returns to the previous fragment. commit() schedules the change rather than
     * running it, and it throws IllegalStateException once the activity has saved its state. The
     * catch drops that exception, and the old fragment stays on screen.
     */
    private fun loadFragment(mActivity: AppCompatActivity, fragment: Fragment) {
        try {
            Log.d("TAG Fragment", "${mActivity.localClassName} , ${fragment.javaClass}")
            val fragmentManager: FragmentManager = mActivity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.nav_host_fragment_activity_home, fragment
            )
            // A null name gives an unnamed back-stack entry that can be popped but not looked up
            // by name.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows an interstitial before starting cls, trying the medium slot, then the normal slot,
     * then AdManager.interstitialAd when isShowingInterstitialApplovinON_OFF is on. For a chosen
     * source it shows the HUD and posts the matching step after interstitialCountDownMilliSec.
     * With 0 the step still waits for the next turn of the main looper. Example: countdown 2000
     * with a loaded medium ad shows the HUD for two seconds, then the ad, and cls starts when the
     * ad is closed.
     */
    @JvmStatic
    fun showInterstitialAdmobA(activity: AppCompatActivity, cls: Class<*>) {
        // The try covers only choosing a branch and posting. The posted step runs later on the
        // main looper outside it, so an exception inside a step reaches the looper instead of this
        // catch.
        try {
            // Both the slot and its ready flag must be set; each is cleared at a different moment
            // in the callbacks.
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                // The HUD is built only when the countdown is nonzero. Every delayed step calls
                // hud!!.dismiss() under the same check, so the two conditions must stay identical or
                // that step throws on a null hud. The value is read again when the delayed step
                // runs, so a change to interstitialCountDownMilliSec during the wait makes the two
                // checks disagree.
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    // A HUD that cannot be cancelled ignores Back, so it stays until the posted
                    // step dismisses it or the hud setter replaces it.
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    // The window behind the HUD is dimmed by 0.7 on KProgressHUD's 0-to-1 scale.
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                // The lambda keeps activity and cls until it runs. The step reads the slots again
                // at that time, so an ad taken by another flow during the wait is not shown.
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumAdThenOpen(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                // This branch needs all three: a loaded normal ad, its ready flag, and
                // isNormalInterstitialON_OFF. With the flag off, a loaded normal ad is skipped and
                // stays in its slot.
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalAdThenLaunch(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                // The third source is held outside this object. This branch checks
                // AdManager.interstitialAd.isReady(), and the posted step shows that ad through
                // SplashActivity.adManager.
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showAdThenStartActivity(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                // No source is ready. Requests start for the empty slots and cls is launched
                // without waiting, so ads loaded now serve a later call.
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                startActivityAfterDismissingAd(activity, cls)

            }

        } catch (ex: Exception) {
        }

    }

    /**
     * Posted medium step of showInterstitialAdmobA. It shows the ad and starts activity from the
     * dismissal or failure callback, so the launch waits for the ad to close. If the slot was
     * emptied during the countdown, nothing is shown, no callback is attached, and activity is not
     * started.
     */
    private fun showMediumAdThenOpen(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        // show() is called on the ad still in the slot. That slot is emptied only later, in
        // onAdShowedFullScreenContent.
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        // While the slot still holds the ad being shown, this call finds it non-null and makes no
        // request. Reloading happens in the callbacks once the slot has been cleared.
        loadAdInterstitialMediumAdmob(mActivity)
        // The callback is attached through the field, so it goes to whatever ad the slot holds at
        // this moment, the same object show() was just called on.
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    // The next screen is started first, then the shared flags are reset and the
                    // reloads are requested.
                    startActivityAfterDismissingAd(mActivity, activity)
                    SplashActivity.isAdDismissed = true
                    mInterstitialAdMedium = null
                    interstitalShowing = false
                    // The slot was emptied when the ad showed, so this call sends a real request.
                    // The normal ad is requested only if its slot is empty, with no
                    // isNormalInterstitialON_OFF check.
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                }

                // A failed show still starts activity, as a dismissal does. mAdIsLoadingMedium is
                // left true, but the slot is now null, so the dispatchers still skip the medium
                // branch.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    startActivityAfterDismissingAd(mActivity, activity)
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                }

                // Runs while the ad is on screen, before any dismissal.
                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Ad showed fullscreen content.",
                        Toast.LENGTH_LONG
                    ).show()
                    // Emptying the slot and flag here stops any dispatcher from choosing this ad
                    // again. It also lets the reload in onAdDismissedFullScreenContent pass the
                    // loader's null check.
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    // The shared count only grows while it is below interstitialAdLimit. Example:
                    // with limit 3 and count 2, the count becomes 3 and boolAdLimit is set; at
                    // count 3 the check fails and the count stays 3.
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    // Set after the bookkeeping above. It is cleared only by the dismissal
                    // callback, not by a failure.
                    interstitalShowing = true
                }
            }
    }

    /**
     * Third-source step of showInterstitialAdmobInAppA. It starts loads for the empty slots and
     * finishes mActivity first. Then it asks SplashActivity.adManager to show its interstitial on
     * that finishing activity, or to load one if AdManager.interstitialAd is not ready.
     */
    private fun showInAppAdThenFinish(mActivity: AppCompatActivity) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        // finish() only asks the system to close the activity, so mActivity is still usable as the
        // host passed to showInterstitialNow just below.
        mActivity.finish()
        try {
            if (AdManager.interstitialAd.isReady()) {
                // The count is raised here without the interstitialAdLimit check the slot
                // callbacks use, and before the show call. It therefore grows even when
                // SplashActivity.adManager is null and nothing is shown.
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            } else {
                (SplashActivity.adManager)?.loadInterstitial(mActivity)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Normal step of showInterstitialAdmobProDialogA. The dialog stays open under the ad and is
     * dismissed from the dismissal or failure callback. If the slot was emptied during the
     * countdown, no ad is shown and the dialog stays open.
     */
    private fun showNormalAdThenDismissDialog(mActivity: AppCompatActivity, alertDialog: Dialog) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                // The normal slot is reloaded without a condition, and the medium slot only if
                // empty, the reverse of the medium steps.
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    // The dialog is dismissed last, after the flags are reset and the reloads are
                    // requested.
                    alertDialog.dismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    // A failed show closes the dialog the same way a dismissal does.
                    alertDialog.dismiss()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Third-source step of showInterstitialAdmobA. The next activity is started first, and the
     * AdManager ad is then shown from mActivity, the screen being left. Here the count is raised
     * after the show call. This method has no try of its own, and the dispatcher's try does not
     * reach it.
     */
    private fun showAdThenStartActivity(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        startActivityAfterDismissingAd(mActivity, activity)
        // The readiness check goes through AdManager.interstitialAd, while the show and load calls
        // go through SplashActivity.adManager, so a null adManager turns both calls into no-ops.
        if (AdManager.interstitialAd.isReady()) {
            (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            SplashActivity.interstitialShownCount++
        } else {
            (SplashActivity.adManager)?.loadInterstitial(mActivity)
        }
    }

    /**
     * Medium step of showInterstitialAdmobWithFinishA. When the ad is dismissed or fails to show,
     * activity is started and then mActivity is finished, so the old screen closes once the new
     * one has been requested.
     */
    private fun showMediumAdThenLaunchFinish(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    // Unlike showMediumAdThenOpen, the launch here comes after the reloads, and it
                    // is followed by finish().
                    startActivityAfterDismissingAd(mActivity, activity)
                    mActivity.finish()
                }

                // Failure gives the same start-and-finish result as dismissal, so the caller's
                // screen closes even though no ad was seen.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                    mActivity.finish()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Medium step of showInterstitialAdmobProDialogA, matching showNormalAdThenDismissDialog with
     * the two slots swapped. An emptied slot leaves the dialog open.
     */
    private fun showMediumAdThenDismissDialog(mActivity: AppCompatActivity, alertDialog: Dialog) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    // The dialog closes only from these callbacks; while the ad is on screen it
                    // stays under it.
                    alertDialog.dismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    alertDialog.dismiss()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Normal step of showInterstitialAdmobBottomNavigationA. It does not swap the fragment itself.
     * On dismissal or failure it sets HomeActivity.isNav.value to true and stores fragment in
     * fragmentTo, leaving the change to whatever observes isNav. The fallback branches call
     * loadFragment directly instead.
     */
    private fun showNormalAdThenLoadFragment(mActivity: AppCompatActivity, fragment: Fragment) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    // isNav is written before fragmentTo, and the same pair of writes happens on
                    // failure, so the fragment request is handed over whether or not the ad was
                    // seen.
                    HomeActivity.isNav.value = true
                    fragmentTo = fragment
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    HomeActivity.isNav.value = true
                    fragmentTo = fragment
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Normal step of showInterstitialAdmobWithFinishA. It mirrors showMediumAdThenLaunchFinish:
     * activity starts and mActivity finishes from either callback, and an emptied slot means
     * neither happens.
     */
    private fun showNormalAdThenLaunchFinish(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    // start-then-finish order as in the medium variant; the reloads use mActivity
                    // just before it is finished.
                    startActivityAfterDismissingAd(mActivity, activity)
                    mActivity.finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                    mActivity.finish()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Normal step of showInterstitialAdmobA. It mirrors showMediumAdThenOpen with the slots
     * swapped, except that it makes no load call between show() and attaching the callback.
     */
    private fun showNormalAdThenLaunch(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    // As in the medium variant, the next screen starts before the shared flags are
                    // reset.
                    startActivityAfterDismissingAd(mActivity, activity)
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                }

                // A failed show still starts activity, and the normal slot is requested again
                // right after.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    startActivityAfterDismissingAd(mActivity, activity)
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Ad showed fullscreen content.",
                        Toast.LENGTH_LONG
                    ).show()
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Starts activity with an explicit Intent carrying no extras or flags. Every caller in this
     * object passes an activity as mActivity, so the launch joins that activity's task.
     */
    private fun startActivityAfterDismissingAd(mActivity: Context, activity: Class<*>) {
        val intent = Intent(mActivity, activity)
        mActivity.startActivity(intent)
    }

    /**
     * Third-source step of showInterstitialAdmobWithFinishA. It starts activity, finishes
     * mActivity, and then shows the AdManager ad with the finished activity as host, or asks for a
     * load when none is ready.
     */
    private fun runFinishAfterLaunch(mActivity: AppCompatActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        startActivityAfterDismissingAd(mActivity, activity)
        mActivity.finish()
        // The count is raised before the show call and without the interstitialAdLimit check, as
        // in showInAppAdThenFinish. This method has no try around it.
        if (AdManager.interstitialAd.isReady()) {
            SplashActivity.interstitialShownCount++
            (SplashActivity.adManager)?.showInterstitialNow(mActivity)
        } else {
            (SplashActivity.adManager)?.loadInterstitial(mActivity)
        }
    }

    /**
     * Normal step of showInterstitialAdmobBarCodeA. After dismissal or failure it starts activity
     * with value stored under key as a String extra. If the slot was emptied during the countdown,
     * nothing starts.
     */
    private fun showNormalBarCodeAd(
        mActivity: AppCompatActivity,
        activity: Class<*>,
        key: String,
        value: String
    ) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    // Key and value are carried unchanged from the dispatcher into the Intent
                    // extra.
                    startActivityAfterDismissingAdBarCodes(mActivity, activity, key, value)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    startActivityAfterDismissingAdBarCodes(mActivity, activity, key, value)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Medium step of showInterstitialAdmobBarCodeA, matching showNormalBarCodeAd with the slots
     * swapped.
     */
    private fun showMediumBarCodeAd(
        mActivity: AppCompatActivity,
        activity: Class<*>,
        key: String,
        value: String
    ) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingAdBarCodes(mActivity, activity, key, value)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingAdBarCodes(mActivity, activity, key, value)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Third-source step of showInterstitialAdmobBarCodeA. The target activity with its String
     * extra is started first, and the AdManager ad is shown from mActivity afterwards. The try
     * around the AdManager part drops any exception from it.
     */
    private fun showBarCodeAdFallback(
        mActivity: AppCompatActivity,
        activity: Class<*>,
        key: String,
        value: String
    ) {

        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        // The launch comes before the ad here, so the user sees the new screen start even if no ad
        // follows.
        startActivityAfterDismissingAdBarCodes(mActivity, activity, key, value)
        try {

            if (AdManager.interstitialAd.isReady()) {
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            } else {
                (SplashActivity.adManager)?.loadInterstitial(mActivity)
            }

        } catch (ex: Exception) {
        }
    }

    /**
     * Starts activity with one String extra; the started activity can read it with
     * getStringExtra(key). The Intent is built fresh on each call, so no earlier extras carry
     * over.
     */
    private fun startActivityAfterDismissingAdBarCodes(
        mActivity: Context,
        activity: Class<*>,
        key: String,
        value: String
    ) {
        val intent = Intent(mActivity, activity).putExtra(key, value)
        mActivity.startActivity(intent)
    }

    /**
     * Medium step of showInterstitialAdmobInAppA. mActivity is finished only when the ad is
     * dismissed. If the ad fails to show, the callback reloads but leaves the activity open. If
     * the slot was emptied during the countdown, nothing happens at all.
     */
    private fun showMediumInAppAdThenFinish(mActivity: AppCompatActivity) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    // finish() runs last, after the shared flags are reset and the reloads are
                    // requested with mActivity as Context.
                    mActivity.finish()
                }

                // No finish() here, unlike the dismissal path and unlike the fallback branch of
                // showInterstitialAdmobInAppA.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Normal step of showInterstitialAdmobInAppA, with the same rule as the medium one: finish
     * only on dismissal.
     */
    private fun showNormalInAppAdThenFinish(mActivity: AppCompatActivity) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    mActivity.finish()
                }

                // The activity stays open after a failed show; only the reloads happen.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Normal step of showInterstitialAdmobFragmentA. It takes a FragmentActivity and starts
     * activity from either callback without finishing the caller.
     */
    private fun showNormalFragmentAdThenLaunch(mActivity: FragmentActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(mActivity)
        mInterstitialAdNormal?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdNormal = null
                    interstitalShowing = false
                    SplashActivity.isAdDismissed = true
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdNormal = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Normal Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialNormalAdmob(mActivity)
                    if (mInterstitialAdMedium == null) {
                        loadAdInterstitialMediumAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Normal Ad showed fullscreen content.")
                    mInterstitialAdNormal = null
                    mAdIsLoadingNormal = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Medium step of showInterstitialAdmobFragmentA. Unlike most slot steps, it starts activity at
     * once when the slot was emptied during the countdown, so navigation still happens without an
     * ad.
     */
    private fun showMediumFragmentAdThenLaunch(mActivity: FragmentActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        // Checked before show(). When the slot is null the launch happens here, and the show call
        // and callback assignment after it do nothing.
        if (mInterstitialAdMedium == null) startActivityAfterDismissingAd(mActivity, activity)
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingAd(mActivity, activity)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Third-source step of showInterstitialAdmobFragmentA. The cast to AppCompatActivity is
     * evaluated only when SplashActivity.adManager is non-null. It throws ClassCastException for
     * other FragmentActivity types, which the catch drops after the count was already raised. When
     * no ad is ready, this step makes no load request.
     */
    private fun showFragmentAdThenLaunch(mActivity: FragmentActivity, activity: Class<*>) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        // The next screen starts before the AdManager ad is attempted, so a failure below does not
        // block navigation.
        startActivityAfterDismissingAd(mActivity, activity)
        try {
            if (AdManager.interstitialAd.isReady()) {
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity as AppCompatActivity)
            }

        } catch (ex: Exception) {
        }
    }

    /**
     * Third-source step of showInterstitialAdmobSplashA. The target is started with a Boolean
     * extra before the AdManager ad is shown or loaded. The try covers only the AdManager part.
     */
    private fun showSplashAdFallback(
        mActivity: AppCompatActivity,
        activity: Class<*>,
        key: String,
        value: Boolean
    ) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        // Same order as the other third-source steps: launch first, then the ad from the screen
        // being left.
        startActivityAfterDismissingSplash(mActivity, activity, key, value)
        try {
            if (AdManager.interstitialAd.isReady()) {
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            } else {
                (SplashActivity.adManager)?.loadInterstitial(mActivity)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Uses the same source selection as showInterstitialAdmobA, but the action after the ad is
     * finishing activity rather than starting a screen. With no source ready, it requests ads and
     * finishes at once.
     */
    @JvmStatic
    fun showInterstitialAdmobInAppA(activity: AppCompatActivity) {
        try {
            // The medium branch's step finishes the activity only on dismissal, so a show failure
            // leaves the caller open.
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumInAppAdThenFinish(activity) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalInAppAdThenFinish(activity) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showInAppAdThenFinish(activity) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                // In this branch the activity closes immediately, after the load requests have
                // been started with it as Context.
                activity.finish()
                if (isShowingInterstitialVungleON_OFF) {
                }

            }

        } catch (ex: Exception) {
        }

    }

    /**
     * Shows an interstitial before starting cls with value stored as a Boolean extra under type.
     * It has no try, so an exception thrown while choosing a branch or posting reaches the caller.
     * Its normal branch is written inline in the posted lambda rather than as a private step.
     */
    @JvmStatic
    fun showInterstitialAdmobSplashA(
        activity: AppCompatActivity,
        cls: Class<*>,
        type: String,
        value: Boolean
    ) {

        // Same medium test as the other dispatchers; the posted step launches cls even when the
        // slot has been emptied during the countdown.
        if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                showMediumSplashAd(activity, cls, type, value)
            }, interstitialCountDownMilliSec.toLong())

        } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            // Inline normal step: same sequence as showNormalBarCodeAd, but the extra is a Boolean
            // passed through startActivityAfterDismissingSplash.
            Handler(Looper.getMainLooper()).postDelayed({

                if (interstitialCountDownMilliSec != 0) hud!!.dismiss()
                // If the normal slot was emptied during the countdown, nothing is shown and cls is
                // not started. The medium step of this dispatcher launches cls in that case.
                if (mInterstitialAdNormal != null) mInterstitialAdNormal?.show(activity)
                // The callback captures activity, cls, type and value from the dispatcher's
                // parameters.
                mInterstitialAdNormal?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Medium Ad was dismissed.")
                            mInterstitialAdNormal = null
                            interstitalShowing = false
                            SplashActivity.isAdDismissed = true
                            loadAdInterstitialNormalAdmob(activity)
                            if (mInterstitialAdMedium == null) {
                                loadAdInterstitialMediumAdmob(activity)
                            }
                            // The launch is the last step of dismissal, after the reloads.
                            startActivityAfterDismissingSplash(activity, cls, type, value)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.d(TAG, "Ad failed to show.")
                            mInterstitialAdNormal = null
                            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                                activity,
                                "Normal Interstitial ad failed to show",
                                Toast.LENGTH_LONG
                            ).show()
                            loadAdInterstitialNormalAdmob(activity)
                            if (mInterstitialAdMedium == null) {
                                loadAdInterstitialMediumAdmob(activity)
                            }
                            startActivityAfterDismissingSplash(activity, cls, type, value)
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "Normal Ad showed fullscreen content.")
                            mInterstitialAdNormal = null
                            mAdIsLoadingNormal = false
                            Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                            SplashActivity.isAdDismissed = false
                            if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                                boolAdLimit = true
                                SplashActivity.interstitialShownCount++
                            }
                            interstitalShowing = true
                        }
                    }
            }, interstitialCountDownMilliSec.toLong())
        } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
            // The third-source step launches cls first and then shows the AdManager ad from
            // activity.
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { showSplashAdFallback(activity, cls, type, value) },
                interstitialCountDownMilliSec.toLong()
            )
        } else {
            // No source is ready. Ads are requested and cls is started at once with the Boolean
            // extra.
            loadAdInterstitialMediumAdmob(activity)
            if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
            startActivityAfterDismissingSplash(activity, cls, type, value)
            if (isShowingInterstitialVungleON_OFF) {
            }

        }

    }

    /**
     * Starts activity with one Boolean extra; the started activity can read it with
     * getBooleanExtra(key, default), which returns the default when the extra is absent.
     */
    private fun startActivityAfterDismissingSplash(
        mActivity: Context,
        activity: Class<*>,
        key: String,
        value: Boolean
    ) {
        val intent = Intent(mActivity, activity).putExtra(key, value)
        mActivity.startActivity(intent)
    }

    /**
     * Medium step of showInterstitialAdmobSplashA. When the slot is empty at run time, it starts
     * activity right away. Otherwise the launch comes from the ad's dismissal or failure callback.
     */
    private fun showMediumSplashAd(
        mActivity: AppCompatActivity,
        activity: Class<*>,
        key: String,
        value: Boolean
    ) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        // Checked before show(), as in showMediumFragmentAdThenLaunch, so an emptied slot still
        // leads to the launch.
        if (mInterstitialAdMedium == null) startActivityAfterDismissingSplash(mActivity, activity, key, value)
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingSplash(mActivity, activity, key, value)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    startActivityAfterDismissingSplash(mActivity, activity, key, value)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Shows an interstitial before a fragment change in the home activity. Both slot branches hand
     * the change off through HomeActivity.isNav and fragmentTo once the ad closes. The
     * third-source branch and the no-source branch call loadFragment directly.
     */
    @JvmStatic
    fun showInterstitialAdmobBottomNavigationA(
        activity: AppCompatActivity,
        fragment: Fragment
    ) {
        try {
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumAdThenLoadFragment(activity, fragment) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalAdThenLoadFragment(activity, fragment) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                // This step swaps the fragment first and then shows the AdManager ad, unlike the
                // slot branches, which wait for the ad to close.
                Handler(Looper.getMainLooper()).postDelayed(
                    { loadFragmentAfterAdBody(activity, fragment) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                // No source is ready. Loads are requested and the fragment is swapped at once
                // through loadFragment.
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                loadFragment(activity, fragment)
                if (isShowingInterstitialVungleON_OFF) {
                }

            }

        } catch (ex: Exception) {
        }
    }

    /**
     * Medium step of showInterstitialAdmobBottomNavigationA, matching showNormalAdThenLoadFragment
     * with the slots swapped. If the slot was emptied during the countdown, isNav is not set and
     * fragmentTo is unchanged.
     */
    private fun showMediumAdThenLoadFragment(mActivity: AppCompatActivity, fragment: Fragment) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        if (mInterstitialAdMedium != null) mInterstitialAdMedium?.show(mActivity)
        mInterstitialAdMedium?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Medium Ad was dismissed.")
                    mInterstitialAdMedium = null
                    SplashActivity.isAdDismissed = true
                    interstitalShowing = false
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    // Set in both callbacks, so the fragment change is requested whether the ad
                    // closed or failed to show.
                    HomeActivity.isNav.value = true
                    fragmentTo = fragment
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mInterstitialAdMedium = null
                    if (AdsRemoteConfig.toastForAds) Toast.makeText(
                        mActivity,
                        "Medium Interstitial ad failed to show",
                        Toast.LENGTH_LONG
                    ).show()
                    loadAdInterstitialMediumAdmob(mActivity)
                    if (mInterstitialAdNormal == null) {
                        loadAdInterstitialNormalAdmob(mActivity)
                    }
                    HomeActivity.isNav.value = true
                    fragmentTo = fragment
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Medium Ad showed fullscreen content.")
                    mInterstitialAdMedium = null
                    mAdIsLoadingMedium = false
                    Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
                    SplashActivity.isAdDismissed = false
                    if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                        boolAdLimit = true
                        SplashActivity.interstitialShownCount++
                    }
                    interstitalShowing = true
                }
            }
    }

    /**
     * Third-source step of showInterstitialAdmobBottomNavigationA. The fragment is swapped through
     * loadFragment before the AdManager ad is shown or loaded. Only the AdManager part is inside
     * this try, since loadFragment has its own.
     */
    private fun loadFragmentAfterAdBody(mActivity: AppCompatActivity, fragment: Fragment) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        loadFragment(mActivity, fragment)
        try {

            // Count raised before the show call and without the limit check, as in the other
            // third-source steps.
            if (AdManager.interstitialAd.isReady()) {
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            } else {
                (SplashActivity.adManager)?.loadInterstitial(mActivity)
            }

        } catch (ex: Exception) {
        }

    }

    /**
     * Shows an interstitial before starting cls and finishing activity. Every branch ends in
     * start-then-finish, except a slot step whose ad was taken during the countdown, which does
     * neither.
     */
    @JvmStatic
    fun showInterstitialAdmobWithFinishA(activity: AppCompatActivity, cls: Class<*>) {
        try {
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumAdThenLaunchFinish(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalAdThenLaunchFinish(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { runFinishAfterLaunch(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                startActivityAfterDismissingAd(activity, cls)
                // Finish comes after the launch request, so the new screen is already queued when
                // this one closes.
                activity.finish()
                if (isShowingInterstitialVungleON_OFF) {
                }

            }

        } catch (ex: Exception) {
        }

    }

    /**
     * Shows an interstitial before starting cls with value stored as a String extra under type.
     * Like showInterstitialAdmobSplashA it has no try, so exceptions thrown while choosing or
     * posting reach the caller.
     */
    @JvmStatic
    fun showInterstitialAdmobBarCodeA(
        activity: AppCompatActivity,
        cls: Class<*>,
        type: String,
        value: String
    ) {

        // Both slot steps launch cls only from the ad callbacks, so an emptied slot during the
        // countdown leaves the user on this screen.
        if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { showMediumBarCodeAd(activity, cls, type, value) },
                interstitialCountDownMilliSec.toLong()
            )

        } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { showNormalBarCodeAd(activity, cls, type, value) },
                interstitialCountDownMilliSec.toLong()
            )
        } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
            if (interstitialCountDownMilliSec != 0) {
                hud = KProgressHUD(activity)
                hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                hud?.setLabel(headingFirstText)
                hud?.setDetailsLabel(headingSecondText)
                hud?.setCancellable(false)
                hud?.setAnimationSpeed(2)
                hud?.setDimAmount(0.7f)
                hud?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { showBarCodeAdFallback(activity, cls, type, value) },
                interstitialCountDownMilliSec.toLong()
            )
        } else {
            loadAdInterstitialMediumAdmob(activity)
            if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
            // No source is ready: the target starts right away with its String extra while the
            // loads run.
            startActivityAfterDismissingAdBarCodes(activity, cls, type, value)
            if (isShowingInterstitialVungleON_OFF) {
            }

        }

    }


    /**
     * Takes a FragmentActivity rather than an AppCompatActivity. The HUD and posted steps need
     * only that, except the third-source step, which casts back to AppCompatActivity for
     * SplashActivity.adManager.
     */
    @JvmStatic
    fun showInterstitialAdmobFragmentA(activity: FragmentActivity, cls: Class<*>) {
        try {
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                // The medium step launches cls even when its slot has been emptied during the
                // countdown; the normal step does not.
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumFragmentAdThenLaunch(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalFragmentAdThenLaunch(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showFragmentAdThenLaunch(activity, cls) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                // The caller is not finished on this branch, matching the ad branches of this
                // dispatcher.
                startActivityAfterDismissingAd(activity, cls)
                if (isShowingInterstitialVungleON_OFF) {
                }
            }

        } catch (_: Exception) {
        }

    }

    /**
     * Third-source step of showInterstitialAdmobProDialogA. The dialog is closed first, and then
     * the AdManager ad is shown from mActivity, or a load is requested when none is ready.
     */
    private fun dismissDialogAfterAdBody(mActivity: AppCompatActivity, alertDialog: Dialog) {
        if ((interstitialCountDownMilliSec != 0)) hud!!.dismiss()
        loadAdInterstitialMediumAdmob(mActivity)
        if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(mActivity)
        // The dialog closes before the ad appears, the opposite order of the slot steps, which
        // close it from the ad callbacks.
        alertDialog.dismiss()
        try {

            if (AdManager.interstitialAd.isReady()) {
                SplashActivity.interstitialShownCount++
                (SplashActivity.adManager)?.showInterstitialNow(mActivity)
            } else {
                (SplashActivity.adManager)?.loadInterstitial(mActivity)
            }
        } catch (ex: Exception) {
        }
    }


//__________________________________Open App Methods________________________________________________

    fun loadOpenInterstitial(context: Context) {
        val adRequest = AdRequest.Builder().build()
        // Requests an ad for openInterstitialId unless BillingManager.billingReady is true, in
        // which case it only logs. It does not check openInterstitial and has no try, so each call
        // starts a new request. InterstitialLoadCallback stores the result.
        if (BillingManager.billingReady) {
            Log.d("cant load ad", "in app purchased")
        } else {
            // A new InterstitialLoadCallback is made per request and keeps context so a failure
            // can call back into this method.
            InterstitialAd.load(
                context,
                AdsRemoteConfig.openInterstitialId.toString(),
                adRequest,
                InterstitialLoadCallback(context)
            )
        }

    }


    /**
     * Shows the open ad with InterstitialMediumCallback attached before show(), so the callbacks
     * reload the open ad and update the shared flags with no navigation. With no ad, or with
     * billingReady true, it requests one and sets interstitalShowing false.
     */
    fun showOpenInterstitial(activity: Activity) {
        if (openInterstitial != null && !BillingManager.billingReady) {
            openInterstitial?.fullScreenContentCallback =
                InterstitialMediumCallback(activity)
            openInterstitial?.show(activity)
        } else {
            // With billingReady true this load request only logs, so nothing changes apart from
            // the flag below.
            loadOpenInterstitial(activity)
            interstitalShowing = false
        }

    }

    /**
     * Shows the open ad on context with InterstitialRestartCallback, which finishes context and
     * starts activity's Intent once the ad closes or fails to show. With no ad there is no
     * restart; it only requests a load and sets interstitalShowing false.
     */
    fun showOpenInterstitial(context: AppCompatActivity, activity: Activity) {
        if (openInterstitial != null && !BillingManager.billingReady) {
            // The callback reads activity.intent now, at construction, not when the ad closes.
            openInterstitial?.fullScreenContentCallback =
                InterstitialRestartCallback(context, activity)
            openInterstitial?.show(context)
        } else {
            loadOpenInterstitial(context)
            interstitalShowing = false
        }

    }

    /**
     * Load callback for the open-interstitial flow. It stores the loaded ad in the enclosing
     * object's openInterstitial and keeps the Context so a failure can retry through
     * loadOpenInterstitial.
     */
    class InterstitialLoadCallback : InterstitialAdLoadCallback {

        private var mContext: Context? = null

        constructor(context: Context) : super() {
            mContext = context

        }

        /**
         * Replaces whatever openInterstitial held. The failure counter is not reset here.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            openInterstitial = ad
            Log.d("TAG Ad Loaded", "Ad Loaded")
        }

        /**
         * With maxTries 1, the first failure raises the count to 1, then 1 < 1 is false, so no
         * retry is made. Because success never resets the count, every later failure is also not
         * retried.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            totalTriesOpenInterstitial += 1
            Log.d("TAG OnAdFailedToLoad", "${adError.message}")
            if (totalTriesOpenInterstitial < maxTries) {
                mContext?.let { loadOpenInterstitial(it) }
            }
        }
    }

    /**
     * Full-screen callback for showOpenInterstitial(activity). It keeps the same show bookkeeping
     * as the slot callbacks and reloads the open ad on dismissal or failure. The failure path
     * changes neither interstitalShowing nor isAdDismissed.
     */
    class InterstitialMediumCallback : FullScreenContentCallback {

        private var mActivity: Activity? = null

        constructor(mActivity: Activity) : super() {
            this.mActivity = mActivity
        }

        override fun onAdClicked() {
            super.onAdClicked()

        }

        /**
         * Clears the slot again, after onAdShowedFullScreenContent has already done so, and
         * requests the next open ad using the stored activity as Context.
         */
        override fun onAdDismissedFullScreenContent() {
            Log.d("TAG", "onAdDismissedFullScreenContent: ")
            openInterstitial = null
            SplashActivity.isAdDismissed = true
            interstitalShowing = false
            mActivity?.let { loadOpenInterstitial(it) }
        }

        /**
         * Only the slot is cleared and a reload requested; the shared flags keep the values they
         * had before the show attempt.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            openInterstitial = null
            mActivity?.let { loadOpenInterstitial(it) }
        }

        override fun onAdImpression() {
            super.onAdImpression()

        }

        /**
         * Clearing the slot as soon as the ad is on screen means a second showOpenInterstitial
         * call during display finds null and loads instead of reusing this ad.
         */
        override fun onAdShowedFullScreenContent() {
            openInterstitial = null
            Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
            SplashActivity.isAdDismissed = false
            if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                boolAdLimit = true
                SplashActivity.interstitialShownCount++
            }
            interstitalShowing = true
        }
    }

    /**
     * Callback for showOpenInterstitial(context, activity). On dismissal or failure it finishes
     * mActivityS and starts the Intent captured from splashActivity, then requests the next open
     * ad with mActivityS as Context.
     */
    class InterstitialRestartCallback : FullScreenContentCallback {

        private var mActivityS: AppCompatActivity? = null
        /**
         * Assigned in the constructor, so it is set before any callback reads it. It is the Intent
         * object splashActivity held at that time, so a later setIntent on that activity is not
         * seen here.
         */
        private lateinit var mIntent: Intent

        constructor(mActivity: AppCompatActivity, splashActivity: Activity) : super() {
            this.mActivityS = mActivity
            mIntent = splashActivity.intent
        }

        override fun onAdClicked() {
            super.onAdClicked()
            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                mActivityS,
                "onAdClicked",
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Runs after onAdShowedFullScreenContent has already cleared the slot and counted the
         * show.
         */
        override fun onAdDismissedFullScreenContent() {
            openInterstitial = null
            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                mActivityS,
                "onAdDismissedFullScreenContent",
                Toast.LENGTH_SHORT
            ).show()
            SplashActivity.isAdDismissed = true
            interstitalShowing = false
            // finish() comes before startActivity(). When both constructor arguments are the same
            // activity, this reopens it with the Intent it was launched with.
            mActivityS?.finish()
            mActivityS?.startActivity(mIntent)
            // The reload uses the activity just finished as its Context.
            mActivityS?.let { loadOpenInterstitial(it) }
        }

        /**
         * openInterstitial is cleared here, and the restart still happens as on dismissal.
         */
        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)
            openInterstitial = null
            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                mActivityS,
                "onAdFailedToShowFullScreenContent",
                Toast.LENGTH_SHORT
            ).show()
            mActivityS?.finish()
            mActivityS?.startActivity(mIntent)
            mActivityS?.let { loadOpenInterstitial(it) }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                mActivityS,
                "onAdImpression",
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * The toast runs first; then the same show bookkeeping as InterstitialMediumCallback,
         * including the interstitialAdLimit check.
         */
        override fun onAdShowedFullScreenContent() {
            if (AdsRemoteConfig.toastForAds) Toast.makeText(
                mActivityS,
                "onAdShowedFullScreenContent",
                Toast.LENGTH_SHORT
            ).show()

            openInterstitial = null
            Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
            SplashActivity.isAdDismissed = false
            if (SplashActivity.interstitialShownCount < interstitialAdLimit) {
                boolAdLimit = true
                SplashActivity.interstitialShownCount++
            }
            interstitalShowing = true
        }
    }

    /**
     * Shows an interstitial before closing dialog, which stays on screen during the HUD and, in
     * the slot branches, during the ad. With no source ready, it requests ads and dismisses the
     * dialog at once.
     */
    @JvmStatic
    fun showInterstitialAdmobProDialogA(activity: AppCompatActivity, dialog: Dialog) {
        try {
            if ((mInterstitialAdMedium != null) && mAdIsLoadingMedium) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showMediumAdThenDismissDialog(activity, dialog) },
                    interstitialCountDownMilliSec.toLong()
                )

            } else if ((mInterstitialAdNormal != null) && mAdIsLoadingNormal && isNormalInterstitialON_OFF) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { showNormalAdThenDismissDialog(activity, dialog) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else if (isShowingInterstitialApplovinON_OFF && AdManager.interstitialAd.isReady()) {
                if (interstitialCountDownMilliSec != 0) {
                    hud = KProgressHUD(activity)
                    hud?.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    hud?.setLabel(headingFirstText)
                    hud?.setDetailsLabel(headingSecondText)
                    hud?.setCancellable(false)
                    hud?.setAnimationSpeed(2)
                    hud?.setDimAmount(0.7f)
                    hud?.show()
                }
                // The third-source step dismisses the dialog before showing the AdManager ad,
                // unlike the two slot steps above.
                Handler(Looper.getMainLooper()).postDelayed(
                    { dismissDialogAfterAdBody(activity, dialog) },
                    interstitialCountDownMilliSec.toLong()
                )
            } else {
                loadAdInterstitialMediumAdmob(activity)
                if (isNormalInterstitialON_OFF) loadAdInterstitialNormalAdmob(activity)
                // No source is ready: the dialog is dismissed right after the load requests are
                // started.
                dialog.dismiss()
                if (isShowingInterstitialVungleON_OFF) {
                }
            }

        } catch (_: Exception) {
        }

    }

}
