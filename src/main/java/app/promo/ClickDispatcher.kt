/*
 * Turns clicks from many screens into their actions through one listener that holds a target
 * object and an integer action id. On each click, onClick casts the target to the type that id
 * expects and then runs that screen's action. The actions include closing dialogs, showing the
 * privacy policy, deciding whether an interstitial comes before leaving a screen, switching
 * WebView force-dark on and off, and building text for QR encoding. The branches share global
 * state: BillingManager.billingReady, the AdsRemoteConfig counters that grow on every back press,
 * SplashActivity.adManager, and ImageSaver.bitmap. A generator branch must set ImageSaver.bitmap
 * before it starts QrScannerResultActivity, and branch 18 reads that bitmap later.
 */
package app.promo

import androidx.webkit.WebViewFeature
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.webkit.WebSettingsCompat
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.purchase.timer.SameWindowWebClient
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.IntroScreenActivity
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound.VibrateSoundActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_8_barcode.Ean8BarCodeFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrChatActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrContactActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLocationActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrWifiActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcAActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_chat.QrChatFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_email.QrEmailFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_wifi.QrWifiFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.EventLogger
import kotlin.jvm.internal.Ref

/**
 * The target and action id are fixed when the listener is built, so one class can serve many
 * buttons. The type is checked only at click time, when the branch cast runs. A target of the
 * wrong type for its id throws ClassCastException then, not at construction. onClick does not read
 * the clicked view.
 */
