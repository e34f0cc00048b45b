/*
 * Routes clicks from many screens, dialogs and fragments through one View.OnClickListener: the
 * constructor's sw picks the branch and id is cast to the object that branch needs. Values 0 to 28
 * each have their own branch, and any other value runs the branch that copies selected statuses.
 * Several branches share static state: back-press branches increment per-screen counters in
 * AdsRemoteConfig and read BillingManager.billingReady and SplashActivity.adManager. The code
 * generators write ImageSaver.bitmap before opening QrScannerResultActivity, and branch 15 later
 * shares whatever bitmap is stored there.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import logging.EventLogger
import preferences.ViewFinder
import app.promo.FingerprintDialog
import app.promo.ProDialog2
import app.promo.WhatsWebProDialog
import app.purchase.timer.CallbackDispatcher
import app.purchase.timer.SplashAdListener
import app.recentstatus.RecentStatusPhotoFragment
import app.recentstatus.RecentStatusVideoFragment1
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.IntroScreenActivity
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean8BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrChatActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLinkActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLocationActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrTextActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrWifiActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qe_location.QrLocationFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_bussiness_profile.Qr_bussiness_Profile_Fragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_history.QrHistoryFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_link.QrLinkFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.upc_a_barcode.UpcAFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Shared click listener: [sw] selects which action runs, [id] is the
 * screen, dialog or captured value the action works on.
 */
