/*
 * Handles clicks for many screens through a single View.OnClickListener: each instance pairs a
 * target object with an integer type, and onClick casts the target to the class that type expects
 * and runs that screen's action. The actions follow a few patterns. Some dismiss dialogs or
 * delegate to a method on the target. Some build QR or barcode bitmaps and hand them to
 * QrScannerResultActivity through the static ImageSaver.bitmap. Back and close handlers, when
 * billing is not ready, read remote config to pick an interstitial path before they navigate or
 * finish. State is shared through static objects read and written here: AdsRemoteConfig,
 * BillingManager, SplashActivity.adManager and ImageSaver.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import app.ads.AdManager
import logging.EventLogger
import app.cleaner.tabs.ImageSaver
import app.cleaner.tabs.SplitSessionTask
import preferences.ViewFinder
import app.purchase.timer.CallbackDispatcher
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean13BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean8BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrEmailActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLinkActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileBusinessActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrTextActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcEActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_contact.QrContactFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_text.QrTextFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.QuestionsActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.about.AboutActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.BroadcastMessagesActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import app.recentstatus.RecentStatusPhotoFragment
import app.recentstatus.RecentStatusVideoFragment1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.google.gson.Gson
import java.io.File

/**
 * The target and type must be created as a matching pair. Each branch casts target with an
 * unchecked `as`, and every cast runs outside any try block. A mismatched pair therefore throws
 * ClassCastException on the click, not when the listener is constructed.
 */
