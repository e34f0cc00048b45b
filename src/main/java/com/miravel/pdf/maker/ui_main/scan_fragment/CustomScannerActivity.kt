/*
 * Runs a live camera barcode scan through ZXing's CaptureManager and DecoratedBarcodeView, and can
 * also decode a code from a gallery image. onCreate finds the views and wires the ad and
 * navigation listeners. It then builds the CaptureManager and starts decode(), and the lifecycle
 * overrides later forward to that same manager. A picked image leaves through scanImageLay with
 * request code 111 and comes back in onActivityResult, which decodes its pixels and opens
 * QrScannerResultActivity with the text. Torch state comes from the TorchListener callbacks, and
 * back presses run a shared counter that decides when an interstitial is shown.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.journeyapps.barcodescanner.CaptureManager

import java.io.FileNotFoundException
import java.util.Random

import app.ads.AdManager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import helpers.ActivityHelper
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import kotlin.jvm.internal.Ref

/**
 * Hosts the scan view and receives torch callbacks through onTorchOn() and onTorchOff(). Those
 * callbacks are the
 * only places torchOn changes, so it follows the real torch state.
 */
class CustomScannerActivity : LocalizationActivity(), DecoratedBarcodeView.TorchListener {
    /**
     * Created in onCreate and then driven by every lifecycle override below. Those overrides use
     * !!, so they depend on onCreate having reached the CaptureManager line.
     */
    var captureManager: CaptureManager? = null
    var barcodeView: DecoratedBarcodeView? = null
    var flashlightSwitch: ImageView? = null
    var viewfinderView: ViewfinderView? = null
    var zoomSeekBar: AppCompatSeekBar? = null
    var torchOn = false
    /**
     * Holds the last intent sent to QrScannerResultActivity after a gallery image decodes.
     */
    var resultIntent: Intent? = null
    @JvmField
    var hasInflatedAdViewContainer = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_scanner)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        ActivityHelper.setup(this)
        // Every view lookup and setup step shares this one try. An exception at any point silently
        // skips the rest of the setup, including the creation of the CaptureManager.
        try {
            barcodeView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
            barcodeView!!.setTorchListener(this)
            flashlightSwitch =
                findViewById<View>(R.id.switch_flashlight) as ImageView
            viewfinderView =
                findViewById<View>(R.id.zxing_viewfinder_view) as ViewfinderView
            zoomSeekBar = findViewById(R.id.camera_seekbar)
            // The no-ad view is hidden only when the remote flag is off. Its click listener below
            // is attached either way.
            if (!AdsRemoteConfig.showNoAdView) {
                findViewById<View>(R.id.no_ad_native5).visibility =
                    View.GONE
            }
            findViewById<View>(R.id.no_ad_native5).setOnClickListener(
                ActionClickListener(
                    this,
                    16
                )
            )
            findViewById<View>(R.id.back_icon).setOnClickListener(
                ClickDispatcher(
                    this,
                    16
                )
            )
            val view: RelativeLayout =
                findViewById<View>(R.id.banner2custom) as RelativeLayout
            // The AdView is wrapped in a Ref.ObjectRef, so the layout listener receives a holder
            // whose element it can read or replace, not a fixed reference.
            val adView = Ref.ObjectRef<AdView>()
            adView.element = AdView(
                this@CustomScannerActivity
            )
            // Registered on the banner container's global layout events, so the listener runs only
            // after the container has been laid out.
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(
                    this,
                    adView,
                    1
                )
            )
            // Devices without a camera flash get the torch button hidden. The NullPointerException
            // catch covers only this check.
            try {
                if (!applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    flashlightSwitch!!.visibility = View.GONE
                }
            } catch (e: NullPointerException) {
            }
            captureManager = CaptureManager(this, barcodeView!!)
            // The launching intent and saved state are read first. The permission-dialog setting
            // comes after it, so it overrides whatever the intent set, and decode() runs last.
            captureManager!!.initializeFromIntent(intent, savedInstanceState)
            captureManager!!.setShowMissingCameraPermissionDialog(false, "")
            captureManager!!.decode()
            // Passing null is enough because the method never reads its view argument.
            changeMaskColor(null)
            viewfinderView!!.setLaserVisibility(true)
            zoomSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TAG", "onActivityResult: ")
        // 111 is the request code that scanImageLay sends. Other codes get only the super call and
        // the log line.
        if (requestCode == 111) {
            try {
                // A cancelled pick returns either no intent or no URI. Both cases land in the else
                // branch and are only logged.
                if (data != null && data.data != null) {
                    val uri = data.data
                    try {
                        // use closes the stream once decodeStream returns. A null stream from
                        // openInputStream leaves bMap null, which the check below handles.
                        val bMap = contentResolver.let {
                            it.openInputStream(uri!!)?.use { stream ->
                                BitmapFactory.decodeStream(stream)
                            }
                        }
                        if (bMap == null) {
                            Log.e("TAG", "uri is not a bitmap," + uri.toString())
                            return
                        }
                        val width: Int = bMap.width
                        val height: Int = bMap.height
                        // Holds one ARGB int per pixel. For example, a 1000 x 800 image needs an
                        // array of 800,000 ints.
                        val pixels = IntArray(width * height)
                        bMap.getPixels(pixels, 0, width, 0, 0, width, height)
                        // The bitmap can be recycled here because its pixels have already been
                        // copied into the array.
                        bMap.recycle()

                        // Decode a code from the picked image's pixels
                        val source = RGBLuminanceSource(width, height, pixels)
                        // RGBLuminanceSource turns the ARGB ints into luminance values.
                        // HybridBinarizer then makes them black and white using local thresholds.
                        val bitmap = BinaryBitmap(HybridBinarizer(source))
                        var reader = MultiFormatReader()

                        try {
                            // Null hints make MultiFormatReader try every format it supports, and
                            // decodeWithState reuses the reader set built by this call.
                            reader.setHints(null)
                            val result = reader.decodeWithState(bitmap)

                            // On a successful decode, the text is passed under "result" and this
                            // screen closes. A NotFoundException is only logged, and the scanner
                            // stays open.
                            resultIntent = Intent(
                                    this, QrScannerResultActivity::class.java
                                ).putExtra("result", result.text)
                            startActivity(resultIntent)
                            finish()
                        } catch (e: NotFoundException) {
                            // Only NotFoundException is logged here. Checksum and format errors
                            // from decodeWithState are not NotFoundException, so they reach the
                            // outermost catch, which drops them without a log.
                            Log.e("TAG", "decode exception", e)
                        }
                    } catch (e: FileNotFoundException) {
                        Log.e("TAG", "can not open file" + uri.toString(), e)
                    }
                } else {
                    Log.e(
                        "TAG",
                        "The uri is null, probably the user cancelled the image selection process using the back button."
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera preview through the manager. Each pause below must be matched by this
        // call.
        captureManager!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the camera through the manager while the screen is not in the foreground.
        captureManager!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down the capture manager and drop its pending callbacks
        captureManager!!.onDestroy()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Read back by initializeFromIntent in onCreate.
        captureManager!!.onSaveInstanceState(bundle)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the manager can act on the camera permission result. Its missing-permission
        // dialog was turned off in onCreate.
        captureManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun scanImageLay(view: View?) {
        try {
            // Opens a picker over the external images collection, limited to image MIME types. The
            // choice returns to onActivityResult under request code 111. If the picker cannot
            // start, the exception is swallowed.
            val i = Intent(Intent.ACTION_PICK)
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(i, 111)
        } catch (e: Exception) {
        }
    }

    /**
     * Switches the torch on when torchOn is false, off when it is true. torchOn itself changes
     * only in the torch callbacks.
     */
    fun switchFlashlight(view: View?) {
        if (!torchOn) {
            barcodeView!!.setTorchOn()
            return
        }
        barcodeView!!.setTorchOff()
    }

    override fun onTorchOn() {
        torchOn = true
    }

    override fun onTorchOff() {
        torchOn = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the key first. Only keys it does not consume reach the activity's
        // default handling.
        if (barcodeView!!.onKeyDown(keyCode, event)) return true
        return if (super.onKeyDown(keyCode, event)) {
            true
        } else false
    }

    companion object {
        const val initialValue = 0
    }

    fun zoom_in(view: View?) {
        // Each call moves the progress up by 10. SeekBar clamps progress to its range, so a step
        // past max stops at max.
        zoomSeekBar!!.progress = zoomSeekBar!!.progress + 10
    }

    fun zoom_out(view: View?) {
        // Moves the progress down by 10 and stops at the lower bound, for example from 5 to the
        // minimum rather than to -5.
        zoomSeekBar!!.progress = zoomSeekBar!!.progress - 10
    }

    class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    fun changeMaskColor(view: View?) {
        val rnd = Random()
        val color = Color.argb(
            0x64, rnd.nextInt(256),
            rnd.nextInt(256), rnd.nextInt(256)
        )
        Log.d("TAG", "changeMaskColor: $color")
        viewfinderView!!.setMaskColor(0x6449945F)
    }

    override fun onBackPressed() {
        try {
            // Only users whose billing flag is not set go through the ad counter. Everyone else
            // finishes at once.
            if (!BillingManager.billingReady) {
                // The flag lives in AdsRemoteConfig, not in this activity, so it keeps counting
                // across openings of this screen. With a counter of 3, presses 3, 6 and 9 reach
                // the network choice and the others finish at once. A counter of 0 makes % throw
                // ArithmeticException, which the catch below turns into a plain finish().
                AdsRemoteConfig.qrScannerHistoryBackAdFlag++
                if (AdsRemoteConfig.qrScannerHistoryBackAdFlag % AdsRemoteConfig.qrScannerInterstitialBackCounter == 0) {
                    if (AdsRemoteConfig.qrScannerInterstitialBackAdNetwork == 1) {
                        // This branch does not call finish() itself, so whether the screen closes
                        // depends on that helper.
                        InterstitialAdmob.showInterstitialAdmobInAppA(
                            this
                        )
                    } else if (AdsRemoteConfig.qrScannerInterstitialBackAdNetwork == 2) {
                        // When the interstitial is ready, showing it and finishing are left to the
                        // ad manager. Otherwise a load starts for a later press, and the screen
                        // finishes now.
                        if (AdManager.interstitialAd.isReady) {
                            SplashActivity.adManager!!.showInterstitialThenFinish(
                                this
                            )
                        } else {
                            SplashActivity.adManager!!.loadInterstitial(
                                this
                            )
                            finish()
                        }
                    } else if (AdsRemoteConfig.qrScannerInterstitialBackAdNetwork == 0) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }
}
