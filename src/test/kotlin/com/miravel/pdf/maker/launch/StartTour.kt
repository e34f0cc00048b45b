package com.miravel.pdf.maker.launch

import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs the app from the manifest's launcher as Android would and takes a first-time
 * user through the launch flow (splash, permissions, intro, paywall) to Home, printing each screen
 * reached with its visible texts. Run with: mvn -B test -Dtest=StartTour
 */
@RunWith(RobolectricTestRunner::class)
class StartTour {
    @Test
    fun firstLaunchToHome() {
        Host.freshProcess()
        Host.installedFromPlay()
        val screens = Tour.launch(::println)
        assertTrue("Home reached", screens.last() is HomeActivity)
    }
}
