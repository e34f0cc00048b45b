/*
 * Robolectric tests drive the app's launch flow from the launcher: the first and repeat launch
 * order, the redirect of a sideloaded copy, the pattern lock with its security answers, the bottom
 * tabs, the language picker from three entry points, and the push notification. Screens are not
 * opened by the framework; a test reads the intent of the latest start through Host.lastStarted,
 * which returns null when nothing was started, and brings it up with Host.start. setUp calls
 * Host.freshProcess and Host.installedFromPlay before every test. restoreLocale sets the default
 * locale back to English after every test.
 */
package com.miravel.pdf.maker.launch

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads_config.AdsRemoteConfig
import com.google.firebase.messaging.RemoteMessage
import com.itsxtt.patternlock.PatternLockView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.firebase.MyFirebaseMessagingService
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.PatternLockActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.QuestionsActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.UnlockActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** J1, J2, J3, J5, J8: the launch from the launcher, the lock, the tabs, the language and the push. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() {
        Host.freshProcess()
        Host.installedFromPlay()
    }

    @After
    fun restoreLocale() {
        // The language tests switch the JVM default locale to French or German, and without this
        // reset later tests would run in that locale.
        Locale.setDefault(Locale.ENGLISH)
    }

    /**
     * Simple class names let a launch be checked against a plain list of strings, including
     * screens this file does not import, such as IntroScreenActivity.
     */
    private fun names(screens: List<Any>) = screens.map { it.javaClass.simpleName }

    @Test
    fun secondLaunchSkipsIntroAndPaywall() {
        assertEquals(
            listOf("SplashActivity", "PermissionsActivity", "IntroScreenActivity", "InAppActivity3", "HomeActivity"),
            names(Tour.launch())
        )
        // The onboarding flag written by the first launch is read from the same lock preferences
        // after the next freshProcess, and that second run goes straight from permissions to Home.
        assertTrue(Host.lockPrefs().getBoolean("visitedOnBoard", false))

        Host.freshProcess()
        assertEquals(listOf("SplashActivity", "PermissionsActivity", "HomeActivity"), names(Tour.launch()))
    }

    @Test
    fun sideloadedCopyIsSentToTheStoreNotice() {
        // The installer is set to the package installer rather than the store, which marks this
        // copy as sideloaded.
        shadowOf(Host.app.packageManager).setInstallSourceInfo(Host.app.packageName,
            "com.google.android.packageinstaller", "com.google.android.packageinstaller")
        // This config value is shared by every test in the JVM, so the finally block puts it back
        // to true even when an assertion fails.
        AdsRemoteConfig.unknownInstall = false
        try {
            val splash = Host.start(Host.launcherIntent())
            // After 3100 ms of simulated time the splash is already finishing and has started the
            // notice screen.
            Host.advance(3100)
            assertTrue(splash.isFinishing)
            val notice = Host.start(Host.lastStarted()!!)
            assertEquals("UnKnownStore", notice.javaClass.simpleName)
            notice.findViewById<View>(R.id.unknown_store_install).performClick()
            // The install button opens the store listing for the app's own package.
            assertEquals("market://details?id=com.miravel.pdf.maker", Host.lastStarted()!!.dataString)
        } finally {
            AdsRemoteConfig.unknownInstall = true
        }
    }

    @Test
    fun savedPatternIsAskedAtLaunchAndAWrongOneRefused() {
        // The pattern is stored as the toString of a list of grid cell indices, the same form the
        // setup flow writes below, so the launch stops at UnlockActivity and skips permissions.
        Host.lockPrefs().edit().putString("pattern", "[0, 1, 2, 5, 8]").commit()

        val screens = Tour.launch()
        assertEquals(listOf("SplashActivity", "UnlockActivity"), names(screens))
        val unlock = screens.last() as UnlockActivity
        val grid = unlock.findViewById<PatternLockView>(R.id.patternLockView)

        // This path starts and ends on the same cells as the saved one but differs in between, so
        // it is refused with a toast, nothing is started and the unlock screen stays open.
        Host.draw(grid, listOf(0, 3, 6, 7, 8))
        assertEquals("Invalid", ShadowToast.getTextOfLatestToast())
        assertNull(Host.lastStarted())
        assertFalse(unlock.isFinishing)

        Host.draw(grid, listOf(0, 1, 2, 5, 8))
        val next = Host.lastStarted()!!
        // The correct pattern continues to the paywall with goHome set, and the unlock screen
        // closes itself.
        assertEquals(InAppActivity3::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("goHome", false))
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun lockSetDrawnTwiceWithAnswersThenForgotChecksThem() {
        // Settings > app lock > pattern switch.
        val lock = Host.start(Intent(Host.app, FingerPrintLockActivity::class.java))
        lock.findViewById<View>(R.id.patternSwitch).performClick()
        // The setup screen is started from the switch's intent; after the first drawing it starts
        // a second copy of itself that asks for the repeat.
        val first = Host.start(Host.lastStarted()!!) as PatternLockActivity
        Host.draw(first.findViewById(R.id.patternLockView), listOf(2, 4, 6))
        val repeat = Host.start(Host.lastStarted()!!) as PatternLockActivity
        assertEquals(repeat.getString(R.string.repeat_pattern), repeat.findViewById<TextView>(R.id.setTV).text.toString())

        // The repeat differs only in its last cell, which is enough for the mismatch toast and for
        // no screen to be started.
        Host.draw(repeat.findViewById(R.id.patternLockView), listOf(2, 4, 8))
        assertEquals(repeat.getString(R.string.pattern_not_same), ShadowToast.getTextOfLatestToast())
        assertNull(Host.lastStarted())
        Host.draw(repeat.findViewById(R.id.patternLockView), listOf(2, 4, 6))
        val questions = Host.start(Host.lastStarted()!!) as QuestionsActivity
        // Fills the three answer fields, saves, and gives 3000 ms of simulated time for the screen
        // to move on.
        fun answer(q: QuestionsActivity, vararg a: String) {
            q.getBinding().petNameInput.setText(a[0])
            q.getBinding().nickNameInput.setText(a[1])
            q.getBinding().teacherNameInput.setText(a[2])
            q.getBinding().saveButton.performClick()
            Host.advance(3000)
        }
        answer(questions, "Rex", "Bo", "Ms Lee")
        // Once the answers are saved, the pattern drawn twice is in the lock preferences in the
        // same list form that the unlock test seeds.
        assertEquals("[2, 4, 6]", Host.lockPrefs().getString("pattern", null))
        // The result is dropped; only the call's effect on later lastStarted calls matters here.
        Host.lastStarted()

        // The next launch asks for it; "forgot" goes through the answers.
        val unlock = Tour.launch().last() as UnlockActivity
        unlock.findViewById<View>(R.id.forgetPassword).performClick()
        val forget = Host.start(Host.lastStarted()!!) as QuestionsActivity
        // Two answers match but the third differs in one word, which is enough for the
        // wrong-answer toast, and nothing is started.
        answer(forget, "Rex", "Bo", "Mr Lee")
        assertEquals(forget.getString(R.string.wrong_ans), ShadowToast.getTextOfLatestToast())
        assertNull(Host.lastStarted())
        answer(forget, "Rex", "Bo", "Ms Lee")
        val reset = Host.lastStarted()!!
        assertEquals(PatternLockActivity::class.java.name, reset.component!!.className)
        // Only when all three answers match does the flow reach pattern setup, with the forget
        // flag set.
        assertTrue(reset.getBooleanExtra("forget", false))
    }

    @Test
    fun tabChangeSwapsTheFragment() {
        val home = Host.start(Intent(Host.app, HomeActivity::class.java)) as HomeActivity
        // Reads whichever fragment the nav host shows at the moment.
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home)
        assertTrue(shown() is ScanFragment)
        val tabs = listOf(
            R.id.navigation_tools to TalreNixFragment::class.java,
            R.id.navigation_more to MoreFragment::class.java,
            R.id.navigation_settings to SettingsFragment::class.java,
            R.id.navigation_scan to ScanFragment::class.java
        )
        // The tab list ends on Scan, so switching back to the first tab is checked too.
        for ((tab, fragment) in tabs) {
            home.findViewById<View>(tab).performClick()
            Host.advance(3000)
            assertEquals(fragment, shown()!!.javaClass)
        }
    }

    @Test
    fun languageChosenOnPermissionsChangesLocaleAndReturns() {
        val permissions = Host.start(Intent(Host.app, PermissionsActivity::class.java))
        permissions.findViewById<View>(R.id.language_layout).performClick()
        val languages = Host.start(Host.lastStarted()!!) as LanguagesActivity
        val list = languages.findViewById<RecyclerView>(R.id.languagesRV)
        // The RecyclerView is measured and laid out by hand so it binds view holders; an unbound
        // position has no holder, and the tall bounds reach position 5.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Position 5 is the French entry, as the locale and label checks below show.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        languages.findViewById<View>(R.id.done_button).performClick()
        // Runs the posted work so the locale change and the return start have happened before the
        // checks.
        Host.idle()

        assertEquals("fr", Locale.getDefault().language)
        assertTrue(languages.isFinishing)
        val back = Host.lastStarted()!!
        assertEquals(PermissionsActivity::class.java.name, back.component!!.className)
        val again = Host.start(back)
        // The restarted permissions screen shows the chosen language by its name.
        assertEquals("French", again.findViewById<TextView>(R.id.language).text.toString())
    }

    @Test
    fun languageFromSettingsGoesHome() {
        val languages = Host.start(Intent(Host.app, LanguagesActivity::class.java).putExtra("isFromSetting", true)) as LanguagesActivity
        // The row is chosen through the adapter, so no layout is needed; position 9 is German.
        languages.languagesAdapter.setSelectedPosition(9)
        languages.findViewById<View>(R.id.done_button).performClick()
        Host.idle()
        assertEquals("de", Locale.getDefault().language)
        // Opened with isFromSetting, the picker returns to Home instead of Permissions.
        assertEquals(HomeActivity::class.java.name, Host.lastStarted()!!.component!!.className)
    }

    @Test
    fun languageForSpeechToTextIsHandedBack() {
        val languages = Host.start(Intent(Host.app, LanguagesActivity::class.java).putExtra("from", "SpeechToTextActivity")) as LanguagesActivity
        // For speech to text the list has 58 entries, and position 47 is Spanish.
        assertEquals(58, languages.languageList.size)
        languages.languagesAdapter.setSelectedPosition(47)
        languages.findViewById<View>(R.id.done_button).performClick()
        val result = shadowOf(languages)
        // The choice is handed back as result code 100 with a JSON item holding the name and code,
        // and the app locale stays English.
        assertEquals(100, result.resultCode)
        val item = org.json.JSONObject(result.resultIntent.getStringExtra("selectedItem")!!)
        assertEquals("Spanish", item.getString("name"))
        assertEquals("es", item.getString("code"))
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    fun pushMessagePostsNotificationOpeningTheSplash() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A data message whose title and body come from the data keys, with no notification block.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "12345")
            putString("title", "New feature")
            putString("message", "Try the QR generator")
        }))

        val manager = Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        // Exactly one notification is posted, on the app's channel, and its content intent opens
        // the splash.
        assertEquals(1, posted.size)
        assertEquals("notification_channel", posted[0].channelId)
        val opens = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)

        // A notification payload (as sent from the console) opens the splash too.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New feature")
            putString("gcm.n.body", "Try the QR generator")
        }))
        // The first notification is still posted, so the newest one is read with last.
        val tapped = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tapped.component?.className)
    }
}