class ClickDispatcher(
    @JvmField val id: Any,
    @JvmField val sw: Int,
) : View.OnClickListener {
    /**
     * Each branch casts id to its own expected type before any try block, so an id of the wrong
     * type throws ClassCastException out of onClick. Only branches 0, 7, 8, 9, 10, 14 and 15 catch
     * exceptions, and only for the steps inside their try.
     */
    override fun onClick(view: View) {
        // Every branch ends on its own; the early returns only leave onClick and never fall into
        // another branch.
        when (sw) {
            // Back press: every N-th press shows an interstitial of the
            // configured network, otherwise the host Activity is finished.
            0 -> {
                // The PurchaseData context is cast to Activity to finish it, and to
                // AppCompatActivity for the ad helpers, so it must be an AppCompatActivity when an
                // ad is due.
                val purchaseData = this.id as PurchaseData
                try {
                    // When billing is ready the counter is not incremented and no ad is
                    // considered; the screen simply closes.
                    if (!BillingManager.billingReady) {
                        // The counter is incremented before the modulo test. With
                        // imagePreviewBackCounter 3 and the flag at 0, presses 1 and 2 finish the
                        // screen and press 3 gives 3 % 3 == 0, so the ad path runs. A counter of 0
                        // makes the modulo throw ArithmeticException, which the empty catch
                        // absorbs, leaving the screen open.
                        AdsRemoteConfig.imagePreviewFlag++
                        if (AdsRemoteConfig.imagePreviewFlag % AdsRemoteConfig.imagePreviewBackCounter == 0) {
                            // Network 1 hands the activity to the AdMob in-app interstitial
                            // helper; this branch does not call finish itself.
                            if (AdsRemoteConfig.imagePreviewBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(purchaseData.context as AppCompatActivity)
                                return
                            } else if (AdsRemoteConfig.imagePreviewBackAdNetwork == 2) {
                                // Readiness is checked on the static AdManager.interstitialAd, but
                                // the ad is shown through SplashActivity.adManager; if that field
                                // is null the !! throws and the catch ends the click with nothing
                                // done.
                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(purchaseData.context as AppCompatActivity)
                                    return
                                } else {
                                    // When the interstitial is not ready, a load is started for a
                                    // later press and the screen closes now; the safe call skips
                                    // the load if adManager is null.
                                    SplashActivity.adManager?.loadInterstitial(purchaseData.context as AppCompatActivity)
                                    (purchaseData.context as Activity).finish()
                                    return
                                }
                            } else if (AdsRemoteConfig.imagePreviewBackAdNetwork == 3) {
                                // Network 3 shows no ad and closes the screen.
                                (purchaseData.context as Activity).finish()
                                return
                            } else {
                                // Network 0 and any value other than 1, 2 or 3 end the same way as
                                // network 3, closing the screen without an ad.
                                if (AdsRemoteConfig.imagePreviewBackAdNetwork == 0) {
                                    (purchaseData.context as Activity).finish()
                                    return
                                } else {
                                    (purchaseData.context as Activity).finish()
                                    return
                                }
                            }
                        } else {
                            (purchaseData.context as Activity).finish()
                            // Presses that do not land on a multiple of the counter close the
                            // screen without an ad.
                            return
                        }
                    } else {
                        (purchaseData.context as Activity).finish()
                    }
                } catch (e: Exception) {
                }
            }

            // Opens FingerPrintLockActivity and dismisses the dialog.
            1 -> {
                val fingerprintDialog = this.id as FingerprintDialog
                // The dialog's own context starts FingerPrintLockActivity.
                val activity = fingerprintDialog.context
                activity.startActivity(
                    Intent(
                        fingerprintDialog.context,
                        FingerPrintLockActivity::class.java
                    )
                )
                // The dialog is dismissed only after the activity start has been requested.
                fingerprintDialog.dismiss()
            }

            // Confirms the dialog through its callback.
            2 -> {
                val proDialog2 = this.id as ProDialog2
                // If the callback is null nothing happens; this branch does not dismiss the dialog
                // itself.
                proDialog2.callback?.onAdClosed()
            }

            // Confirms the dialog through its listener.
            3 -> {
                val whatsWebProDialog = this.id as WhatsWebProDialog
                // If the listener is null the click has no effect; as in branch 2, no dismiss is
                // done here.
                whatsWebProDialog.listener?.onAdClosed()
            }

            // Intro "next": moves to the next page, or on the last page opens
            // the next screen, with an interstitial chosen by remote config.
            4 -> {
                // The activity's viewPager must be non-null, otherwise the !! on the next line
                // throws out of onClick.
                val introScreenActivity = this.id as IntroScreenActivity
                val viewPager: ViewPager = introScreenActivity.viewPager!!
                // currentItem is the index of the page after the visible one. With 3 layouts and
                // page 1 showing it is 2, which is below 3, so the pager moves to page 2; on page
                // 2 it becomes 3 and the last-page path runs.
                val currentItem = viewPager.getCurrentItem() + 1
                if (currentItem < introScreenActivity.layouts.size) {
                    introScreenActivity.viewPager!!.setCurrentItem(currentItem)
                    return
                } else if (!BillingManager.billingReady) {
                    // The config value is a String and compared as text; "1" selects the AdMob
                    // in-app interstitial, "2" the AdManager interstitial, and "0", null or any
                    // other value open the next screen with no ad.
                    if (AdsRemoteConfig.skipOrNextButtonInterstitial != "1") {
                        if (AdsRemoteConfig.skipOrNextButtonInterstitial == "2") {
                            if (AdManager.interstitialAd.isReady()) {
                                // In both "2" sub-branches the next screen is opened before the ad
                                // call, so navigation happens whether or not an ad is available.
                                introScreenActivity.openNextScreen()
                                SplashActivity.adManager!!.showInterstitialThenFinish(
                                    introScreenActivity
                                )
                                return
                            } else {
                                introScreenActivity.openNextScreen()
                                // An ad that was not ready is only loaded here, for use on a later
                                // screen; SplashActivity.adManager must be non-null or the !!
                                // throws.
                                SplashActivity.adManager!!.loadInterstitial(introScreenActivity)
                                return
                            }
                        } else if (AdsRemoteConfig.skipOrNextButtonInterstitial == "0") {
                            introScreenActivity.openNextScreen()
                            return
                        } else if (AdsRemoteConfig.skipOrNextButtonInterstitial == null) {
                            introScreenActivity.openNextScreen()
                            return
                        } else {
                            introScreenActivity.openNextScreen()
                            return
                        }
                    } else {
                        introScreenActivity.openNextScreen()
                        // For "1" the next screen is also opened first, then the AdMob in-app
                        // interstitial is requested with the intro activity.
                        InterstitialAdmob.showInterstitialAdmobInAppA(introScreenActivity)
                        return
                    }
                } else {
                    // With billing ready the last page opens the next screen with no ad at all.
                    introScreenActivity.openNextScreen()
                    return
                }
            }

            // Marks permissions as handled and opens InAppActivity3.
            5 -> {
                val permissionsActivity = this.id as PermissionsActivity
                // The shared static flag is set before launching InAppActivity3, so code reading
                // it there sees true; PermissionsActivity itself is not finished.
                ImageSaver.openedFromApp = true
                permissionsActivity.startActivity(
                    Intent(
                        permissionsActivity,
                        InAppActivity3::class.java
                    )
                )
            }

            // Dismisses the privacy bottom sheet.
            6 -> {
                // id is a mutable reference holder, so the sheet is read from element at click
                // time; it must hold a BottomSheetDialog by then or the cast throws.
                val privacySheet = this.id as Ref.ObjectRef<*>
                (privacySheet.element as BottomSheetDialog).dismiss()
            }

            // Splash: shows the app-open ad or the open interstitial when
            // enabled, otherwise proceeds.
            7 -> {
                val splashActivity = this.id as SplashActivity
                try {
                    // Ads are considered only when interstitialSplashId is the string "1" and
                    // billing is not ready.
                    if (AdsRemoteConfig.interstitialSplashId == "1" && !BillingManager.billingReady) {
                        // adPending is compared with == true, so a null value counts as false and
                        // falls through to the next check.
                        if (SplashActivity.adPending == true) {
                            // The app-open ad manager is optional; if it is null no ad is shown,
                            // yet adPending is still cleared on the next line.
                            MyCustomApplication.appOpenAdManager?.showAdIfAvailable(
                                splashActivity,
                                SplashAdListener(splashActivity)
                            )
                            // Clearing adPending stops a second click from asking for the app-open
                            // ad again.
                            SplashActivity.adPending = false
                        } else if (InterstitialAdmob.openInterstitial != null) {
                            // With no pending app-open ad but a loaded open interstitial, the
                            // activity shows that interstitial instead.
                            splashActivity.showOpenAd()
                        } else {
                            splashActivity.proceed(splashActivity.getIntent())
                        }
                    } else if (InterstitialAdmob.openInterstitial != null && !BillingManager.billingReady
                        && AdsRemoteConfig.interstitialSplashId == "1"
                    ) {
                        splashActivity.showOpenAd()
                    } else {
                        // Without ads the activity proceeds with the Intent it was launched with.
                        splashActivity.proceed(splashActivity.getIntent())
                    }
                } catch (exception: Exception) {
                }
            }

            // Stops the ad timer, then opens the survey (when not logged in
            // and it is due) or the home screen.
            8 -> {
                val whatScanWithPinActivity = this.id as WhatScanWithPinActivity
                // ViewFinder.prefs is created on first use from the preferences file named after
                // the package, with mode 0 (MODE_PRIVATE), and is reused by later calls.
                if (ViewFinder.prefs == null) {
                    ViewFinder.prefs =
                        whatScanWithPinActivity.getSharedPreferences(
                            whatScanWithPinActivity.getPackageName(),
                            0
                        )
                }
                try {
                    // The shared splash timer, if any, is cancelled before any navigation.
                    val adTimer = MyCustomApplication.splashTimer
                    adTimer?.cancel()
                    // LOG is read from the activity's own prefs object, which is separate from the
                    // ViewFinder.prefs used in the condition below.
                    val loggedIn = whatScanWithPinActivity.prefs
                        .getBoolean("LOG", false)
                    // The Toast shows the LOG value as the text "true" or "false".
                    Toast.makeText(
                        whatScanWithPinActivity,
                        java.lang.Boolean.valueOf(loggedIn).toString(),
                        Toast.LENGTH_LONG
                    ).show()

                    // The survey opens only when LOG is false, isShowingSurveyWhatsWeb is true and
                    // shouldShowSurvey returns true. For example, LOG false, flag true and
                    // shouldShowSurvey false still leads to HomeActivity.
                    if (loggedIn || !ViewFinder.prefs!!.getBoolean(
                            "isShowingSurveyWhatsWeb",
                            false
                        ) || !whatScanWithPinActivity.shouldShowSurvey(whatScanWithPinActivity)
                    ) {
                        // splashDone is set to true on the home paths and in the catch, but not on
                        // the survey path.
                        SplashActivity.splashDone = true
                        if (!whatScanWithPinActivity.pinEnabled) {
                            whatScanWithPinActivity.startActivity(
                                Intent(
                                    whatScanWithPinActivity,

                                    HomeActivity::class.java
                                )
                            )
                            whatScanWithPinActivity.finish()
                            return
                        } else {
                            whatScanWithPinActivity.startActivity(
                                Intent(
                                    whatScanWithPinActivity,

                                    HomeActivity::class.java
                                )
                            )
                            whatScanWithPinActivity.finish()
                            return
                        }
                    } else {
                        // The survey path starts SurveyActivity and finishes this activity, the
                        // same as the home paths.
                        whatScanWithPinActivity.startActivity(
                            Intent(
                                whatScanWithPinActivity,

                                SurveyActivity::class.java
                            )
                        )
                        whatScanWithPinActivity.finish()
                        return
                    }
                } catch (e: Exception) {
                    // Any exception in the try, such as from reading preferences or from
                    // shouldShowSurvey, ends on the home screen with splashDone set.
                    SplashActivity.splashDone = true
                    whatScanWithPinActivity.startActivity(
                        Intent(
                            whatScanWithPinActivity,

                            HomeActivity::class.java
                        )
                    )
                    whatScanWithPinActivity.finish()
                }
            }

            // Back press with the counted interstitial, as in sw=0.
            9 -> {
                val stylishTextFontActivity = this.id as StylishTextFontActivity
                try {
                    if (!BillingManager.billingReady) {
                        // stylishTextFlag is a separate counter, so presses on this screen do not
                        // shift the ad rhythm of the other screens.
                        AdsRemoteConfig.stylishTextFlag++
                        if (AdsRemoteConfig.stylishTextFlag % AdsRemoteConfig.stylishTextFontBackCounter == 0) {
                            if (AdsRemoteConfig.stylishTextFontBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(
                                    stylishTextFontActivity
                                )
                                return
                            } else if (AdsRemoteConfig.stylishTextFontBackAdNetwork == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(
                                        stylishTextFontActivity
                                    )
                                    return
                                } else {
                                    SplashActivity.adManager?.loadInterstitial(
                                        stylishTextFontActivity
                                    )
                                    stylishTextFontActivity.finish()
                                    return
                                }
                            } else if (AdsRemoteConfig.stylishTextFontBackAdNetwork == 3) {
                                stylishTextFontActivity.finish()
                                return
                            } else {
                                if (AdsRemoteConfig.stylishTextFontBackAdNetwork == 0) {
                                    stylishTextFontActivity.finish()
                                    return
                                } else {
                                    stylishTextFontActivity.finish()
                                    return
                                }
                            }
                        } else {
                            stylishTextFontActivity.finish()
                            return
                        }
                    } else {
                        stylishTextFontActivity.finish()
                        return
                    }
                } catch (e: Exception) {
                    // Unlike branch 0, this catch still finishes the activity, so a throwing ad
                    // call or a zero counter still closes the screen.
                    stylishTextFontActivity.finish()
                }
            }

            // Back press with the counted interstitial, as in sw=0.
            10 -> {
                val textRepeaterActivity = this.id as TextRepeaterActivity
                try {
                    if (!BillingManager.billingReady) {
                        // textRepeaterFlag counts only this screen's back presses against
                        // textRepeaterBackCounter, as in branch 0.
                        AdsRemoteConfig.textRepeaterFlag++
                        if (AdsRemoteConfig.textRepeaterFlag % AdsRemoteConfig.textRepeaterBackCounter == 0) {
                            if (AdsRemoteConfig.textRepeaterBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(
                                    textRepeaterActivity
                                )
                                return
                            } else if (AdsRemoteConfig.textRepeaterBackAdNetwork == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(
                                        textRepeaterActivity
                                    )
                                    return
                                } else {
                                    SplashActivity.adManager?.loadInterstitial(
                                        textRepeaterActivity
                                    )
                                    textRepeaterActivity.finish()
                                    return
                                }
                            } else if (AdsRemoteConfig.textRepeaterBackAdNetwork == 3) {
                                textRepeaterActivity.finish()
                                return
                            } else {
                                if (AdsRemoteConfig.textRepeaterBackAdNetwork == 0) {
                                    textRepeaterActivity.finish()
                                    return
                                } else {
                                    textRepeaterActivity.finish()
                                    return
                                }
                            }
                        } else {
                            textRepeaterActivity.finish()
                            return
                        }
                    } else {
                        textRepeaterActivity.finish()
                        return
                    }
                } catch (e: Exception) {
                    // As in branch 9, a failure anywhere in the try still closes the screen.
                    textRepeaterActivity.finish()
                }
            }

            // Toggles forced dark mode on the fragment's WebView.
            11 -> {
                val androidWebFragment = this.id as AndroidWebFragment
                // isDarkMode is the fragment's own record of the state and is not read back from
                // the WebView settings.
                if (!androidWebFragment.isDarkMode) {
                    // Force dark is turned on only where the WebView supports FORCE_DARK;
                    // otherwise isDarkMode stays false and the click changes nothing.
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebSettingsCompat.setForceDark(
                            androidWebFragment.webView!!.getSettings(),
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                        androidWebFragment.isDarkMode = true
                    }
                } else {
                    // Turning dark mode off clears the flag first and does not check feature
                    // support before calling setForceDark.
                    androidWebFragment.isDarkMode = false
                    WebSettingsCompat.setForceDark(
                        androidWebFragment.webView!!.getSettings(),
                        WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
            }

            // Shows the overflow popup menu.
            12 -> {
                val telegramWebFragment = this.id as TelegramWebFragment
                // The popup is anchored to the clicked view and themed from the fragment's
                // context; requireContext throws if the fragment is not attached.
                val popupMenu = PopupMenu(telegramWebFragment.requireContext(), view)
                popupMenu.menuInflater.inflate(R.menu.whatscanmenu, popupMenu.menu)
                // Menu item clicks go to CallbackDispatcher with selector 3, which carries this
                // fragment.
                popupMenu.setOnMenuItemClickListener(CallbackDispatcher(telegramWebFragment, 3))
                popupMenu.show()
            }

            // Shows the overflow popup menu.
            13 -> {
                val weChatWebFragment = this.id as WeChatWebFragment
                val popupMenu = PopupMenu(weChatWebFragment.requireContext(), view)
                popupMenu.menuInflater.inflate(R.menu.whatscanmenu, popupMenu.menu)
                // Same menu as branch 12, but selector 4 routes item clicks with the WeChat
                // fragment.
                popupMenu.setOnMenuItemClickListener(CallbackDispatcher(weChatWebFragment, 4))
                popupMenu.show()
            }

            // Back press with the counted interstitial, as in sw=0.
            14 -> {
                val qrGeneratorHistoryActivity = this.id as QrGeneratorHistoryActivity
                try {
                    if (!BillingManager.billingReady) {
                        // qrHistoryBackAdFlag is counted against qrHistoryBackCounter as in branch
                        // 0, and this branch's catch is empty, so a failure leaves the history
                        // screen open.
                        AdsRemoteConfig.qrHistoryBackAdFlag++
                        if (AdsRemoteConfig.qrHistoryBackAdFlag % AdsRemoteConfig.qrHistoryBackCounter == 0) {
                            if (AdsRemoteConfig.qrHistoryBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(
                                    qrGeneratorHistoryActivity
                                )
                                return
                            } else if (AdsRemoteConfig.qrHistoryBackAdNetwork == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(
                                        qrGeneratorHistoryActivity
                                    )
                                    return
                                } else {
                                    SplashActivity.adManager?.loadInterstitial(
                                        qrGeneratorHistoryActivity
                                    )
                                    qrGeneratorHistoryActivity.finish()
                                    return
                                }
                            } else if (AdsRemoteConfig.qrHistoryBackAdNetwork == 3) {
                                qrGeneratorHistoryActivity.finish()
                                return
                            } else {
                                if (AdsRemoteConfig.qrHistoryBackAdNetwork == 0) {
                                    qrGeneratorHistoryActivity.finish()
                                    return
                                } else {
                                    qrGeneratorHistoryActivity.finish()
                                    return
                                }
                            }
                        } else {
                            qrGeneratorHistoryActivity.finish()
                            return
                        }
                    } else {
                        qrGeneratorHistoryActivity.finish()
                        return
                    }
                } catch (e: Exception) {
                }
            }

            // Shares the generated code image: stores it in MediaStore and
            // sends the resulting Uri through a chooser.
            15 -> {
                val qrScannerResultActivity = this.id as QrScannerResultActivity
                try {
                    // Nothing happens when no bitmap is stored; ImageSaver.bitmap is set by the
                    // generator branches 16, 18, 20 and 22 before they open this screen.
                    if (ImageSaver.bitmap != null) {
                        // The action string is the standard ACTION_SEND, with an image MIME type
                        // set on the next line.
                        val intent = Intent("android.intent.action.SEND")
                        intent.setType("image/*")
                        var uri: Uri? = null
                        ImageSaver.bitmap?.let {
                            val byteArrayOutputStream =
                                ByteArrayOutputStream()
                            it.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                byteArrayOutputStream
                            )
                            // insertImage writes the bitmap into the MediaStore images collection
                            // with the title "Title" and returns its content URI as a string; if
                            // it returns null, Uri.parse throws and the catch ends the action
                            // without sharing.
                            uri = Uri.parse(
                                MediaStore.Images.Media.insertImage(
                                    qrScannerResultActivity.getContentResolver(),
                                    it,
                                    "Title",
                                    null
                                )
                            )
                        }
                        // The stream extra is the standard EXTRA_STREAM key, carrying the new
                        // MediaStore URI.
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        // The chooser is given an empty title, so the system picks its own
                        // heading.
                        qrScannerResultActivity.startActivity(
                            Intent.createChooser(
                                intent,
                                ""
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            // Generates a code from the trimmed input and opens the result
            // screen; shows a Toast when the input is empty.
            16 -> {
                val ean8BarCodeActivity = this.id as Ean8BarCodeActivity
                // The emptiness test runs on the raw text, so input made only of spaces passes it
                // and reaches the encoder as an empty trimmed string.
                if (TextUtils.isEmpty(ean8BarCodeActivity.binding!!.inputField.getText())) {
                    Toast.makeText(
                        ean8BarCodeActivity,
                        ean8BarCodeActivity.getString(
                            R.string.all_fileds_require
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    val trimmedText =
                        ean8BarCodeActivity.binding!!.inputField.getText()
                            .toString().trim()
                    // The trimmed value itself is logged, unlike branch 22, which logs a fixed
                    // label.
                    EventLogger.logEvent("Contact", trimmedText, "Message")
                    // encodeEan8 may return null; in that case no Toast appears and the activity
                    // stays open.
                    val bitmapEncode = ImageSaver.encodeEan8(
                        trimmedText,
                        ean8BarCodeActivity
                    )
                    if (bitmapEncode != null) {
                        // The bitmap is stored in the shared holder before the result screen
                        // starts, so that screen and its share button read it.
                        ImageSaver.bitmap = bitmapEncode
                        val intent =
                            Intent(ean8BarCodeActivity, QrScannerResultActivity::class.java)
                        // Only the generator flag is sent; unlike the other generators, no type
                        // extra is added.
                        intent.putExtra(
                            "generator",
                            true
                        )
                        ean8BarCodeActivity.startActivity(intent)
                        ean8BarCodeActivity.finish()
                        return
                    }
                }
            }

            // Closes the activity.
            17 -> {
                val qrChatActivity = this.id as QrChatActivity
                qrChatActivity.finish()
            }

            // Generates a QR code for "link:" + input and opens the result
            // screen; shows a Toast when the input is empty.
            18 -> {
                val qrLinkActivity = this.id as QrLinkActivity
                if (TextUtils.isEmpty(qrLinkActivity.binding!!.linkInput.getText())) {
                    Toast.makeText(
                        qrLinkActivity,
                        qrLinkActivity.getString(
                            R.string.all_fileds_require
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // The prefix is joined to the untrimmed input; input abc gives the content
                    // link:abc.
                    val content = StringBuilder("link:")
                        .append(qrLinkActivity.binding!!.linkInput.getText())
                        .toString()
                    EventLogger.logEvent("Contact", content, "Message")
                    // The encoded result is stored and the result screen opened without checking
                    // it for null.
                    ImageSaver.bitmap = ImageSaver.encode(content)
                    val intent = Intent(qrLinkActivity, QrScannerResultActivity::class.java)
                    intent.putExtra(
                        "generator",
                        true
                    )
                    // The type extra tells the result screen which generator produced the code.
                    intent.putExtra("type", "link")
                    qrLinkActivity.startActivity(intent)
                    qrLinkActivity.finish()
                    return
                }
            }

            // Closes the activity.
            19 -> {
                val qrLocationActivity = this.id as QrLocationActivity
                qrLocationActivity.finish()
            }

            // Generates a QR code for "Text:" + input and opens the result
            // screen; shows a Toast when the input is empty.
            20 -> {
                val qrTextActivity = this.id as QrTextActivity
                if (TextUtils.isEmpty(qrTextActivity.binding!!.inputField.getText())) {
                    Toast.makeText(
                        qrTextActivity,
                        qrTextActivity.getString(
                            R.string.all_fileds_require
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // As with links, the untrimmed input gets a prefix; input hi gives Text:hi.
                    val content = StringBuilder("Text:")
                        .append(qrTextActivity.binding!!.inputField.getText())
                        .toString()
                    EventLogger.logEvent("Contact", content, "Message")
                    ImageSaver.bitmap = ImageSaver.encode(content)
                    val intent = Intent(qrTextActivity, QrScannerResultActivity::class.java)
                    intent.putExtra(
                        "generator",
                        true
                    )
                    // The type extra is "text" for this generator.
                    intent.putExtra("type", "text")
                    qrTextActivity.startActivity(intent)
                    qrTextActivity.finish()
                    return
                }
            }

            // Closes the activity.
            21 -> {
                val qrWifiActivity = this.id as QrWifiActivity
                qrWifiActivity.finish()
            }

            // Generates a location QR code from latitude, longitude and tag
            // and opens the result screen; shows a Toast when a field is empty.
            22 -> {
                val qrLocationFragment = this.id as QrLocationFragment
                // All three fields must be non-empty; any empty one shows the same required-fields
                // Toast.
                if (TextUtils.isEmpty(qrLocationFragment.binding!!.latitudeInput.getText()) || TextUtils.isEmpty(
                        qrLocationFragment.binding!!.longitudeInput.getText()
                    ) || TextUtils.isEmpty(qrLocationFragment.binding!!.locationTagInput.getText())
                ) {
                    Toast.makeText(
                        qrLocationFragment.requireActivity(),
                        qrLocationFragment.requireContext()
                            .getString(R.string.all_fileds_require),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // Fields are joined with labels and commas; latitude 1.5, longitude 2.5 and
                    // tag home give latitude:1.5,longitude:2.5,location Tag:home.
                    val content = StringBuilder("latitude:")
                        .append(qrLocationFragment.binding!!.latitudeInput.getText())
                        .append(",")
                        .append("longitude:")
                        .append(qrLocationFragment.binding!!.longitudeInput.getText())
                        .append(",")
                        .append("location Tag:")
                        .append(qrLocationFragment.binding!!.locationTagInput.getText())
                        .toString()
                    // Only the fixed label "location" is logged, not the coordinates.
                    EventLogger.logEvent("Contact", "location", "Message")
                    ImageSaver.bitmap = ImageSaver.encode(content)
                    val intent = Intent(
                        qrLocationFragment.requireActivity(),
                        QrScannerResultActivity::class.java
                    )
                    intent.putExtra(
                        "generator",
                        true
                    )
                    intent.putExtra("type", "location")
                    // The result screen is started from the host activity, which stays open;
                    // requireActivity throws if the fragment is detached.
                    qrLocationFragment.requireActivity().startActivity(intent)
                    return
                }
            }

            // Generate button of the business profile form.
            23 -> {
                val qrBussinessProfileFragment = this.id as Qr_bussiness_Profile_Fragment
                // The fragment's submitProfile does all the checking and generating for this
                // button.
                qrBussinessProfileFragment.submitProfile()
            }

            // Passes the click on as a back press to the host activity.
            24 -> {
                val qrHistoryFragment = this.id as QrHistoryFragment
                // getActivity returns null when the fragment is not attached, and then the click
                // is ignored.
                val hostActivity = qrHistoryFragment.getActivity()
                if (hostActivity != null) {
                    hostActivity.onBackPressed()
                }
            }

            // Generate button of the link form.
            25 -> {
                val qrLinkFragment = this.id as QrLinkFragment
                // Link generation for this form is handled entirely by the fragment.
                qrLinkFragment.generateLinkQr()
            }

            // Generate button of the UPC-A form.
            26 -> {
                val upcAFragment = this.id as UpcAFragment
                // UPC-A generation is handled entirely by the fragment's generateBarcode.
                upcAFragment.generateBarcode()
            }

            // Shows the overflow popup menu; the business menu is used for
            // "Business WhatsApp".
            27 -> {
                val statusSaverActivity1 = this.id as StatusSaverActivity1
                // The popup is anchored to the clicked view inside the status saver activity.
                val popupMenu = PopupMenu(statusSaverActivity1, view)
                val menuInflater: MenuInflater = popupMenu.menuInflater
                val appType = statusSaverActivity1.appType
                // The comparison ignores case, so "business whatsapp" also selects the business
                // menu.
                if (appType.equals(
                        "Business WhatsApp",
                        true
                    )
                ) {
                    menuInflater.inflate(R.menu.menu_business, popupMenu.menu)
                } else {
                    menuInflater.inflate(R.menu.menu, popupMenu.menu)
                }
                // Both menus share one ads.CallbackDispatcher with selector 6.
                popupMenu.setOnMenuItemClickListener(ads.CallbackDispatcher(statusSaverActivity1, 6))
                popupMenu.show()
            }

            // Opens InAppActivity3 with from_no_ad set.
            28 -> {
                // The from_no_ad extra is set to true; DirectChatActivity stays open beneath
                // InAppActivity3.
                val directChatActivity = this.id as DirectChatActivity
                val intent = Intent(
                    directChatActivity,

                    InAppActivity3::class.java
                ).putExtra("from_no_ad", true)
                directChatActivity.startActivity(intent)
            }

            // Copies the selected statuses to Downloads/WhatsScan, clears the
            // selection and resets the selection state of the visible tab.
            else -> {
                // Every sw value not matched above lands here, so id must be a
                // RecentStatusActivity1.
                val recentStatusActivity1 = this.id as RecentStatusActivity1
                // The size is read once before the loop, and the list is only cleared after all
                // copies.
                val size = recentStatusActivity1.files.size
                // An empty selection copies nothing but still shows the success Toast and resets
                // the selection state.
                for (index in 0..<size) {
                    // A status saved before is overwritten. Missing parent directories under
                    // Downloads are created by copyTo.
                    File(recentStatusActivity1.files.get(index).absolutePath).copyTo(
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            ), "WhatsScan/" + recentStatusActivity1.files.get(index).name
                        ), true
                    )
                }
                Toast.makeText(
                    recentStatusActivity1,
                    recentStatusActivity1.getString(R.string.save_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // Clearing after the loop means a failed copy keeps the whole selection in the
                // list.
                recentStatusActivity1.files.clear()
                // The selection bar is gone, taking no space, until a new selection shows it.
                recentStatusActivity1.binding.selectionBar.setVisibility(View.GONE)
                var fragment: Any? = null
                // Position 0 is treated as the photo tab; any other position is treated as the
                // video tab at adapter index 1.
                if (recentStatusActivity1.currentPosition == 0) {
                    val pagerAdapter = recentStatusActivity1.tabAdapter
                    if (pagerAdapter != null) {
                        // If tabAdapter is null, fragment stays null and the cast below throws.
                        fragment = pagerAdapter.getItem(0)
                    }
                    (fragment as RecentStatusPhotoFragment).clearSelection()
                    return
                } else {
                    val pagerAdapter = recentStatusActivity1.tabAdapter
                    if (pagerAdapter != null) {
                        fragment = pagerAdapter.getItem(1)
                    }
                    (fragment as RecentStatusVideoFragment1).exitSelectionMode()
                    return
                }
            }
        }
    }
}