class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val id = actionId
        // Ids 0 to 28 each have a branch. Any other value, negative or larger, falls into the else
        // branch and is treated as a QrWifiFragment target.
        when (id) {
            // Ids 0, 1 and 4 do the same thing and only close the PurchaseDialog target.
            0 -> {
                (target as PurchaseDialog).dismiss()
            }
            1 -> {
                (target as PurchaseDialog).dismiss()
            }
            2 -> {
                // Closes a FingerprintDialog, the same kind of dialog that branch 11 opens.
                val dialog = target as FingerprintDialog
                dialog.dismiss()
            }
            3 -> {
                val activity = target as Activity
                // This is the same privacy page that the bottom sheet in branch 6 loads into its
                // WebView.
                val fallbackUrl = "https://docs.example/2023/02/privacy-policy.html"
                val otherAppUri = Uri.parse(fallbackUrl)
                val launchIntent = Intent(Intent.ACTION_VIEW, otherAppUri)
                // If no installed app handles ACTION_VIEW, startActivity throws. The empty catch
                // absorbs that, so the click just does nothing.
                try {
                    activity.startActivity(launchIntent)
                } catch (ex: Exception) {}
            }
            4 -> {
                (target as PurchaseDialog).dismiss()
            }
            5 -> {
                val activity = target as IntroScreenActivity
                val billingFlag = BillingManager.billingReady
                // When billingReady is true, the user moves on with no ad call at all.
                if (billingFlag) {
                    activity.openNextScreen()
                } else {
                    // Every mode calls openNextScreen first, so navigation always happens. The
                    // mode only decides which ad call follows. Mode "1" shows an interstitial
                    // through InterstitialAdmob. Mode "0", null and any unknown value only
                    // navigate.
                    val mode = AdsRemoteConfig.skipOrNextButtonInterstitial
                    if (mode == "1") {
                        activity.openNextScreen()
                        InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                    } else if (mode == "2") {
                        // In mode "2", a ready ad is shown through showInterstitialThenFinish. If
                        // the ad is not ready, loadInterstitial prepares one for a later press.
                        // Both paths require SplashActivity.adManager to be set, because the !!
                        // throws NullPointerException otherwise.
                        val adReady = AdManager.interstitialAd.isReady()
                        if (adReady) {
                            activity.openNextScreen()
                            val manager = SplashActivity.adManager!!
                            manager.showInterstitialThenFinish(activity)
                        } else {
                            activity.openNextScreen()
                            val manager = SplashActivity.adManager!!
                            manager.loadInterstitial(activity)
                        }
                    } else if (mode == "0") {
                        activity.openNextScreen()
                    } else if (mode == null) {
                        activity.openNextScreen()
                    } else {
                        activity.openNextScreen()
                    }
                }
            }
            6 -> {
                // Builds and shows the privacy-policy bottom sheet on the PermissionsActivity.
                val activity = target as PermissionsActivity
                // The sheet is held in an ObjectRef so that the close and agree listeners
                // receive the same reference to the one dialog shown here.
                val privacyDialogRef = Ref.ObjectRef<BottomSheetDialog>().apply {
                    element = BottomSheetDialog(activity, R.style.TransparentDialog)
                }
                val sheetBehavior = privacyDialogRef.element!!.behavior
                // The sheet opens fully expanded and cannot be dragged, so it cannot be swiped
                // away. It is left through its close icon or its agree button.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.isDraggable = false
                // The content view must be set before the findViewById calls below, or they would
                // not find the layout's views.
                privacyDialogRef.element!!.setContentView(R.layout.privacy_policy_lay)
                val closeIcon = privacyDialogRef.element!!.findViewById<ImageView>(R.id.cancel_icon)
                val agreeButton = privacyDialogRef.element!!.findViewById<AppCompatButton>(R.id.b_agree)
                // The check box is wrapped in an ObjectRef in the same way as the dialog. This
                // lets the agree listener receive both references.
                val checkBoxRef = Ref.ObjectRef<View>().apply {
                    element = privacyDialogRef.element!!.findViewById(R.id.privacy_check_box)
                }
                val webViewRef = privacyDialogRef.element!!.findViewById<WebView>(R.id.privacy_policy_web_view)
                // Both the settings and the WebView are forced non-null. If the layout lacks
                // privacy_policy_web_view, NullPointerException is thrown here before the sheet is
                // shown.
                val settings = webViewRef?.settings
                settings!!.setJavaScriptEnabled(true)
                webViewRef!!.loadUrl("https://docs.example/2023/02/privacy-policy.html")
                webViewRef.setWebViewClient(SameWindowWebClient())
                // The close listener is app.listeners.ClickDispatcher, a separate class from this
                // one. It gets the dialog reference and the id 6.
                closeIcon?.setOnClickListener(
                    app.listeners.ClickDispatcher(privacyDialogRef, 6)
                )
                // The agree listener gets the check box reference, the dialog reference, the
                // activity and the action 1.
                agreeButton?.setOnClickListener(
                    app.listeners.DialogActionClickListener(checkBoxRef, privacyDialogRef, activity, 1)
                )
                // The sheet is shown only after its content and both listeners are in place.
                privacyDialogRef.element!!.show()
            }
            7 -> {
                val activity = target as SplashActivity
                // Opens InAppActivity3 with from_no_ad set to true. Branch 9 starts the same
                // screen with the same extra from StylishTextFontActivity.
                val intent = Intent(activity, InAppActivity3::class.java).putExtra("from_no_ad", true)
                activity.startActivity(intent)
            }
            8 -> {
                val activity = target as WhatScanWithPinActivity
                // With a network, the content group and the animated divider become visible, a
                // re_sync message appears, and refreshContent reloads. Without one, rowFour is
                // shown and the WebView and cardOne are hidden. The binding fields are cast to
                // LinearLayout, LottieAnimationView and WebView, so they must really be those
                // types.
                val isConnected = activity.isNetworkAvailable(activity)
                if (isConnected) {
                    val contentLayout = activity.binding.contentGroup as LinearLayout
                    contentLayout.visibility = View.VISIBLE

                    val dividerView = activity.binding.dividerThree as LottieAnimationView
                    dividerView.visibility = View.VISIBLE

                    val refreshText = activity.getString(R.string.re_sync)
                    val toast = Toast.makeText(activity, refreshText, Toast.LENGTH_SHORT)
                    toast.show()

                    activity.refreshContent()
                } else {
                    val message = activity.getString(R.string.inapp_newtwor_unavail)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                    activity.binding.rowFour.visibility = View.VISIBLE
                    val webViewContainer = activity.binding.contentGroupTwo as WebView
                    webViewContainer.visibility = View.GONE

                    activity.binding.cardOne.visibility = View.GONE
                }
            }
            9 -> {
                val activity = target as StylishTextFontActivity
                val intent = Intent(activity, InAppActivity3::class.java).putExtra("from_no_ad", true)
                activity.startActivity(intent)
            }
            10 -> {
                val fragment = target as AndroidWebFragment
                // The re_sync message is shown before setupWebView runs, so the user sees it while
                // the web view is set up again.
                val refreshMessage = Toast.makeText(fragment.context, fragment.getString(R.string.re_sync), Toast.LENGTH_SHORT)
                refreshMessage.show()
                fragment.setupWebView()
            }
            11 -> {
                val activity = target as TelegramWebActivity
                // Shows a fresh FingerprintDialog each time; branch 2 closes such a dialog.
                val securityDialog = FingerprintDialog(activity)
                securityDialog.show()
            }
            12 -> {
                val fragment = target as TelegramWebFragment
                // hasRequested records whether force-dark is on. On a device that supports
                // FORCE_DARK, the first press turns it on and sets the flag to true, and the
                // second press turns it off and sets the flag to false. If the feature is
                // unsupported, the flag stays false and every press only checks again. The off
                // path can therefore be reached only after a supported on.
                if (!fragment.hasRequested) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        val webView = fragment.webView
                        WebSettingsCompat.setForceDark(webView!!.settings, WebSettings.FORCE_DARK_ON)
                        fragment.hasRequested = true
                    }
                } else {
                    fragment.hasRequested = false
                    val webView = fragment.webView
                    WebSettingsCompat.setForceDark(webView!!.settings, WebSettings.FORCE_DARK_OFF)
                }

            }
            13 -> {
                // Handles a back press on VibrateSoundActivity and may show an interstitial before
                // the screen closes.
                val activity = target as VibrateSoundActivity
                try {
                    val billingState = BillingManager.billingReady
                    if (billingState) {
                        activity.finish()
                    } else {
                        // An interstitial is shown only on every n-th back press
                        val flagIncrement = AdsRemoteConfig.settingVibrateFlag + 1
                        AdsRemoteConfig.settingVibrateFlag = flagIncrement
                        val showAdCounter = AdsRemoteConfig.settingVibrateFlag % AdsRemoteConfig.settingVibrateBackCounter
                        if (showAdCounter == 0) {
                            // Network 1 shows an InterstitialAdmob ad, and this branch itself
                            // calls no finish. Network 2 uses the ad manager. Networks 3 and 0,
                            // and any other value, just finish.
                            val adNetwork = AdsRemoteConfig.settingVibrateBackAdNetwork
                            if (adNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                            } else if (adNetwork == 2) {
                                val interstitialApplovin = AdManager.interstitialAd
                                val wasReady = interstitialApplovin.isReady()
                                // A ready ad goes through showInterstitialThenFinish. If it is not
                                // ready, a load is started for a later press and the screen closes
                                // at once.
                                if (wasReady) {
                                    val manager = SplashActivity.adManager!!
                                    manager.showInterstitialThenFinish(activity)
                                } else {
                                    // With the safe call, a null manager skips only the load, and
                                    // the activity still finishes.
                                    val adProvider = SplashActivity.adManager
                                    adProvider?.loadInterstitial(activity)
                                    activity.finish()
                                }
                            } else if (adNetwork == 3) {
                                activity.finish()
                            } else if (adNetwork == 0) {
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        } else {
                            activity.finish()
                        }
                    }
                } catch (error: Exception) {
                    activity.finish()
                }
            }
            14 -> {
                val activity = target as WeChatWebActivity
                val connectionDialog = WechatDialog(activity, 0)
                connectionDialog.show()
            }
            15 -> {
                val fragment = target as WeChatWebFragment
                if (!fragment.loaded) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        val webView = fragment.webView
                        WebSettingsCompat.setForceDark(webView!!.settings, WebSettings.FORCE_DARK_ON)
                        fragment.loaded = true
                    }
                } else {
                    fragment.loaded = false
                    val webView = fragment.webView
                    WebSettingsCompat.setForceDark(webView!!.settings, WebSettings.FORCE_DARK_OFF)
                }

            }
            16 -> {
                // Follows the same back-press pattern as branch 13, but with the QR scanner
                // counters.
                val activity = target as CustomScannerActivity
                try {
                    val billingState = BillingManager.billingReady
                    if (billingState) {
                        activity.finish()
                    } else {
                        // The counter is raised before the modulo is taken. With
                        // qrScannerInterstitialCounter at 2, every second back press reaches the
                        // ad code.
                        val flagIncrement = AdsRemoteConfig.qrScannerInterstitialBackCounter + 1
                        AdsRemoteConfig.qrScannerInterstitialBackCounter = flagIncrement
                        val showAdCounter = AdsRemoteConfig.qrScannerInterstitialBackCounter % AdsRemoteConfig.qrScannerInterstitialCounter
                        if (showAdCounter == 0) {
                            val adNetwork = AdsRemoteConfig.qrScannerInterstitialBackAdNetwork
                            if (adNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                            } else if (adNetwork == 2) {
                                val interstitialApplovin = AdManager.interstitialAd
                                val wasReady = interstitialApplovin.isReady()
                                if (wasReady) {
                                    val manager = SplashActivity.adManager!!
                                    manager.showInterstitialThenFinish(activity)
                                } else {
                                    // Here the manager is forced non-null. If it is null, the
                                    // exception is caught below, and the activity still finishes,
                                    // without a load.
                                    val adProvider = SplashActivity.adManager!!
                                    adProvider.loadInterstitial(activity)
                                    activity.finish()
                                }
                            } else {
                                // Network 0 and every value other than 1 and 2 close the screen
                                // directly.
                                if (adNetwork == 0) {
                                    activity.finish()
                                } else {
                                    activity.finish()
                                }
                            }
                        } else {
                            activity.finish()
                        }
                    }
                } catch (error: Exception) {
                    activity.finish()
                }
            }
            17 -> {
                // Follows the same back-press pattern as branch 13, with the scan-history
                // counters.
                val activity = target as QrScanHistory
                try {
                    val billingState = BillingManager.billingReady
                    if (billingState) {
                        activity.finish()
                    } else {
                        // The counter is raised before the modulo is taken. With
                        // qrScannerHistoryBackCounter at 4, the fourth, eighth and every later
                        // multiple-of-four press reaches the ad code.
                        val counter = AdsRemoteConfig.qrScannerHistoryFlag + 1
                        AdsRemoteConfig.qrScannerHistoryFlag = counter
                        val shouldAd = AdsRemoteConfig.qrScannerHistoryFlag % AdsRemoteConfig.qrScannerHistoryBackCounter
                        if (shouldAd == 0) {
                            val adNetwork = AdsRemoteConfig.qrScannerHistoryBackAdNetwork
                            if (adNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                            } else if (adNetwork == 2) {
                                val interstitialApplovin = AdManager.interstitialAd
                                val wasReady = interstitialApplovin.isReady()
                                if (wasReady) {
                                    val manager = SplashActivity.adManager!!
                                    manager.showInterstitialThenFinish(activity)
                                } else {
                                    val adProvider = SplashActivity.adManager
                                    adProvider?.loadInterstitial(activity)
                                    activity.finish()
                                }
                            } else if (adNetwork == 3) {
                                activity.finish()
                            } else if (adNetwork == 0) {
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        } else {
                            activity.finish()
                        }
                    }
                } catch (error: Exception) {
                    activity.finish()
                }
            }
            18 -> {
                val activity = target as QrScannerResultActivity
                // Saves the bitmap that a generator branch stored in ImageSaver.bitmap. When it is
                // null, nothing is saved and no message is shown.
                val generatedBitmap = ImageSaver.bitmap
                if (generatedBitmap != null) {
                    ImageSaver.saveBitmap(activity, generatedBitmap, "whatGenerator", "barcode", "whatGenerator", false)
                }
            }
            19 -> {
                val activity = target as BarCodesActivity
                // Branches 19, 22, 24 and 26 only close their activity.
                activity.finish()
            }
            20 -> {
                val fragment = target as Ean8BarCodeFragment
                // Branches 20, 27, 28 and the else branch hand the click to the fragment's own
                // generate or submit method.
                val generator = fragment
                generator.generateBarcode()
            }
            21 -> {
                val activity = target as QrChatActivity
                // Both the phone and the message must be non-empty, and TextUtils.isEmpty treats
                // null text as empty. If either is missing, the all_fileds_require message appears
                // and the screen stays open.
                val contact = activity.binding!!.phoneInput.text
                val phoneFilled = !TextUtils.isEmpty(contact)
                if (phoneFilled) {
                    val message = activity.binding!!.messageInput.text
                    val messageFilled = !TextUtils.isEmpty(message)
                    if (messageFilled) {
                        // For example, phone 123 and message hi give the text
                        // "phone:123,message:hi" to encode.
                        val composedText = "phone:" + activity.binding!!.phoneInput.text + ",message:" + activity.binding!!.messageInput.text
                        EventLogger.logEvent("Contact", "chat", "Message")
                        val encodedBitmap = ImageSaver.encode(composedText)
                        // The bitmap reaches QrScannerResultActivity through
                        // ImageSaver.bitmap, not the intent, so it must be set before
                        // startActivity. Branch 18 later reads it from there.
                        ImageSaver.bitmap = encodedBitmap
                        val intent = Intent(activity, QrScannerResultActivity::class.java)
                        intent.putExtra("generator", true)
                        intent.putExtra("type", "chat")
                        activity.startActivity(intent)
                        // Finishing after startActivity removes the generator screen, so going
                        // back from the result skips it.
                        activity.finish()
                    } else {
                        val warning = activity.getString(R.string.all_fileds_require)
                        Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val warning = activity.getString(R.string.all_fileds_require)
                    Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                }
            }
            22 -> {
                val activity = target as QrContactActivity
                activity.finish()
            }
            23 -> {
                val activity = target as QrLocationActivity
                // Latitude, longitude and the location tag must all be non-empty, and each missing
                // field shows the same all_fileds_require message.
                val latitude = activity.binding!!.latitudeInput.text
                val latitudeFilled = !TextUtils.isEmpty(latitude)
                if (latitudeFilled) {
                    val longitude = activity.binding!!.longitudeInput.text
                    val longitudeFilled = !TextUtils.isEmpty(longitude)
                    if (longitudeFilled) {
                        val tagText = activity.binding!!.locationTagInput.text
                        val tagFilled = !TextUtils.isEmpty(tagText)
                        val altLabel = ",location Tag:"
                        if (tagFilled) {
                            // For example, latitude 1.5, longitude 2 and tag home give
                            // "latitude:1.5,longitude:2,location Tag:home".
                            val composedText = "latitude:" + activity.binding!!.latitudeInput.text + ",longitude:" + activity.binding!!.longitudeInput.text + altLabel + activity.binding!!.locationTagInput.text
                            EventLogger.logEvent("Contact", "location", "Message")
                            val encodedBitmap = ImageSaver.encode(composedText)
                            ImageSaver.bitmap = encodedBitmap
                            val intent = Intent(activity, QrScannerResultActivity::class.java)
                            intent.putExtra("generator", true)
                            intent.putExtra("type", "location")
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            val warning = activity.getString(R.string.all_fileds_require)
                            Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val warning = activity.getString(R.string.all_fileds_require)
                        Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val warning = activity.getString(R.string.all_fileds_require)
                    Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                }
            }
            24 -> {
                val activity = target as QrProfileActivity
                activity.finish()
            }
            25 -> {
                val activity = target as QrWifiActivity
                // This requires one radio button in securityModeGroup to be checked. With none
                // checked, the id is -1, and the cast of the lookup result to RadioButton throws.
                val selectedButtonId = activity.binding!!.securityModeGroup.checkedRadioButtonId
                val selectedButton = activity.findViewById<View>(selectedButtonId) as RadioButton
                // The selected security mode is only logged. The encoded text below holds just the
                // network name and the password.
                Log.e("Message", "" + selectedButton.text)
                val ssid = activity.binding!!.wifiInput.text
                val ssidFilled = !TextUtils.isEmpty(ssid)
                if (ssidFilled) {
                    val password = activity.binding!!.passwordInput.text
                    val passwordFilled = !TextUtils.isEmpty(password)
                    if (passwordFilled) {
                        // For example, the network Home with the password abc gives
                        // "wifi:Home,password:abc".
                        val composedText = "wifi:" + activity.binding!!.wifiInput.text + ",password:" + activity.binding!!.passwordInput.text
                        // The logged label includes the entered network name, but not the
                        // password.
                        EventLogger.logEvent("Contact", "wifi:" + activity.binding!!.wifiInput.text, "Message")
                        val encodedBitmap = ImageSaver.encode(composedText)
                        ImageSaver.bitmap = encodedBitmap
                        // As in branch 21, the extras mark a generated code of the given type, and
                        // the bitmap travels through ImageSaver.bitmap.
                        val intent = Intent(activity, QrScannerResultActivity::class.java)
                        intent.putExtra("generator", true)
                        intent.putExtra("type", "wifi")
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        val warning = activity.getString(R.string.all_fileds_require)
                        Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val warning = activity.getString(R.string.all_fileds_require)
                    Toast.makeText(activity, warning, Toast.LENGTH_SHORT).show()
                }
            }
            26 -> {
                val activity = target as UpcAActivity
                activity.finish()
            }
            27 -> {
                val fragment = target as QrChatFragment
                val generator = fragment
                generator.submitChat()
            }
            28 -> {
                val fragment = target as QrEmailFragment
                val generator = fragment
                generator.generateQr()
            }
            else -> {
                // This branch catches id 29 and every other id not matched above, so its target
                // must be a QrWifiFragment.
                val fragment = target as QrWifiFragment
                val generator = fragment
                generator.generateQr()
            }
        }

    }
}
