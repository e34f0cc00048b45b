/*
 * Robolectric tests of the WhatsApp helper tools on the Tools tab. Each test gets the
 * TalreNixFragment from toolsTab, clicks a tool's card and takes the intent the fragment started.
 * It builds that activity from the intent, then checks the intent the tool sends out or the coins
 * it spends. freshState resets the shared flags before each test and raises every enter and back
 * counter to 1000, so no interstitial comes between a click and its screen. Coins are stored as a
 * string under "Total Coins" in the "Coins" preferences and are mirrored in
 * ScanFragment.coinCount.
 */
package com.miravel.pdf.maker.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.google.firebase.database.FirebaseDatabase
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.toolsTab
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.BroadcastMessagesActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J12, J23–J26: the chat tools of the Tools tab, entered from Home. */
@RunWith(RobolectricTestRunner::class)
class ChatToolsTest {

    /**
     * The fixed unit the blank-message tool repeats; the sent text is compared with
     * mark.repeat(n).
     */
    private val mark = "\u200f\u200f\u200e "

    @Before
    fun freshState() {
        BillingManager.billingReady = false
        SplashActivity.isFirstOpen = false
        // Left false so that the first WhatScan entry in a test is the one that charges coins.
        SplashActivity.coinsDeducted = false
        // The start sets this once its data download has finished.
        SplashActivity.dataFetched = true
        // Interstitials come every N-th entry; a large N keeps these first entries direct.
        AdsRemoteConfig.directChatEnterCounter = 1000
        AdsRemoteConfig.emptyMessageEnterCounter = 1000
        AdsRemoteConfig.broadcastMessagesEnterCounter = 1000
        AdsRemoteConfig.whatScanEnterCounter = 1000
        AdsRemoteConfig.whatScanBackCounter = 1000
    }

    /**
     * Clicks a card in the fragment's view, runs posted work and returns the intent the host
     * activity started; if nothing was started it returns null, and the callers' !! then fails.
     */
    private fun click(tools: TalreNixFragment, id: Int): Intent {
        tools.requireView().findViewById<View>(id).performClick()
        idle()
        return shadowOf(tools.requireActivity()).nextStartedActivity
    }

    /** A tap on a link in the page, as the web view hands it to its client. */
    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun directChatOpensWaMeLinkWithCodeAndNumber() {
        // toolsTab also returns Home, which these tests ignore.
        val (_, tools) = toolsTab()
        val entry = click(tools, R.id.direct_chat_lay)
        assertEquals(DirectChatActivity::class.java.name, entry.component!!.className)

        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, entry).setup().get()
        val code = chat.findViewById<TextView>(R.id.ccp).text.toString().removePrefix("+")
        chat.binding.phoneInput.setText("5551234567")
        chat.binding.continueButton.performClick()

        val sent = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://wa.me/${code}5551234567", sent.dataString)

