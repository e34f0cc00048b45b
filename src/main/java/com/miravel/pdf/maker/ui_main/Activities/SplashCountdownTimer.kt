package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.romainpiel.shimmer.ShimmerButton

import ads_config.AdsRemoteConfig

/**
 * [SplashCountdownTimer]
 *
 * Custom countdown timer for the SplashActivity.
 * Waits for a fixed duration (3 seconds) and then either redirects to [UnKnownStore]
 * or reveals the start button of the splash screen.
 *
 * @param activity Reference to the hosting [SplashActivity] for UI updates and navigation.
 */
class SplashCountdownTimer(private val activity: SplashActivity) :
    CountDownTimer(3000, 100) {

    /**
     * Called on each tick of the countdown. Currently unused.
     *
     * @param millisUntilFinished The amount of time remaining until the countdown completes.
     */
    override fun onTick(millisUntilFinished: Long) {
        // No real-time logic needed
    }

    /**
     * Called when the countdown finishes.
     * Unless the install check is skipped or unknown installs are allowed by the config,
     * it opens [UnKnownStore] and closes the splash screen.
     * Otherwise, once the app is ready, it:
     * - Hides the splash content and logo
     * - Shows the button container
     * - Hides the progress views
     * - Starts the shimmer and shows the start button
     */
    override fun onFinish() {
        // The redirect happens only when both flags are false; either one being true lets the
        // splash continue.
        if (!activity.skipInstallCheck && !AdsRemoteConfig.unknownInstall) {
            // This shared flag ends false only on the redirect path and true on every other path.
            SplashActivity.unknownInstallStatus = false
            Intent(activity, UnKnownStore::class.java).also {
                activity.startActivity(it)
            }
            // The return keeps the button setup below from running on a finishing activity.
            activity.finish()
            return
        }
        SplashActivity.unknownInstallStatus = true

        // Until the remote config is fetched, onFinish changes no views.
        if (AdsRemoteConfig.adsFetchSucceeded) {
            with(activity.binding) {
                splashContent.isVisible = false
                splashLogo.isVisible = false
                splashButtonContainer.isVisible = true

                if ((progressBar as ProgressBar).isVisible) (progressBar as ProgressBar).isVisible = false
                if (errorView.isVisible) errorView.isVisible = false
                // The shimmer starts only while the button is gone, so an already visible button
                // is not restarted.
                if ((shimmerButton as ShimmerButton).isGone) {
                    activity.shimmerHelper.start(shimmerButton as ShimmerButton)
                    (shimmerButton as ShimmerButton).isVisible = true
                }
            }
        }
    }
}