class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Dispatch is by type alone, and each type value selects exactly one branch. Types 0 to 28
     * have their own branches. Every other value, including negative numbers and values above 28,
     * falls to the final else, which expects a RecentStatusActivity1.
     */
    override fun onClick(view: View) {
        when (type) {
            // Types 0 and 1 do the same thing. Both only dismiss the WechatDialog given as target.
            0 -> (target as WechatDialog).dismiss()
            1 -> (target as WechatDialog).dismiss()
            // Types 2 and 3 share one branch that dismisses a PaymentResultDialog.
            2, 3 -> (target as PaymentResultDialog).dismiss()
            4 -> {
                val activity = target as InAppActivity
                // Any exception inside this block is swallowed by an empty catch. On a failure the
                // in-app screen stays open and no message is shown.
                try {
                    // The launching intent decides where the cancel button leads. The checks run
                    // in a fixed priority order: "from" equal to "scan_block" first, then
                    // from_no_ad, then goHome, then ImageSaver.openedFromApp, and last the
                    // first-launch preference. goHome and from_no_ad default to false when absent.
                    val goHome = activity.intent.getBooleanExtra("goHome", false)
                    // The "from" extra may be null. The `==` comparison below simply yields false
                    // in that case, so a missing extra never throws.
                    val bundleString = activity.intent.getStringExtra("from")
                    val fromNoAd = activity.intent.getBooleanExtra("from_no_ad", false)

                    // When the remote toastForAds flag is on, the purchased item list from
                    // SplashActivity is shown as a short toast before any navigation happens.
                    if (AdsRemoteConfig.toastForAds) {
                        Toast.makeText(activity, "Packages " + SplashActivity.purchasedItems.toList(), Toast.LENGTH_SHORT).show()
                    }
                    // This flag is cleared first, before any branch runs, so it is reset even when
                    // a later step throws and the catch swallows the exception.
                    SplashActivity.cancelInAppDialog = false
                    // With from equal to "scan_block", every path ends on WhatScanBlockActivity,
                    // with or without an ad, and the in-app screen finishes.
                    if (bundleString == "scan_block") {
                        // When billing is ready, no ad config is consulted and navigation happens
                        // directly through the else at the end of this block.
                        if (!BillingManager.billingReady) {
                            // Values of inAppCancelButtonInterstitial: "1" uses the Admob helper;
                            // "2" uses the ad manager; "3", "0", null and any unknown value
                            // navigate with no ad.
                            if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                                // The Admob helper is given the destination class. It is expected
                                // to show the ad and then start that class and finish the
                                // activity.
                                InterstitialAdmob.showInterstitialAdmobWithFinishA(activity, WhatScanBlockActivity::class.java)
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                                // Readiness is read from AdManager.interstitialAd, but the ad is
                                // shown through the SplashActivity.adManager instance. If that
                                // instance is null while an ad is ready, nothing runs and the
                                // screen stays open.
                                if (AdManager.interstitialAd.isReady) {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.showInterstitialThenStartAndFinish(
                                            activity, WhatScanBlockActivity::class.java
                                        )
                                    }
                                } else {
                                    // When no ad is ready, a load is started on the shared manager
                                    // if it exists, and navigation proceeds at once without
                                    // waiting for that load.
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.loadInterstitial(activity)
                                    }
                                    activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                                    activity.finish()
                                }
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                                activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                                activity.finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                                activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                                activity.finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                                activity.finish()
                            } else {
                                activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                                activity.finish()
                            }
                        } else {
                            activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
                            activity.finish()
                        }
                    } else if (fromNoAd) {
                        // This branch has no "3" case, so "3" falls into the final else and
                        // finishes. It only finishes and returns to whatever started this
                        // screen; it never opens a new one.
                        if (!BillingManager.billingReady) {
                            if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                                if (AdManager.interstitialAd.isReady) {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.showInterstitialThenFinish(activity)
                                    }
                                } else {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.loadInterstitial(activity)
                                    }
                                    activity.finish()
                                }
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                                activity.finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        } else {
                            activity.finish()
                        }
                    } else if (goHome) {
                        // The goHome path mirrors the scan_block path, with HomeActivity as the
                        // destination in every case.
                        if (!BillingManager.billingReady) {
                            if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobWithFinishA(activity, HomeActivity::class.java)
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                                if (AdManager.interstitialAd.isReady) {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.showInterstitialThenStartAndFinish(
                                            activity, HomeActivity::class.java
                                        )
                                    }
                                } else {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.loadInterstitial(activity)
                                    }
                                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                                    activity.finish()
                                }
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                activity.finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                activity.finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                activity.finish()
                            } else {
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                activity.finish()
                            }
                        } else {
                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                            activity.finish()
                        }
                    } else {
                        // openedFromApp is compared with `== true`, so both null and false fall to
                        // the else. In this branch every path only finishes and returns to the
                        // previous screen.
                        if (ImageSaver.openedFromApp == true) {
                            if (!BillingManager.billingReady) {
                                if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                                    // Unlike the goHome path, this Admob call receives no
                                    // destination class. It is the same helper used by the
                                    // from_no_ad branch, where every path only finishes.
                                    InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                                    if (AdManager.interstitialAd.isReady) {
                                        val adManage = SplashActivity.adManager
                                        if (adManage != null) {
                                            adManage.showInterstitialThenFinish(activity)
                                        }
                                    } else {
                                        val adManage = SplashActivity.adManager
                                        if (adManage != null) {
                                            adManage.loadInterstitial(activity)
                                        }
                                        activity.finish()
                                    }
                                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                                    activity.finish()
                                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                                    activity.finish()
                                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                    activity.finish()
                                } else {
                                    activity.finish()
                                }
                            } else {
                                activity.finish()
                            }
                        } else {
                            // The preference defaults to true when the key is absent, so a fresh
                            // install counts as a first launch. If ViewFinder.prefs is null, the
                            // `!!` throws, the outer catch swallows it, and nothing happens.
                            if (ViewFinder.prefs!!.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
                                val showSwitchWebModeABTest = AdsRemoteConfig.showSwitchWebModes
                                if (!BillingManager.billingReady) {
                                    if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                                        // On a first launch, all ad choices lead to HomeActivity,
                                        // exactly as in the goHome path.
                                        InterstitialAdmob.showInterstitialAdmobWithFinishA(activity, HomeActivity::class.java)
                                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                                        if (AdManager.interstitialAd.isReady) {
                                            val adManage = SplashActivity.adManager
                                            if (adManage != null) {
                                                adManage.showInterstitialThenStartAndFinish(
                                                    activity, HomeActivity::class.java
                                                )
                                            }
                                        } else {
                                            val adManage = SplashActivity.adManager
                                            if (adManage != null) {
                                                adManage.loadInterstitial(activity)
                                            }
                                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                                            activity.finish()
                                        }
                                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                                        activity.finish()
                                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                                        activity.finish()
                                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                                        activity.finish()
                                    } else {
                                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                                        activity.finish()
                                    }
                                } else {
                                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                                    activity.finish()
                                }
                            } else {
                                // After the first launch, HomeActivity opens directly and no ad
                                // config is read at all.
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                activity.finish()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            5 -> {
                val activity = target as InAppActivity2
                // The whole decision for InAppActivity2 is delegated to its own routeAfterLaunch
                // method.
                activity.routeAfterLaunch()
            }
            6 -> {
                val activity = target as PermissionsActivity
                // While any permission is still missing, a SplitSessionTask is built from the
                // activity's permissions and request code and asked to request them. Only once
                // everything is granted does the screen move on through openNextScreen.
                if (!activity.allGranted) {
                    SplitSessionTask(activity, activity.permissions, activity.requestCode).requestPermissions()
                } else {
                    activity.openNextScreen()
                }
            }
            7 -> {
                val activity = target as WhatScanWithPinActivity
                // The popup is anchored to the clicked view. Menu item clicks go to a
                // CallbackDispatcher built with this activity and mode 1.
                val popupMenu = PopupMenu(activity, view)
                popupMenu.menuInflater.inflate(R.menu.whatscanmenu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(CallbackDispatcher(activity, 1))
                popupMenu.show()
            }
            8 -> {
                val activity = target as TextRepeaterActivity
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    // The text to share is read from resultText at click time. A plain-text
                    // ACTION_SEND intent carries it.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, activity.binding.resultText.text.toString())
                    sendIntent.type = "text/plain"
                    // setPackage limits the send to a single app package. If no activity can
                    // handle the intent, startActivity throws, and the catch below shows the
                    // not-installed toast.
                    sendIntent.setPackage("com.whatsapp")
                    activity.startActivity(Intent.createChooser(sendIntent, ""))
                    activity.startActivity(sendIntent)
                } catch (e: Exception) {
                    // Any exception in the block above ends here with the same toast, whatever its
                    // cause.
                    Toast.makeText(activity, activity.getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            9 -> {
                val fragment = target as AndroidWebFragment
                val popupMenu = PopupMenu(fragment.requireContext(), view)
                popupMenu.menuInflater.inflate(R.menu.whatscanmenu, popupMenu.menu)
                // This is ads.CallbackDispatcher, a different type from the CallbackDispatcher
                // imported from app.purchase.timer and used by type 7. Only the simple name is the
                // same.
                popupMenu.setOnMenuItemClickListener(ads.CallbackDispatcher(fragment, 1))
                popupMenu.show()
            }
            10 -> {
                val activity = target as MessageWebActivity
                // A FingerprintDialog is built with the MessageWebActivity as its context and
                // shown at once.
                FingerprintDialog(activity).show()
            }
            11 -> {
                val fragment = target as TelegramWebFragment
                // The dialogs for types 11 and 12 are created from the fragment's context with
                // mode 0. requireContext throws if the fragment is not attached.
                val dialog = PurchaseDialog(fragment.requireContext(), 0)
                dialog.show()
            }
            12 -> {
                val fragment = target as WeChatWebFragment
                val dialog = WechatDialog(fragment.requireContext(), 0)
                dialog.show()
            }
            13 -> {
                val activity = target as QrScannerResultActivity
                val showSwitchWebModeABTest = AdsRemoteConfig.showSwitchWebModes
                // The result screen opens InAppActivity3 with from_no_ad set to true and stays on
                // the back stack, because it is not finished.
                val intent: Intent = Intent(activity, InAppActivity3::class.java).putExtra("from_no_ad", true)
                activity.startActivity(intent)
            }
            14 -> {
                val activity = target as Ean13BarCodeActivity
                // The emptiness check runs on the raw text before trimming. An input of only
                // spaces passes this check, and the message sent to the encoder then becomes the
                // empty string.
                if (TextUtils.isEmpty((activity.binding!!.inputField as EditText).text)) {
                    Toast.makeText(activity, activity.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
                } else {
                    val message: String = (activity.binding!!.inputField as EditText).text.toString().trim().toString()
                    // The trimmed input itself is logged as the event's second argument.
                    EventLogger.logEvent("Contact", message, "Message")
                    val bitmap = ImageSaver.encodeEan13(message, activity)
                    // When encodeEan13 returns null, nothing else happens. No toast is shown and
                    // the screen stays open for correction.
                    if (bitmap != null) {
                        // The bitmap travels through ImageSaver.bitmap, not the intent.
                        // It must be assigned before startActivity, and only the "generator" flag
                        // goes in the extras.
                        ImageSaver.bitmap = bitmap
                        val intent = Intent(activity, QrScannerResultActivity::class.java)
                        intent.putExtra("generator", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
            15 -> {
                val activity = target as Ean8BarCodeActivity
                // For Ean8BarCodeActivity, this click only closes the screen.
                activity.finish()
            }
            16 -> {
                val activity = target as QrEmailActivity
                if (TextUtils.isEmpty((activity.binding!!.etEmail as EditText).text)) {
                    Toast.makeText(activity, activity.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
                } else {
                    val message = "," + "email:" + (activity.binding!!.etEmail as EditText).text
                    EventLogger.logEvent("Contact", "email", "Message")
                    val bitmap = ImageSaver.encode(message)
                    // Unlike the EAN-13 and UPC-E paths, the result of encode is stored and the
                    // result screen opened whatever encode returns. The "type" extra tells the
                    // result screen this is an email code.
                    ImageSaver.bitmap = bitmap
                    val intent = Intent(activity, QrScannerResultActivity::class.java)
                    intent.putExtra("generator", true)
                    intent.putExtra("type", "email")
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            17 -> {
                val activity = target as QrLinkActivity
                activity.finish()
            }
            18 -> {
                val activity = target as QrProfileBusinessActivity
                // All twelve fields are required. If any one of them is empty, the code shows the
                // same toast and generates nothing.
                if (TextUtils.isEmpty(activity.binding!!.etPhoneNumber.text) || TextUtils.isEmpty(activity.binding!!.etFullName.text) || TextUtils.isEmpty(activity.binding!!.etEmail.text) || TextUtils.isEmpty(activity.binding!!.etOrganization.text) || TextUtils.isEmpty(activity.binding!!.etWebsite.text) || TextUtils.isEmpty(activity.binding!!.etTelephoneWork.text) || TextUtils.isEmpty(activity.binding!!.etTelephonePrivate.text) || TextUtils.isEmpty(activity.binding!!.etStreet.text) || TextUtils.isEmpty(activity.binding!!.etPostcode.text) || TextUtils.isEmpty(activity.binding!!.etCity.text) || TextUtils.isEmpty(activity.binding!!.etState.text) || TextUtils.isEmpty(activity.binding!!.etCountry.text)
                ) {
                    Toast.makeText(activity, activity.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
                } else {
                    // The fields are joined as label:value pairs separated by commas in a fixed
                    // order. For example, phone "1" and name "Ann" begin
                    // "phone:1,name:Ann,email:". Values are not trimmed, and any comma typed
                    // inside a field is kept as it is.
                    val message = "phone:" + activity.binding!!.etPhoneNumber.text.toString() + "," + "name:" + activity.binding!!.etFullName.text.toString() + "," + "email:" + activity.binding!!.etEmail.text.toString() + "," + "organization:" + activity.binding!!.etOrganization.text.toString() + "," + "website:" + activity.binding!!.etWebsite.text.toString() + "," + "telephone work:" + activity.binding!!.etTelephoneWork.text.toString() + "," + "telephone private:" + activity.binding!!.etTelephonePrivate.text.toString() + "," + "street:" + activity.binding!!.etStreet.text.toString() + "," + "postcode:" + activity.binding!!.etPostcode.text.toString() + "," + "city:" + activity.binding!!.etCity.text.toString() + "," + "state:" + activity.binding!!.etState.text.toString() + "," + "country:" + activity.binding!!.etCountry.text
                    val bitmap = ImageSaver.encode(message)
                    ImageSaver.bitmap = bitmap
                    val intent = Intent(activity, QrScannerResultActivity::class.java)
                    intent.putExtra("generator", true)
                    // The "type" extra is passed with exactly this spelling. The result screen
                    // receives it as written.
                    intent.putExtra("type", "bussiness_profile")
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            19 -> {
                val activity = target as QrTextActivity
                // For QrTextActivity, this click only closes the screen.
                activity.finish()
            }
            20 -> {
                val activity = target as UpcEActivity
                if (TextUtils.isEmpty(activity.binding!!.inputField.text)) {
                    Toast.makeText(activity, activity.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
                } else {
                    // Like the EAN-13 branch, the text is trimmed only after the emptiness check,
                    // and a null result from encodeUpcE leaves the screen open without a message.
                    val message = activity.binding!!.inputField.text.toString().trim().toString()
                    EventLogger.logEvent("Contact", message, "Message")
                    val bitmap = ImageSaver.encodeUpcE(message, activity)
                    if (bitmap != null) {
                        ImageSaver.bitmap = bitmap
                        val intent = Intent(activity, QrScannerResultActivity::class.java)
                        intent.putExtra("generator", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
            21 -> {
                val fragment = target as QrContactFragment
                // Types 21 and 22 hand QR generation entirely to the fragment's own generateQr.
                fragment.generateQr()
            }
            22 -> {
                val fragment = target as QrTextFragment
                fragment.generateQr()
            }
            23 -> {
                val activity = target as FingerPrintLockActivity
                // This click behaves exactly like the system back action for
                // FingerPrintLockActivity.
                activity.onBackPressed()
            }
            24 -> {
                val activity = target as LanguagesActivity
                // A negative index means no row has been chosen, and the user is prompted to pick
                // a language.
                val selectedIndex = activity.languagesAdapter.selectedIndex
                if (selectedIndex < 0) {
                    Toast.makeText(activity, activity.getString(R.string.select_language), Toast.LENGTH_SHORT).show()
                } else if (activity.isFromSetting) {
                    when (selectedIndex) {
                        0 -> androidx.recyclerview.widget.b_2.c("en", activity)
                        1 -> androidx.recyclerview.widget.b_2.c("hi", activity)
                        2 -> androidx.recyclerview.widget.b_2.c("pt", activity)
                        3 -> androidx.recyclerview.widget.b_2.c("in", activity)
                        4 -> androidx.recyclerview.widget.b_2.c("tr", activity)
                        5 -> androidx.recyclerview.widget.b_2.c("fr", activity)
                        6 -> androidx.recyclerview.widget.b_2.c("es", activity)
                        7 -> androidx.recyclerview.widget.b_2.c("ar", activity)
                        8 -> androidx.recyclerview.widget.b_2.c("ms", activity)
                        9 -> androidx.recyclerview.widget.b_2.c("de", activity)
                        10 -> androidx.recyclerview.widget.b_2.c("it", activity)
                        11 -> androidx.recyclerview.widget.b_2.c("ru", activity)
                    }
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                } else if (activity.fromScreen == "permissions") {
                    // This uses the same index-to-tag mapping as the settings path. The
                    // destination is PermissionsActivity, and the permissions step continues from
                    // there.
                    when (selectedIndex) {
                        0 -> androidx.recyclerview.widget.b_2.c("en", activity)
                        1 -> androidx.recyclerview.widget.b_2.c("hi", activity)
                        2 -> androidx.recyclerview.widget.b_2.c("pt", activity)
                        3 -> androidx.recyclerview.widget.b_2.c("in", activity)
                        4 -> androidx.recyclerview.widget.b_2.c("tr", activity)
                        5 -> androidx.recyclerview.widget.b_2.c("fr", activity)
                        6 -> androidx.recyclerview.widget.b_2.c("es", activity)
                        7 -> androidx.recyclerview.widget.b_2.c("ar", activity)
                        8 -> androidx.recyclerview.widget.b_2.c("ms", activity)
                        9 -> androidx.recyclerview.widget.b_2.c("de", activity)
                        10 -> androidx.recyclerview.widget.b_2.c("it", activity)
                        11 -> androidx.recyclerview.widget.b_2.c("ru", activity)
                    }
                    activity.startActivity(Intent(activity, PermissionsActivity::class.java))
                    activity.finish()
                } else {
                    // In every other case, no locale call is made. The chosen item goes back to
                    // the caller as JSON under "selectedItem", with result code 100. The index
                    // must lie within languageList, or the lookup throws
                    // IndexOutOfBoundsException, and nothing here catches it.
                    val gson = Gson()
                    val selectedItem = activity.languageList[selectedIndex]
                    val data = gson.toJson(selectedItem)

                    val intent = Intent()
                    intent.putExtra("selectedItem", data)
                    activity.setResult(100, intent)
                    activity.finish()
                }
            }
            25 -> {
                val activity = target as QuestionsActivity
                try {
                    // When skipLockScreen is true, the click does nothing at all.
                    if (!activity.skipLockScreen) {
                        if (!BillingManager.billingReady) {
                            // Unlike the other back handlers, these paths start
                            // FingerPrintLockActivity without finishing, so QuestionsActivity
                            // stays on the back stack. Values 3, 0 and any unknown value start it
                            // with no ad.
                            if (AdsRemoteConfig.petternLockBackInterstitial == 1) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, FingerPrintLockActivity::class.java)
                            } else if (AdsRemoteConfig.petternLockBackInterstitial == 2) {
                                if (AdManager.interstitialAd.isReady) {
                                    // If SplashActivity.adManager is null, the `!!` throws, the catch
                                    // below swallows it, and nothing opens.
                                    SplashActivity.adManager!!.showInterstitialThenStart(activity, FingerPrintLockActivity::class.java)
                                } else {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.loadInterstitial(activity)
                                    }
                                    // When no ad is ready, a load is started for later and the
                                    // lock screen opens at once.
                                    activity.startActivity(Intent(activity, FingerPrintLockActivity::class.java))
                                }
                            } else if (AdsRemoteConfig.petternLockBackInterstitial == 3) {
                                activity.startActivity(Intent(activity, FingerPrintLockActivity::class.java))
                            } else if (AdsRemoteConfig.petternLockBackInterstitial == 0) {
                                activity.startActivity(Intent(activity, FingerPrintLockActivity::class.java))
                            } else {
                                activity.startActivity(Intent(activity, FingerPrintLockActivity::class.java))
                            }
                        } else {
                            activity.startActivity(Intent(activity, FingerPrintLockActivity::class.java))
                        }
                    }
                } catch (e: Exception) {
                }
            }
            26 -> {
                val activity = target as AboutActivity
                try {
                    // Every path here ends by finishing the About screen, with an ad or without
                    // one. An exception also finishes it, through the catch.
                    if (!BillingManager.billingReady) {
                        // Value 1 uses the Admob helper, value 2 uses the shared ad manager, and
                        // 3, 0 and any other value finish without an ad.
                        if (AdsRemoteConfig.settingAboutBackAdNetwork == 1) {
                            InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                        } else if (AdsRemoteConfig.settingAboutBackAdNetwork == 2) {
                            if (AdManager.interstitialAd.isReady) {
                                // If SplashActivity.adManager is null here, the `!!` throws and the catch
                                // finishes the screen anyway.
                                SplashActivity.adManager!!.showInterstitialThenFinish(activity)
                            } else {
                                val adManage = SplashActivity.adManager
                                if (adManage != null) {
                                    adManage.loadInterstitial(activity)
                                }
                                activity.finish()
                            }
                        } else if (AdsRemoteConfig.settingAboutBackAdNetwork == 3) {
                            activity.finish()
                        } else if (AdsRemoteConfig.settingAboutBackAdNetwork == 0) {
                            activity.finish()
                        } else {
                            activity.finish()
                        }
                    } else {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // The screen is still closed when an ad call throws.
                    activity.finish()
                }
            }
            27 -> {
                val activity = target as BroadcastMessagesActivity
                val showSwitchWebModeABTest = AdsRemoteConfig.showSwitchWebModes
                val intent: Intent = Intent(activity, InAppActivity3::class.java).putExtra("from_no_ad", true)
                activity.startActivity(intent)
            }
            28 -> {
                val activity = target as DirectChatActivity
                try {
                    if (!BillingManager.billingReady) {
                        // The counter increases only while billing is not ready, and the ad path
                        // runs only on multiples of directChatBackCounter. With a counter of 3,
                        // the first and second back clicks just finish, and the third reaches the
                        // ad choice. A counter of 0 makes the modulo throw ArithmeticException,
                        // and the catch finishes the screen.
                        ++AdsRemoteConfig.directChatFlag
                        if (AdsRemoteConfig.directChatFlag % AdsRemoteConfig.directChatBackCounter == 0) {
                            if (AdsRemoteConfig.directChatBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity)
                            } else if (AdsRemoteConfig.directChatBackAdNetwork == 2) {
                                if (AdManager.interstitialAd.isReady) {
                                    // If SplashActivity.adManager is null, the `!!` throws and the
                                    // catch below finishes the activity without an ad.
                                    SplashActivity.adManager!!.showInterstitialThenFinish(activity)
                                } else {
                                    val adManage = SplashActivity.adManager
                                    if (adManage != null) {
                                        adManage.loadInterstitial(activity)
                                    }
                                    activity.finish()
                                }
                            } else if (AdsRemoteConfig.directChatBackAdNetwork == 3) {
                                activity.finish()
                            } else if (AdsRemoteConfig.directChatBackAdNetwork == 0) {
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        } else {
                            activity.finish()
                        }
                    } else {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // Every failure on this path still closes the direct chat screen.
                    activity.finish()
                }
            }
            else -> {
                // This default branch shares the selected status files as one multi-item send. Any
                // type not listed above lands here.
                val activity = target as RecentStatusActivity1
                val filePaths = ArrayList<Uri>()
                val share = Intent()
                share.action = Intent.ACTION_SEND_MULTIPLE
                share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                share.type = if (activity.currentPosition == 0) "image/*" else "video/*"
                for (fileItem in activity.files) {
                    val imageFile = File(fileItem.path)
                    val uri = Uri.fromFile(imageFile)
                    // Each path becomes a content URI through FileProvider with the given
                    // authority. getUriForFile throws IllegalArgumentException for a file outside
                    // the provider's configured paths, and nothing here catches that exception.
                    val fileUri = FileProvider.getUriForFile(activity, "com.miravel.pdf.provider", imageFile)
                    filePaths.add(fileUri)
                }
                // The current tab's fragment leaves selection mode before the share intent is
                // started. Tab 0 is cast to the photo fragment and tab 1 to the video fragment.
                if (activity.currentPosition == 0) {
                    (activity.tabAdapter?.getItem(0) as RecentStatusPhotoFragment).clearSelection()
                } else {
                    (activity.tabAdapter?.getItem(1) as RecentStatusVideoFragment1).exitSelectionMode()
                }
                // The URI list was built before the loop ended, so clearing activity.files
                // afterwards does not change what is shared.
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filePaths)
                activity.startActivity(share)
                activity.files.clear()
                // The selection bar is hidden once the file list is cleared, so nothing selected
                // is left showing.
                activity.binding.selectionBar.visibility = View.GONE
            }
        }
    }
}