        // The number as the picker formats it, with spaces and a dash: the link keeps the digits.
        chat.binding.phoneInput.setText("555 123-4567")
        chat.binding.continueButton.performClick()
        assertEquals("https://wa.me/${code}5551234567", shadowOf(chat).nextStartedActivity.dataString)
    }

    @Test
    fun blankMessageSendsRepeatedMarksToTheChosenWhatsApp() {
        val (_, tools) = toolsTab()
        val entry = click(tools, R.id.empty_message_lay)
        assertEquals(EmptyMessageActivity::class.java.name, entry.component!!.className)

        val screen = Robolectric.buildActivity(EmptyMessageActivity::class.java, entry).setup().get()
        // Continue before a chip is chosen is refused.
        screen.binding.continueButton.performClick()
        assertEquals(screen.getString(R.string.select_text_limit), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The "10" chip stands for 20, and the loop writes one mark more.
        screen.findViewById<View>(R.id.limit_10).performClick()
        screen.binding.continueButton.performClick()
        var sent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        // The "10" chip yields 21 marks: 20 from the chip plus the loop's extra one.
        assertEquals(mark.repeat(21), sent.getStringExtra(Intent.EXTRA_TEXT))

        (screen.binding.businessWhatsappRadio as RadioButton).isChecked = true
        screen.binding.continueButton.performClick()
        sent = shadowOf(screen).nextStartedActivity
        assertEquals("com.whatsapp.w4b", sent.`package`)
        assertEquals(mark.repeat(21), sent.getStringExtra(Intent.EXTRA_TEXT))

        // Back on a counted press with back-ad network 3 still closes the screen.
        val (counter, network) = AdsRemoteConfig.emptyMessageBackCounter to AdsRemoteConfig.emptyMessageBackAdNetwork
        // Counter 1 makes this press a counted one, and network 3 is the setting under which the
        // screen must still finish. Both values are saved and restored in finally because
        // freshState does not reset them.
        AdsRemoteConfig.emptyMessageBackCounter = 1
        AdsRemoteConfig.emptyMessageBackAdNetwork = 3
        try {
            screen.onBackPressed()
            assertTrue(screen.isFinishing)
        } finally {
            AdsRemoteConfig.emptyMessageBackCounter = counter
            AdsRemoteConfig.emptyMessageBackAdNetwork = network
        }
    }

    @Test
    fun broadcastSendsTheTypedMessageToWhatsApp() {
        val (_, tools) = toolsTab()
        val entry = click(tools, R.id.broadcastMessages)
        assertEquals(BroadcastMessagesActivity::class.java.name, entry.component!!.className)

        val screen = Robolectric.buildActivity(BroadcastMessagesActivity::class.java, entry).setup().get()
        screen.findViewById<EditText>(R.id.et_message).setText("Meeting at 5")
        screen.findViewById<View>(R.id.continue_buttom).performClick()
        // The typed text goes out unchanged as EXTRA_TEXT of an ACTION_SEND aimed at com.whatsapp.
        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("Meeting at 5", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun whatScanEntrySpendsFiveCoinsAndOpensTheWebPage() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the balance of "30" is stored before the tab reads it.
        app.getSharedPreferences("Coins", Context.MODE_PRIVATE).edit().putString("Total Coins", "30").commit()
        val (_, tools) = toolsTab()
        assertEquals("30", tools.requireView().findViewById<TextView>(R.id.coinText).text.toString())

        val entry = click(tools, R.id.whatscan_tool_lay2)
        assertEquals(WhatScanActivity::class.java.name, entry.component!!.className)
        // One entry costs 5, so 30 becomes 25 in both ScanFragment.coinCount and the preferences
        // before WhatScanActivity is even built.
        assertEquals("25", ScanFragment.coinCount)
        assertEquals("25", app.getSharedPreferences("Coins", Context.MODE_PRIVATE).getString("Total Coins", null))

        val scan = Robolectric.buildActivity(WhatScanActivity::class.java, entry).setup().get()
        val web = scan.binding.contentGroupTwo as WebView
        assertEquals(WhatScanActivity.WHATSAPP_WEB_URL, shadowOf(web).lastLoadedUrl)
        // A link in a chat to another site opens in the browser, not inside the WhatsApp web view;
        // one meant for a new window comes to the same check.
        assertFalse(web.settings.supportMultipleWindows())
        // A true result means the client handled the URL itself: the web view stays on WhatsApp
        // and the link goes out as an ACTION_VIEW intent to the browser.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkTo("https://example.com/news")))
        val browser = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/news", browser.dataString)

        // The coins are spent once a session: the pin card opens its screen without a second charge.
        val pinEntry = click(tools, R.id.whatscan_tool_lay3)
        assertEquals(WhatScanWithPinActivity::class.java.name, pinEntry.component!!.className)
        assertEquals("25", ScanFragment.coinCount)
        // The pin screen loads the same WhatsApp web page as the plain one.
        val pin = Robolectric.buildActivity(WhatScanWithPinActivity::class.java, pinEntry).setup().get()
        assertEquals(WhatScanActivity.WHATSAPP_WEB_URL, shadowOf(pin.binding.contentGroupTwo as WebView).lastLoadedUrl)
    }

    @Test
    fun whatScanEntryWithoutCoinsOpensTheBlockScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A balance of 0 is below the 5-coin price, so the card opens the block screen with the
        // watch_ad toast instead of WhatScan.
        app.getSharedPreferences("Coins", Context.MODE_PRIVATE).edit().putString("Total Coins", "0").commit()
        val (_, tools) = toolsTab()

        val entry = click(tools, R.id.whatscan_tool_lay2)
        assertEquals(WhatScanBlockActivity::class.java.name, entry.component!!.className)
        assertEquals(app.getString(R.string.watch_ad), ShadowToast.getTextOfLatestToast())
        val block = Robolectric.buildActivity(WhatScanBlockActivity::class.java, entry).setup().get()
        // The block screen shows the same 0 balance.
        assertEquals("0", block.binding.coinText.text.toString())
    }

    @Test
    fun surveyKeepsTheCheckedReasonsAndGoesHome() {
        // This config flag switches on the survey at exit, and LOG false in the app-named
        // preferences means no login yet. The submit sets LOG to true, so a second exit goes
        // straight Home.
        AdsRemoteConfig.isShowingSurveyWhatsWeb = true
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("LOG", false).commit()
        // Leaving WhatScan before a login asks why.
        val scan = Robolectric.buildActivity(WhatScanActivity::class.java).setup().get()
        scan.binding.iconOne.performClick()
        val entry = shadowOf(scan).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, entry.component!!.className)

        val survey = Robolectric.buildActivity(SurveyActivity::class.java, entry).setup().get()
        // One reason at a time: choosing "other" clears the earlier choice and opens the text field.
        val loginLater = survey.findViewById<CheckBox>(R.id.loginlater)
        loginLater.isChecked = true
        survey.findViewById<CheckBox>(R.id.other).isChecked = true
        assertEquals(false, loginLater.isChecked)
        // Surrounding spaces are trimmed before the answer is stored, so "  slow network " is
        // saved as "slow network".
        survey.findViewById<EditText>(R.id.other_reason).setText("  slow network ")
        survey.findViewById<View>(R.id.submit).performClick()

        @Suppress("UNCHECKED_CAST")
        val results = FirebaseDatabase.valueAt("Survey Results") as Map<String, Map<String, Any>>
        assertEquals(1, results.size)
        val record = results.values.single()
        assertEquals(true, record["other"])
        assertEquals("slow network", record["text"])
        assertEquals(null, record["login_later"])
        assertEquals(survey.getString(R.string.feedback_received), ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("LOG", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(survey).nextStartedActivity.component!!.className)
        assertTrue(survey.isFinishing)

        // Answered once: leaving WhatScan now goes straight Home.
        val again = Robolectric.buildActivity(WhatScanActivity::class.java).setup().get()
        again.binding.iconOne.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
