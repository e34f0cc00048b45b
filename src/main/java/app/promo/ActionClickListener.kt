/*
 * Routes clicks for many screens through one listener: the `type` fixed at construction picks a
 * branch, and that branch casts `target` to the one class it expects before acting on it. Branches
 * dismiss dialogs, finish screens, open other activities, copy text, or build barcode and QR
 * bitmaps. Generated bitmaps reach QrScannerResultActivity through the shared ImageSaver.bitmap
 * field, which is set before that activity starts, together with a "generator" extra. The casts
 * are unchecked, so a `target` that does not match its `type` throws ClassCastException when
 * clicked.
 */
package app.promo

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu

import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.menu.PopupMenuHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.ITFWriter

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound.VibrateSoundActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_13_barcode.Ean13BarCodeFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean13BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrContactActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrEmailActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileBusinessActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcAActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcEActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_profile.QrProfileFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity

/**
 * `target` is untyped, and its class must match what the branch for `type` casts to. Both values
 * are fixed for the listener's lifetime, so one instance serves one kind of button.
 */
class ActionClickListener(val target:Any, val type:Int):View.OnClickListener{
    override fun onClick(view: View?){

        // Only `type` picks the branch; `view` is used only in branch 14, as the popup anchor.
        when(type){
            0->{
                val appCompatActivity = target as Activity
                // If no app can handle ACTION_VIEW, startActivity throws. The catch swallows it,
                // so the click does nothing instead of crashing.
                try {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://publisher.example/2023/05/term-of-use.html")
                    )
                    appCompatActivity.startActivity(browserIntent)
                } catch (e: Exception) {
                }
            }
            1->{
                val dialog = target as AlertDialog

                dialog.dismiss()
            }
            2->{
                val Dialog = target as PaymentResultDialog
                // Opens WhatScanActivity from the dialog's context and then dismisses the dialog;
                // type 3 only dismisses.
                Dialog.context.startActivity(Intent(Dialog.context,WhatScanActivity::class.java))
                Dialog.dismiss()
            }
            3->{
                val Dialog = target as PaymentResultDialog
                Dialog.dismiss()
            }
            4->{
                val Dialog = target as ProDialog3
                // Types 4 and 5 report the close through the dialog's callback as onAdClosed. With
                // a null callback the ?. call skips it, and the click has no effect.
                Dialog.callback?.onAdClosed()
            }
            5->{
                val Dialog = target as ProDialog
                Dialog.callback?.onAdClosed()
            }
            6->{
                val Dialog = target as InAppActivity4
                Dialog.openHomeScreen()
            }
            7->{
                val Dialog = target as PermissionsActivity

                // The "from" extra tells LanguagesActivity it was opened from the permissions
                // screen. That screen is not finished, so it stays on the back stack.
                Dialog.startActivity(Intent(Dialog, LanguagesActivity::class.java).putExtra("from", "permissions"))
            }
            8->{
                val Dialog = target as TextRepeaterActivity
                val clipboard = Dialog.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the current result text as plain text under the label "label". An empty
                // result is copied as an empty string, and the toast still shows.
                val  clip = ClipData.newPlainText("label",Dialog.binding.resultText.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(Dialog,Dialog.getString(R.string.copied),Toast.LENGTH_SHORT).show()
            }
            9->{
                val Dialog = target as AndroidWebFragment
                // Types 9 and 10 both show WechatDialog in mode 1. The fragment version needs
                // requireContext(), which throws if the fragment is detached.
                WechatDialog(Dialog.requireContext(), 1).show()
            }
            10->{
                val Dialog = target as MessageWebActivity
                WechatDialog(Dialog, 1).show()
            }
            11->{
                val Dialog = target as TelegramWebActivity
                PurchaseDialog(Dialog,0).show()
            }
            12->{
                val Dialog = target as TelegramWebFragment
                Toast.makeText(Dialog.context, Dialog.requireContext().getString(R.string.re_sync),Toast.LENGTH_SHORT).show()
                // Shows the re-sync toast first, then runs the fragment's configureWebView again;
                // type 15 does the same for the WeChat fragment.
                Dialog.configureWebView()
            }
            13->{
                val Dialog = target as VibrateSoundActivity
                // Types 13, 16, 17 and 18 open InAppActivity3 with "from_no_ad" set to true from
                // four different screens, and none of them finishes the current screen.
                val intent = Intent(Dialog, InAppActivity3::class.java)
                intent.putExtra("from_no_ad", true)
                Dialog.startActivity(intent)
            }
            14->{
                val Dialog = target as WeChatWebActivity
                // The popup needs a non-null anchor, so `view!!` throws if onClick is ever called
                // with null. Item clicks go to PopupMenuHandler in mode 5.
                val popup = PopupMenu(Dialog, view!!)
                popup.menuInflater.inflate(R.menu.whatscanmenu, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenuHandler(Dialog,5))
                popup.show()
            }
            15->{
                val Dialog = target as WeChatWebFragment
                Toast.makeText(Dialog.context, Dialog.requireContext().getString(R.string.re_sync),Toast.LENGTH_SHORT).show()
                Dialog.configureWebView()
            }
            16->{
                val Dialog = target as CustomScannerActivity
                val intent = Intent(Dialog, InAppActivity3::class.java)
                intent.putExtra("from_no_ad", true)
                Dialog.startActivity(intent)
            }
            17->{
                val Dialog = target as QrGeneratorHistoryActivity
                val intent = Intent(Dialog, InAppActivity3::class.java)
                intent.putExtra("from_no_ad", true)
                Dialog.startActivity(intent)
            }
            18->{
                val Dialog = target as QrScanHistory
                val intent = Intent(Dialog, InAppActivity3::class.java)
                intent.putExtra("from_no_ad", true)
                Dialog.startActivity(intent)
            }
            19->{
                val Dialog = target as QrScannerResultActivity
                try {
                    // When BillingManager.billingReady is true, no ad logic runs and the screen
                    // just finishes.
                    if (!BillingManager.billingReady) {
                        // The shared counter goes up on each click that reaches this point. The ad
                        // network is checked only when the counter is a multiple of
                        // qrScannerResultBackCounter: with a value of 3, clicks 3, 6 and 9 reach
                        // the switch and the others finish at once. A counter of 0 makes % throw
                        // ArithmeticException, which the catch below turns into a plain finish.
                        AdsRemoteConfig.qrScannerResultFlag++
                        if (AdsRemoteConfig.qrScannerResultFlag % AdsRemoteConfig.qrScannerResultBackCounter == 0) {
                            when (AdsRemoteConfig.qrScannerResultBackAdNetwork) {
                                1 -> {
                                    // Network 1 passes the activity to the AdMob interstitial
                                    // helper and does not finish the screen in this branch.
                                    InterstitialAdmob.showInterstitialAdmobInAppA(Dialog)
                                }
                                2 -> {
                                    // Network 2 shows the interstitial only when AdManager reports
                                    // it ready, and showInterstitialThenFinish closes the screen.
                                    // Otherwise it starts a load for a later click if
                                    // SplashActivity.adManager exists, then finishes at once. A
                                    // null adManager in the ready path throws, and the catch
                                    // finishes the screen.
                                    if (AdManager.interstitialAd.isReady()) {
                                        SplashActivity.adManager!!.showInterstitialThenFinish(Dialog)
                                    } else {
                                        if (SplashActivity.adManager != null)
                                            SplashActivity.adManager!!.loadInterstitial(Dialog)
                                        Dialog?.finish()
                                    }
                                }
                                // Network 0, like network 3 and any unlisted value, finishes
                                // without an ad.
                                0 -> {
                                    Dialog.finish()
                                }
                                // Network 3 shows no ad and finishes the screen.
                                3 -> {
                                    Dialog.finish()
                                }
                                else -> {
                                    Dialog.finish()
                                }
                            }
                        } else {
                            Dialog.finish()
                        }
                    } else {
                        Dialog.finish()
                    }
                } catch (e: Exception) {
                    // Any exception from the billing check or the ad path still closes the screen.
                    Dialog.finish()
                }
            }
            20->{
                val Dialog = target as BarCodesActivity
                // The input is trimmed before encoding. A null selectedType, or a type string that
                // matches none of the three keys, makes the click do nothing, because the when has
                // no else.
                val data: String = Dialog.binding.inputField.text.toString().trim()
                val successOptional = Dialog.selectedType
                var qrgEncoder:Bitmap? = null
                if (successOptional != null) {
                    when (successOptional) {
                        "code39" -> {
                            var generate: BitMatrix? = null

                            try {
                                // Code39Writer encodes into a 600x300 BitMatrix. Content it
                                // rejects, such as an empty string or unsupported characters,
                                // throws IllegalArgumentException. The message appears as a toast,
                                // qrgEncoder stays null, and no screen opens.
                                generate = Code39Writer().encode(data, BarcodeFormat.CODE_39, 600, 300)
                                val width = generate.width
                                val height = generate.height
                                // One Int per pixel in row-major order, so pixel (x, y) is at
                                // y*width+x. With width 600, pixel (5, 2) is index 1205.
                                val pixels = IntArray(width * height)
                                for (y in 0 until height) {
                                    val offset = y * width
                                    for (x in 0 until width) {
                                        // -0x1000000 is 0xFF000000 as a signed Int, which is
                                        // opaque black for a set module. -0x1 is 0xFFFFFFFF,
                                        // opaque white for an unset one.
                                        pixels[offset + x] = if (generate.get(x, y)) -0x1000000 else -0x1
                                    }
                                }
                                var bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                // A stride of `width` copies the whole array, row by row, into the
                                // ARGB_8888 bitmap.
                                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                                qrgEncoder = bitmap
                            } catch (e: Exception) {
                                Toast.makeText(Dialog, e.localizedMessage, Toast.LENGTH_SHORT).show()
                            }
                            if (qrgEncoder != null) {
                                // The bitmap goes to the result screen through
                                // ImageSaver.bitmap, not the intent, so it is set before the
                                // activity starts.
                                ImageSaver.bitmap = qrgEncoder

                                // Mark the result screen as showing a generated code
                                val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                                intent.putExtra("generator", true)
                                Dialog.startActivity(intent)
                            }
                        }
                        "code128" -> {
                            var generate: BitMatrix? = null

                            try {
                                // Same matrix-to-bitmap steps as the code39 branch; only the
                                // writer and the format change.
                                generate = Code128Writer().encode(data, BarcodeFormat.CODE_128, 600, 300)
                                val width = generate.width
                                val height = generate.height
                                val pixels = IntArray(width * height)
                                for (y in 0 until height) {
                                    val offset = y * width
                                    for (x in 0 until width) {
                                        pixels[offset + x] = if (generate.get(x, y)) -0x1000000 else -0x1
                                    }
                                }
                                var bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                                qrgEncoder = bitmap
                            } catch (e: Exception) {
                                Toast.makeText(Dialog, e.localizedMessage, Toast.LENGTH_SHORT).show()
                            }
                            if (qrgEncoder != null) {
                                ImageSaver.bitmap = qrgEncoder

                                // Mark the result screen as showing a generated code
                                val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                                intent.putExtra("generator", true)
                                Dialog.startActivity(intent)
                            }
                        }
                        "ift" -> {
                            var generate: BitMatrix? = null

                            try {
                                // The "ift" key selects ITF. ITF accepts only digits, in an even
                                // count, so input like "123" throws and shows the toast.
                                generate = ITFWriter().encode(data, BarcodeFormat.ITF, 600, 300)
                                val width = generate.width
                                val height = generate.height
                                val pixels = IntArray(width * height)
                                for (y in 0 until height) {
                                    val offset = y * width
                                    for (x in 0 until width) {
                                        pixels[offset + x] = if (generate.get(x, y)) -0x1000000 else -0x1
                                    }
                                }
                                var bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                                qrgEncoder = bitmap
                            } catch (e: Exception) {
                                Toast.makeText(Dialog, e.localizedMessage, Toast.LENGTH_SHORT).show()
                            }
                            if (qrgEncoder != null) {
                                ImageSaver.bitmap = qrgEncoder

                                // Mark the result screen as showing a generated code
                                val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                                intent.putExtra("generator", true)
                                Dialog.startActivity(intent)
                            }
                        }
                    }
                }
            }
            21->{
                val Dialog = target as Ean13BarCodeFragment
                // Delegates to the fragment, which builds the EAN-13 barcode itself.
                Dialog.generateEanBarcode()
            }
            22->{
                val Dialog = target as Ean13BarCodeActivity
                // Types 22, 24, 26 and 28 only finish their screen.
                Dialog.finish()
            }
            23->{
                val Dialog = target as QrContactActivity
                // All three fields must be non-empty. TextUtils.isEmpty checks only null or zero
                // length, so a field holding only spaces counts as filled.
                if (!TextUtils.isEmpty(Dialog.binding!!.phoneInput.text) && !TextUtils.isEmpty(Dialog.binding!!.nameInput.text) && !TextUtils.isEmpty(Dialog.binding!!.emailInput.text)) {
                    val builder = StringBuilder()
                    // Builds a payload such as "phone:555,name:X,email:x@y". The builder itself,
                    // not the discarded toString() result, is encoded below.
                    builder.append("phone:").append(Dialog.binding!!.phoneInput.text).append(",name:")
                        .append(Dialog.binding!!.nameInput.text).append(",email:")
                        .append(Dialog.binding!!.emailInput.text).toString()
                    logging.EventLogger.logEvent("Contact", "generated", "Message")
                    // The encoded bitmap is stored in the shared field before the result screen
                    // starts, so that screen can read it.
                    ImageSaver.bitmap = ImageSaver.encode(builder.toString())

                    // Mark the result screen as showing a generated code
                    val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                    intent.putExtra("generator", true)
                    // The "type" extra tells the result screen this is a contact code; the profile
                    // branch sends "profile".
                    intent.putExtra("type", "contact")
                    Dialog.startActivity(intent)
                    // The form is finished after the result screen starts, so going back from the
                    // result skips the form.
                    Dialog.finish()
                } else {
                    Toast.makeText(
                        Dialog, Dialog.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            24->{
                val Dialog = target as QrEmailActivity
                Dialog.finish()
            }
            25->{
                val Dialog = target as QrProfileActivity
                // Reads fullNameInput but writes it under the same "name:" key. The payload format
                // matches the contact branch, and only the "type" extra differs.
                if (!TextUtils.isEmpty(Dialog.binding!!.phoneInput.text) && !TextUtils.isEmpty(Dialog.binding!!.fullNameInput.text) && !TextUtils.isEmpty(Dialog.binding!!.emailInput.text)) {
                    val builder = java.lang.StringBuilder()
                    builder.append("phone:").append(Dialog.binding!!.phoneInput.text)
                        .append(",name:").append(Dialog.binding!!.fullNameInput.text)
                        .append(",email:").append(Dialog.binding!!.emailInput.text).toString()
                    ImageSaver.bitmap = ImageSaver.encode(builder.toString())

                    // Mark the result screen as showing a generated code
                    val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                    intent.putExtra("generator", true)
                    intent.putExtra("type", "profile")
                    Dialog.startActivity(intent)
                    Dialog.finish()
                } else {
                    Toast.makeText(
                        Dialog, Dialog.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            26->{
                val Dialog = target as QrProfileBusinessActivity
                Dialog.finish()
            }
            27->{
                val Dialog = target as UpcAActivity

                if (!TextUtils.isEmpty(Dialog.binding!!.inputField.text)) {
                    val allValue = Dialog.binding!!.inputField.text.toString().trim()
                    // Logs the raw trimmed input as the event's second argument, under the
                    // "Contact" category.
                    logging.EventLogger.logEvent("Contact", allValue, "Message")
                    // encodeUpcA takes the activity and may return null. In that case nothing
                    // opens, and unlike the contact branch this form is never finished here.
                    val encoder = ImageSaver.encodeUpcA(allValue, Dialog)
                    if (encoder != null) {
                        ImageSaver.bitmap = encoder

                        // Mark the result screen as showing a generated code
                        val intent = Intent(Dialog, QrScannerResultActivity::class.java)
                        intent.putExtra("generator", true)
                        Dialog.startActivity(intent)
                    }
                } else Toast.makeText(
                    Dialog, Dialog.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT
                ).show()
            }
            28->{
                val Dialog = target as UpcEActivity
                Dialog.finish()
            }
            else->{
                // Any type outside 0 to 28 ends up here and must be paired with a
                // QrProfileFragment target.
                val Dialog = target as QrProfileFragment
                Dialog.generateProfileQr()

            }
        }
    }
}
