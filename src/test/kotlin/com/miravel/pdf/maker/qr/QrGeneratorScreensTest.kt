package com.miravel.pdf.maker.qr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J15: each tile of the generator menu opens its form; the form refuses an empty field with the
 * all-fields toast, and with good input opens QrScannerResultActivity (generator, type) with a
 * code ZXing reads back as the payload. The result screen keeps the code in the generated history,
 * shares it and saves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrGeneratorScreensTest {
    private class Form(
        val tile: Int,
        val fields: Map<Int, String>,
        val payload: String,
        val type: String?
    )

    private val profileFields = mapOf(R.id.et_phone_number to "123", R.id.et_full_name to "Ann", R.id.et_email to "a@b.c")
    private val business = linkedMapOf(
        R.id.et_phone_number to "1", R.id.et_full_name to "2", R.id.et_email to "3", R.id.et_organization to "4",
        R.id.et_website to "5", R.id.et_telephone_work to "6", R.id.et_telephone_private to "7", R.id.et_street to "8",
        R.id.et_postcode to "9", R.id.et_city to "10", R.id.et_state to "11", R.id.et_country to "12"
    )

    private val forms = listOf(
        // Text outside Latin-1 reads back as typed.
        Form(R.id.text_lay, mapOf(R.id.et_text to "Привет, мир"), "Text:Привет, мир", "text"),
        Form(R.id.link_lay, mapOf(R.id.et_link to "a.b"), "link:a.b", "link"),
        Form(R.id.wifi_lay, mapOf(R.id.et_wifi to "net", R.id.et_password to "pw"), "wifi:net,password:pw", "wifi"),
        Form(R.id.contact_lay, profileFields, "phone:123,name:Ann,email:a@b.c", "contact"),
        Form(R.id.profile_lay, profileFields, "phone:123,name:Ann,email:a@b.c", "profile"),
        Form(R.id.bussiness_profile_lay, business,
            "phone:1,name:2,email:3,organization:4,website:5,telephone work:6,telephone private:7,street:8,postcode:9,city:10,state:11,country:12",
            "bussiness_profile"),
        Form(R.id.email_lay, mapOf(R.id.et_email to "a@b.c"), ",email:a@b.c", "email"),
        Form(R.id.chat_lay, mapOf(R.id.et_phone to "123", R.id.et_message to "hi"), "phone:123,message:hi", "chat"),
        Form(R.id.location_lay, mapOf(R.id.et_latitude to "1.5", R.id.et_longitude to "2.5", R.id.et_location_tag to "home"),
            "latitude:1.5,longitude:2.5,location Tag:home", "location"),
        Form(R.id.ean_8_lay, mapOf(R.id.et_number to " 1234567 "), "12345670", null),
        Form(R.id.ean_13_lay, mapOf(R.id.et_name to "123456789012"), "1234567890128", null),
        Form(R.id.upc_a_lay, mapOf(R.id.et_name to "12345678901"), "123456789012", null),
        Form(R.id.upc_e_lay, mapOf(R.id.et_number to "0123456"), "01234565", null),
        Form(R.id.code_128_lay, mapOf(R.id.et_number to "CODE-128"), "CODE-128", null),
        Form(R.id.code_39_lay, mapOf(R.id.et_number to "CODE39"), "CODE39", null),
        Form(R.id.ift_barcode, mapOf(R.id.et_number to "123456"), "123456", null)
    )

    private lateinit var menu: QrGeneratorActivity

    @Before
    fun openMenu() {
        AppDatabase.instance = null
        BillingManager.billingReady = false
        // Every N-th tile click shows an interstitial first; a large N opens these directly.
        AdsRemoteConfig.qrGeneratorTypesEnterCounter = 1000
        AdsRemoteConfig.settingsFlagC2 = 0
        menu = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
    }

    /** Taps the form's tile in the generator menu and starts the screen it asked for. */
    private fun open(form: Form): Activity {
        menu.findViewById<View>(form.tile).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertNotNull(menu.resources.getResourceEntryName(form.tile), intent)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Fills the form and taps generate: the intent it started. */
    private fun generate(form: Form): Intent {
        ImageSaver.bitmap = null
        val activity = open(form)
        form.fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        activity.findViewById<View>(R.id.b_generate).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun emptyFieldsAreRefused() {
        // The Code 39/128/ITF form has no empty check: the writer's own message is toasted.
        for (form in forms.filter { it.tile !in listOf(R.id.code_128_lay, R.id.code_39_lay, R.id.ift_barcode) }) {
            val activity = open(form)
            ShadowToast.reset()
            activity.findViewById<View>(R.id.b_generate).performClick()
            val name = activity.javaClass.simpleName
            assertEquals(name, activity.getString(R.string.all_fileds_require), ShadowToast.getTextOfLatestToast())
            assertNull(name, shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun adSettingThreeOrZeroCounterStillOpensTheTiles() {
        // Every click is an ad turn; ad id "3" shows no ad, and a counter of 0 cannot divide.
        val id = AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId
        val backCounter = AdsRemoteConfig.qrGeneratorBackCounter
        AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId = "3"
        try {
            for (counter in listOf(1, 0)) {
                AdsRemoteConfig.qrGeneratorTypesEnterCounter = counter
                for (form in forms) {
                    menu.findViewById<View>(form.tile).performClick()
                    assertNotNull(menu.resources.getResourceEntryName(form.tile), shadowOf(menu).nextStartedActivity)
                }
            }
            // The back icon on an ad turn of network 3 still leaves.
            AdsRemoteConfig.qrGeneratorBackCounter = 1
            AdsRemoteConfig.qrGeneratorBackAdNetwork = 3
            menu.findViewById<View>(R.id.back_icon).performClick()
            assertTrue(menu.isFinishing)
        } finally {
            AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId = id
            AdsRemoteConfig.qrGeneratorBackCounter = backCounter
            AdsRemoteConfig.qrGeneratorBackAdNetwork = 0
        }
    }

    @Test
    fun goodInputOpensTheResultWithTheDrawnCode() {
        for (form in forms) {
            val name = menu.resources.getResourceEntryName(form.tile)
            val next = generate(form)
            assertNotNull(name, next)
            assertEquals(QrScannerResultActivity::class.java.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("generator", false))
            assertEquals(name, form.type, next.getStringExtra("type"))
            assertEquals(name, form.payload, decode(ImageSaver.bitmap!!))
        }
        // The analytics events name the Wi-Fi network but never its password.
        assertTrue(ShadowLog.getLogsForTag("FA").any { "wifi:net" in it.msg })
        assertTrue(ShadowLog.getLogsForTag("FA").none { "password" in it.msg })
    }

    @Test
    fun resultScreenKeepsSharesAndSavesTheCode() {
        hostMediaStore()
        val screen = Robolectric.buildActivity(QrScannerResultActivity::class.java, generate(forms[0])).setup()
        val result = screen.get()
        assertFalse(result.isFinishing)
        // Kept in the generated history, not in the scan one.
        val dao = AppDatabase.getInstance(result)!!.pdfDao()
        assertEquals(listOf("text"), dao.getAllQr().await().map { it.qrType })
        assertEquals(0, dao.getAll().await().size)

        result.findViewById<View>(R.id.share_lay).performClick()
        assertEquals(forms[0].payload, decode(sharedImage(shadowOf(result).nextStartedActivity)))

        result.findViewById<View>(R.id.save_lay).performClick()
        val saved = File(Environment.getExternalStorageDirectory(), "whatGenerator").listFiles()!!
        assertEquals(1, saved.size)
        assertEquals(forms[0].payload, decode(saved[0]))

        // Turning the screen keeps the one row.
        screen.recreate()
        assertEquals(1, dao.getAllQr().await().size)
    }
}
