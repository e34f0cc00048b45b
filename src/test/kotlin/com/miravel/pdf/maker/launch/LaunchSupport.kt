package com.miravel.pdf.maker.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.cleaner.tabs.ImageSaver
import com.itsxtt.patternlock.PatternLockView
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.IntroScreenActivity
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's side of a launch: what Android does between the app's own screens. */
object Host {
    val app get() = RuntimeEnvironment.getApplication()

    private val running = ArrayList<ActivityController<out Activity>>()

    /**
     * Process-wide state a fresh process starts with (statics outlive a test in one JVM); the
     * screens of an earlier run are closed, so none of them still observes shared LiveData.
     */
    fun freshProcess() {
        running.forEach { runCatching { it.pause().stop().destroy() } }
        running.clear()
        // Nor does a Home that another test left resumed still wait for a tab's fragment.
        @Suppress("UNCHECKED_CAST")
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(HomeActivity.isNav) as Iterable<Map.Entry<Observer<in Boolean>, Any>>
        observers.map { it.key }.forEach { HomeActivity.isNav.removeObserver(it) }
        MyCustomApplication.shownOnce = false
        ads_config.BillingManager.billingReady = false
        SplashActivity.purchasedItems.clear()
        ImageSaver.openedFromApp = false
        SplashActivity.adManager = null
        SplashActivity.adPending = null
        SplashActivity.interstitialTimerDone = false
        preferences.ViewFinder.prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    }

    /** The app as installed from Play, so the unknown-store notice is not due. */
    fun installedFromPlay() {
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /** The preferences file the launch and lock screens share. */
    fun lockPrefs() = app.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)

    /** The launcher's intent: the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity an intent names, as the system would, and lets its first frame run. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        running.add(controller)
        idle()
        return controller.get()
    }

    /** The screen the app asked for last (what the user now sees), or null; the list is emptied. */
    fun lastStarted(): Intent? {
        val last = shadowOf(app).nextStartedActivity
        shadowOf(app).clearNextStartedActivities()
        return last
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Lets [millis] of screen time pass frame by frame, drawing the window as the display would
     * (animations that advance in draw, such as a pager's page scroll, need the frames).
     */
    fun frames(activity: Activity, millis: Long) {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) {
            advance(16)
            decor.draw(canvas)
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().replace('\n', ' ').trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** A finger drawn through the pattern dots (0..8, row by row), lifted at the last one. */
    fun draw(view: PatternLockView, dots: List<Int>) {
        val cell = minOf(view.width, view.height) / 3f
        val left = (view.width - cell * 3) / 2f
        val top = (view.height - cell * 3) / 2f
        fun x(id: Int) = left + cell * (id % 3 + 0.5f)
        fun y(id: Int) = top + cell * (id / 3 + 0.5f)
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, id: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x(id), y(id), 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, dots.first()))
        dots.drop(1).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, dots.last()))
        idle()
    }
}

/** A user going through the launch flow from the launcher, as far as Home. */
object Tour {
    /** Starts the app from the launcher and follows it screen by screen; returns the screens reached. */
    fun launch(log: (String) -> Unit = {}): List<Activity> {
        val screens = ArrayList<Activity>()
        var intent: Intent? = Host.launcherIntent()
        while (intent != null && screens.size < 12) {
            val activity = Host.start(intent)
            screens.add(activity)
            show(activity, log)
            if (activity is HomeActivity) break
            if (!act(activity, log)) break
            intent = Host.lastStarted()
        }
        return screens
    }

    private fun show(activity: Activity, log: (String) -> Unit) {
        log("== " + activity.javaClass.simpleName)
        Host.visibleTexts(activity).forEach { log("   | $it") }
    }

    /** What the user does on each launch screen; false on a screen the tour does not know. */
    private fun act(activity: Activity, log: (String) -> Unit): Boolean {
        when (activity) {
            is SplashActivity -> {
                log("   (waits for the start button)")
                Host.advance(6000)
                show(activity, log)
                log("   (taps ${activity.binding.shimmerButton.text})")
                activity.binding.shimmerButton.performClick()
            }
            is PermissionsActivity -> {
                log("   (taps Allow)")
                activity.findViewById<View>(R.id.b_allow).performClick()
                val asked = shadowOf(activity).lastRequestedPermission
                if (asked != null) {
                    // The system's permission dialog: the user grants everything asked.
                    log("   (grants " + asked.requestedPermissions.joinToString { it.substringAfterLast('.') } + ")")
                    shadowOf(Host.app).grantPermissions(*asked.requestedPermissions)
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                }
            }
            is IntroScreenActivity -> {
                for (page in activity.layouts.indices) {
                    log("   (taps ${activity.btnNext!!.text})")
                    activity.btnNext!!.performClick()
                    Host.frames(activity, 1000)
                    if (page < activity.layouts.size - 1) show(activity, log)
                }
            }
            is InAppActivity3 -> {
                Host.advance(10000)
                val close = listOf(activity.viewBinding.slotOne, activity.viewBinding.slotTwo).first { it.isShown }
                log("   (taps the close mark)")
                close.performClick()
            }
            else -> return false
        }
        // Time for whatever the screen shows on its way out (an interstitial, its countdown).
        Host.advance(5000)
        return true
    }
}
