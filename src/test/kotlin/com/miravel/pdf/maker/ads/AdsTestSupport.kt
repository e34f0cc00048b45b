package com.miravel.pdf.maker.ads

import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Lets the background starts (billing, remote config) post their answers until [done]. */
fun settle(done: () -> Boolean) {
    var tries = 0
    while (!done() && tries++ < 300) {
        Thread.sleep(10)
        idle()
    }
}

/**
 * The program's start: the Application (made by Robolectric) has begun billing and remote config
 * on its IO coroutines; the launcher screen sets up the shared ad state. Returns once the
 * Application's own billing client is connected and the plans' details have come in.
 */
fun startApp(): SplashActivity {
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    settle { BillingManager.appContext === app }
    Thread.sleep(50)
    settle {
        BillingManager.billingClient?.isReady == true && BillingManager.connected &&
            BillingManager.launchDetails != null && BillingManager.subsDetailsD != null &&
            AdsRemoteConfig.adsFetchSucceeded
    }
    return splash
}
