/*
 * Exercises the More tab's tools under Robolectric, each test reaching its screen the way a user
 * does: Home, the More tab, then the tile. moreTab builds Home and switches the bottom navigation;
 * openFromMore taps a tile and returns the Intent Home started; start checks that Intent targets
 * the expected screen and builds that screen from it, so the tile's extras arrive intact. The
 * @Before method fixes the ad settings so every tile tap goes straight through, and setOnline sets
 * the shadow connectivity state before each web client starts. The tests cover the web clients,
 * stylish text, text repeater, speech-to-text and the duplicate files tile.
 */
package com.miravel.pdf.maker.more

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.speech.RecognizerIntent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.addPrimaryVolume
import com.miravel.pdf.maker.advance
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** J27–J30: the More tab's web clients and text tools, each opened from Home → More → its tile. */
@RunWith(RobolectricTestRunner::class)
class MoreToolsTest {

    /**
     * A getter, so the application is taken from RuntimeEnvironment each time it is read.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun unpaid() {
        BillingManager.billingReady = false
        // Interstitials come every N-th tile tap; a large N keeps these taps direct.
        AdsRemoteConfig.bottomNavMoreInterstitialEnabled = false
        AdsRemoteConfig.telegramEnterCounter = 1000
        AdsRemoteConfig.weChatEnterCounter = 1000
        AdsRemoteConfig.androidWebEnterCounter = 1000
        AdsRemoteConfig.stylishTextEnterCounter = 1000
        AdsRemoteConfig.textRepeaterEnterCounter = 1000
        AdsRemoteConfig.speechToTextEnterCounter = 1000
        AdsRemoteConfig.duplicateFilesEnterCounter = 1000
    }

    /** Home → More tab. */
    private fun moreTab(): Pair<HomeActivity, MoreFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs as a tap on the item would; the fragment is looked
        // up only after idle().
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        idle()
        val more = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home)
        assertTrue(more is MoreFragment)
        return home to more as MoreFragment
    }

    /** Home → More tab → tap the tile: the Intent the tile sent. */
    private fun openFromMore(tile: Int): Intent {
        val (home, more) = moreTab()
        more.requireView().findViewById<View>(tile).performClick()
        // If the tap started nothing this is null, and start then fails at intent.component.
        return shadowOf(home).nextStartedActivity
    }

    private fun <T : Activity> start(tile: Int, screen: Class<T>): T {
        val intent = openFromMore(tile)
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Online sets both a connected Wi-Fi NetworkInfo and Wi-Fi capabilities on the active network,
     * so a check through either API sees a connection; offline clears the active network info and
     * marks the default network inactive.
     */
    private fun setOnline(online: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (online) {
            shadowOf(cm).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED
                )
            )
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setActiveNetworkInfo(null)
            shadowOf(cm).setDefaultNetworkActive(false)
        }
    }

    /**
     * Each entry is the tile id, the screen class and the URL that screen must load first; both
     * web client tests loop over all three.
     */
    private val webClients = listOf(
        Triple(R.id.telegramWebLay, TelegramWebActivity::class.java, "https://web.telegram.org/"),
        Triple(R.id.wechatLay, WeChatWebActivity::class.java, "https://web.wechat.com/?lang=en"),
        Triple(
            R.id.messageWebLayout, MessageWebActivity::class.java,
            "https://messages.google.com/web/authentication?redirected=true"
        )
    )

    /**
     * Only these two ids are searched, so a screen whose WebView uses neither makes firstNotNullOf
     * throw.
     */
    private fun webViewOf(activity: Activity): WebView {
        val root = activity.window.decorView
        return listOf(R.id.tele_garam_webview, R.id.we_chat_webview)
            .firstNotNullOf { root.findViewById<WebView>(it) }
    }

    @Test
    fun webClientsLoadTheirPageWhenOnline() {
        for ((tile, screen, url) in webClients) {
            setOnline(true)
            val activity = start(tile, screen)
            val webView = webViewOf(activity)
            // The screen's simple name is the assertion message, naming which client failed.
            assertEquals(screen.simpleName, url, shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled)
            assertTrue(webView.settings.userAgentString.startsWith("Mozilla/5.0 (Windows NT 10.0; Win64; x64)"))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.noint_rela).visibility)
            // A link off the site (also one meant for a new window) opens in the browser.
            assertFalse(webView.settings.supportMultipleWindows())
            @Suppress("DEPRECATION")
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://example.com/news"))
            assertEquals("https://example.com/news", shadowOf(activity).nextStartedActivity.dataString)
            assertEquals(screen.simpleName, url, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun webClientTileOpensOnAnAdTurnWithoutAnAd() {
        // The id is saved and restored in finally because AdsRemoteConfig fields are shared with
        // the other tests.
        val network = AdsRemoteConfig.weChatEnterInterstitialId
        try {
            // Network "3" on the counted tap, then a zero counter: the tile still opens its screen.
            AdsRemoteConfig.weChatEnterCounter = 1
            AdsRemoteConfig.weChatEnterInterstitialId = "3"
            assertEquals(WeChatWebActivity::class.java.name, openFromMore(R.id.wechatLay).component!!.className)
            AdsRemoteConfig.weChatEnterCounter = 0
            assertEquals(WeChatWebActivity::class.java.name, openFromMore(R.id.wechatLay).component!!.className)
        } finally {
            AdsRemoteConfig.weChatEnterInterstitialId = network
        }
    }

    @Test
    fun webClientsShowTheirOfflineViewWhenOffline() {
        for ((tile, screen, _) in webClients) {
            setOnline(false)
            val activity = start(tile, screen)
            val webView = webViewOf(activity)
            // Offline the screen loads nothing and shows the offline view in place of the WebView.
            assertNull(screen.simpleName, shadowOf(webView).lastLoadedUrl)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noint_rela).visibility)
            assertEquals(View.GONE, webView.visibility)
        }
    }

    @Test
    fun stylishTextGivesThirtyPreviewsAndCopiesOne() {
        val activity = start(R.id.stylishFontLayout, StylishTextFontActivity::class.java)
        // Read once; the assertions below see the same list as it is filled and refilled.
        val previews = activity.stylishFonts
        // The field opens with "Font", its previews built one letter every 100 ms.
        repeat(4) {
            // Four ticks of 100 ms, one per letter of "Font", with settle after each so the queued
            // work runs.
            advance(100)
            settle()
        }
        assertEquals(30, previews.size)
        // The circled font (row 24): Ⓕ Ⓞ Ⓝ Ⓣ.
        assertEquals("\u24bb\u24c4\u24c3\u24c9", previews[23])

        // Typed key by key: four backspaces, then "h", "i", and a "u" typed and taken back.
        val field = activity.findViewById<EditText>(R.id.dataEd)
        // Each setText is a separate edit, so the field sees the deletion down to empty before h,
        // i and the removed u.
        for (typed in listOf("Fon", "Fo", "F", "", "h", "hi", "hiu", "hi")) {
            field.setText(typed)
            settle()
        }
        // No preview is empty or the plain "hi", so every one of the 30 fonts changes these
        // letters.
        assertTrue(previews.all { it.isNotEmpty() && it != "hi" })
        // The same row now holds two glyphs, one per letter of "hi", so the taken-back u left
        // nothing behind.
        assertEquals("\u24bd\u24be", previews[23])
        // The parenthesized font (row 28): one glyph per letter, so the backspace leaves ⒣ ⒤.
        assertEquals("\u24a3\u24a4", previews[27])

        val list = activity.findViewById<RecyclerView>(R.id.stylishFontRV)
        // Measured and laid out in a 1080 by 20000 px box so rows are bound and row 0 has a
        // holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(previews[0], row.findViewById<TextView>(R.id.titleTV).text.toString())
        row.findViewById<View>(R.id.copyIV).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(previews[0], clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun textRepeaterRepeatsWithNewLinesThenCopiesAndShares() {
        val activity = start(R.id.textRepeaterBtn, TextRepeaterActivity::class.java)
        val b = activity.binding
        b.inputText.setText("hi")
        b.countText.setText("3")
        // Count 3 with the new-line option gives three copies joined by \n with no trailing
        // newline.
        b.newLineCheck.performClick()
        settle()
        b.repeatButton.performClick()
        assertEquals("hi\nhi\nhi", b.resultText.text.toString())

        b.copyButton.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hi\nhi\nhi", clipboard.primaryClip!!.getItemAt(0).text.toString())

        b.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes through a chooser, with the ACTION_SEND intent carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("hi\nhi\nhi", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun textRepeaterRefusesAMissingCount() {
        val activity = start(R.id.textRepeaterBtn, TextRepeaterActivity::class.java)
        activity.binding.inputText.setText("hi")
        // With the count left empty the result stays empty and a toast asks for text and count.
        activity.binding.repeatButton.performClick()
        assertEquals("", activity.binding.resultText.text.toString())
        assertEquals(activity.getString(R.string.more_enter_text_and_count), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speechToTextListensInTheChosenLanguageAndFillsTheField() {
        val activity = start(R.id.speechToTextLay, SpeechToTextActivity::class.java)
        val b = activity.binding

        // The mic at the top of the screen lies below the action bar, where it can be tapped.
        val bar = activity.findViewById<View>(androidx.appcompat.R.id.action_bar_container)
        // Returns the view's y position in the window.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // The mic's top must be at or below the action bar's bottom; bar.height > 0 keeps the
        // check from passing against an empty bar.
        assertTrue(bar.height > 0 && top(b.micIcon) >= top(bar) + bar.height)

        // The language row opens LanguagesActivity in speech mode; French is picked and handed back.
        b.languageLayout.performClick()
        val forLanguage = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguagesActivity::class.java.name, forLanguage.intent.component!!.className)
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, forLanguage.intent).setup().get()
        val rows = languages.findViewById<RecyclerView>(R.id.languagesRV)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 20000)
        // The row is found by name in the screen's own list, so the test does not depend on list
        // order.
        val french = languages.languageList.indexOfFirst { it.name == "French" }
        rows.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        languages.findViewById<View>(R.id.done_button).performClick()
        val picked = shadowOf(languages)
        // Done leaves the result on the languages screen, which is fed back here to update the
        // label.
        shadowOf(activity).receiveResult(forLanguage.intent, picked.resultCode, picked.resultIntent)
        assertEquals("French", b.selectedLanguage.text.toString())

        b.micIcon.performClick()
        val listen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.action)
        // The recognizer is asked for French by its code "fr".
        assertEquals("fr", listen.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        // Two candidates are returned; the field takes the first.
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("bonjour", "bon jour"))
        shadowOf(activity).receiveResult(listen.intent, Activity.RESULT_OK, heard)
        assertEquals("bonjour", b.etMessage.text.toString())
    }

    @Test
    fun speechToTextContinueRefusesAShortNumber() {
        val activity = start(R.id.speechToTextLay, SpeechToTextActivity::class.java)
        val b = activity.binding
        b.etMessage.text = "hello"
        b.contactNo.setText("123456")
        // Six digits are refused with a toast and no intent; seven digits pass, so the boundary
        // lies between six and seven.
        b.continueButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.please_enter_valid_num), ShadowToast.getTextOfLatestToast())

        b.contactNo.setText("1234567")
        b.continueButton.performClick()
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The message goes to an smsto: Uri with the text in sms_body.
        assertEquals("smsto:1234567", sms.dataString)
        assertEquals("hello", sms.getCharSequenceExtra("sms_body").toString())
    }

    @Test
    fun duplicateTileAsksForTheMediaFolderOnceAndKeepsTheGrant() {
        // The host's primary storage, with WhatsApp's media under Android/media.
        File(Environment.getExternalStorageDirectory(), "Android/media").mkdirs()
        addPrimaryVolume()
        val (home, more) = moreTab()
        assertEquals("30", more.requireView().findViewById<TextView>(R.id.coinText).text.toString())

        more.requireView().findViewById<View>(R.id.duplicateLayout).performClick()
        // The first tap shows a dialog; its allow button starts ACTION_OPEN_DOCUMENT_TREE for a
        // result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.b_allow).performClick()
        val ask = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.intent.action)
        @Suppress("DEPRECATION")
        val start = ask.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        // The initial Uri names the document primary:Android/media, with ':' and '/'
        // percent-encoded as %3A and %2F.
        assertTrue(start, start.endsWith("/document/primary%3AAndroid%2Fmedia"))

        val granted = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(granted))
        // The granted tree Uri is saved in the "gallery uri" preferences under the key "Gallery
        // Uri".
        assertEquals(
            granted.toString(),
            home.getSharedPreferences("gallery uri", Context.MODE_PRIVATE).getString("Gallery Uri", "")
        )
        // The second tap finds the saved grant and opens the duplicate finder directly, with no
        // dialog or folder request.
        more.requireView().findViewById<View>(R.id.duplicateLayout).performClick()
        assertEquals(DuplicateFilesActivity1::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
