package com.miravel.pdf.maker

import ads_config.AdsRemoteConfig
import android.app.Application
import android.content.Context
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J9: the four Remote Config parameters (served by the stand-in from a local file) fill AdsRemoteConfig. */
@RunWith(RobolectricTestRunner::class)

class AdsRemoteConfigTest {

    @Test
    fun fetchFillsFieldsKeepsPersistedOnesAndSkipsMalformedBlock() {
        val ads = JSONObject()
        listOf("SplashInterstitial", "COLLABSIBLE_BANNER_ID", "appOpenAdId", "admobinterstitial_id",
            "admobinterstitialNormal_id", "OPEN_INTERSTITIAL_ID", "admobrewarded_id", "admobnative_id",
            "admobnativeNormal_id", "admobnative2Normal_id", "admobbanner_id", "admobbanner_id_new",
            "admobAppOpenClass_new").forEach { ads.put(it, "id-$it") }
        // The pro dialog block is read key by key; it ends after target_inapp, the last key given.
        val pro = JSONObject().put("KeepWhatsWebPinBannerVisible", false).put("Show_Switch_Web_Modes", true)
            .put("Show_Hand_Icon", true).put("Lifetime_P", "10%").put("Weekly_P", "20%").put("Monthly_P", "30%")
            .put("ThreeMonths_P", "40%").put("SixMonths_P", "50%").put("Yearly_P", "60%")
            .put("Display_Plan_Dialog_Everytime", false).put("Display_Plan_Dialog", true).put("PurchaseDialogGap", 3)
            .put("ShowNoAdView", true).put("ShowPurchaseDialog", false).put("InterstitialAdLimit", 7)
            .put("WhatsApp_Class", "wa-class").put("target_inapp", 3)
        val native = JSONObject().put("SplashScreen_Native_or_Banner", 1)
            .put("SplashScreen_Banner_Admob_or_Applovin", 1).put("WhatsWebPin_Banner_Admob_or_Applovin", 1)
        val params = JSONObject().put("AdsId_and_other_Control", ads.toString())
            .put("Pro_dialog_control", pro.toString())
            .put("All_Interstitial_ads_control", "{not json")
            .put("All_Native_and_Banner_control", native.toString())
        val file = File.createTempFile("remote-config", ".json").apply { writeText(params.toString()) }
        System.setProperty("firebase.remoteconfig.file", file.path)
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            preferences.ViewFinder.prefs = null
            AdsRemoteConfig.fetchRemoteConfig(context)
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(AdsRemoteConfig.adsFetchSucceeded)
            assertEquals("id-admobinterstitial_id", AdsRemoteConfig.admobInterstitialId)
            assertEquals("id-admobAppOpenClass_new", AdsRemoteConfig.admobAppOpenClassNew)
            assertEquals(7, AdsRemoteConfig.interstitialAdLimit)
            assertEquals(3, AdsRemoteConfig.targetInapp)
            assertEquals(0, AdsRemoteConfig.targetInappWhatsWeb)
            assertEquals(1, AdsRemoteConfig.splashNativeOrBanner)

            val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            assertEquals("id-admobbanner_id", prefs.getString("admobbanner_id", null))
            assertFalse(prefs.getBoolean("KeepWhatsWebPinBannerVisible", true))
            assertEquals("wa-class", prefs.getString("WhatsApp_Class", null))
            assertEquals(1, prefs.getInt("WhatsWebPin_Banner_Admob_or_Applovin", 0))

            // The malformed interstitial block leaves its fields at their initializers.
            assertEquals("NovaScanner", AdsRemoteConfig.bottomNavScanInterstitialId)
            assertEquals(2, AdsRemoteConfig.qrScannerInterstitialCounter)
        } finally {
            System.clearProperty("firebase.remoteconfig.file")
            file.delete()
        }
    }
}
