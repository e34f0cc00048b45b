/*
 * Hosts a web messaging client in a WebView, with a header of buttons around it. onCreate
 * refreshes remote ad config and billing when offline or after a failed fetch, wires the header,
 * and configures the WebView only if Wi-Fi or cellular is up; otherwise it shows the offline view.
 * It then checks the storage and audio permissions. The installed WebViewClient hides the progress
 * bar when a page finishes, swaps in an error view on main-frame failures, and sends link clicks
 * through WhatScanActivity.openOutsideLink. Back needs two presses: the second press finishes the
 * activity, sometimes after an interstitial chosen by remote-config counters.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.telegram_web

import android.net.Uri
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import actions.WebDownloadListener
import helpers.ActivityHelper
import app.ui.binding.WebFragmentBinding
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.ui.anim.DownloadJsInterface

class TelegramWebActivity : LocalizationActivity(){

    private val permissionRequestCode = 123
    /**
     * Filled in onCreate and only read there, by the grant check loop.
     */
    private var permissionList: List<String> = ArrayList()
    lateinit var binding: WebFragmentBinding
    /**
     * Starts true and becomes false at the first permission found not granted; nothing sets it
     * back to true.
     */
    var permissionsGranted=true
    /**
     * Points at binding.webView once onCreate assigns it. configureWebView uses webView!!, so it
     * must run after that assignment.
     */
    var webView: WebView? = null
    var flag = false
    var text: String? = null
    var state = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebFragmentBinding.inflateTelegramWeb(layoutInflater, null)
        setContentView(binding.root)
        // Force left-to-right layout
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        ActivityHelper.setup(this)
        // A refetch happens when the device is offline or an earlier fetch failed. Exceptions are
        // only printed, so the screen still opens if config or billing setup throws.
        if (!AdsRemoteConfig.isNetworkAvailable(this@TelegramWebActivity) || !AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(this@TelegramWebActivity)
                BillingManager.initBilling(this@TelegramWebActivity)
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }

        // Routes through onBackPressed, so the header back icon follows the same two-press exit
        // rule as the system back key.
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
        // The switcher panel and the theme panel share actionsView's background. Hiding either
        // panel makes it transparent even if the other is still visible.
        binding.menuImage.setOnClickListener {

                if (binding.switcher.getVisibility() == View.VISIBLE) {
                    binding.switcher.visibility = View.GONE
                    binding.actionsView.setBackgroundColor(
                        ActivityCompat.getColor(
                            this@TelegramWebActivity,
                            R.color.transparent
                        )
                    )
                } else {
                    binding.switcher.visibility = View.VISIBLE
                    binding.actionsView.setBackgroundColor(
                        ActivityCompat.getColor(
                            this@TelegramWebActivity,
                            R.color.web_view_header_background
                        )
                    )
                }
            }

            binding.faqImage.setOnClickListener {
                try {
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Shows a fixed toast only; no other action is attached.
            binding.fingerprintIcon.setOnClickListener {
                Toast.makeText(
                    this@TelegramWebActivity,
                    "Developing This Feature",
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding.refreshApp.setOnClickListener {
                // Reloads whatever the WebView currently holds. If it was never configured because
                // the device was offline, there is nothing to reload.
                binding!!.webView.reload()
            }

            binding.themeChangeIcon.setOnClickListener {
                if (binding.switchTheme.getVisibility() == View.VISIBLE) {
                    binding.switchTheme.visibility = View.GONE
                    binding.actionsView.setBackgroundColor(
                        ActivityCompat.getColor(
                            this@TelegramWebActivity,
                            R.color.transparent
                        )
                    )
                } else {
                    binding.switchTheme.visibility = View.VISIBLE
                    binding.actionsView.setBackgroundColor(
                        ActivityCompat.getColor(
                            this@TelegramWebActivity,
                            R.color.web_view_header_background
                        )
                    )
                }
            }

            webView = binding.webView

            // When offline, configureWebView never runs in this activity, so no URL is loaded and
            // no custom client is set until the activity is recreated.
            if (isNetworkConnected(this@TelegramWebActivity)){
                configureWebView()
            }
            else{
                binding.notIntRela.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

        permissionList = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        // The loop stops at the first missing permission, and only the permissions granted before
        // it are logged. For example, if WRITE is denied, READ is logged, the flag goes false, and
        // RECORD_AUDIO is not checked.
        for (st in permissionList) {
            if (ContextCompat.checkSelfPermission(
                    this@TelegramWebActivity, st
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsGranted = false
                break
            }
            Log.e("Message granted", st)
        }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // The guard keeps grantResults[0] from throwing when a cancelled request arrives with
            // an empty array.
            if (grantResults.isNotEmpty()) {
                val cameraPermission = grantResults[0]
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    /**
     * Draws the view's current pixels into an ARGB_8888 bitmap of the same size. The view must
     * already be laid out, because createBitmap throws on a zero width or height.
     */
    fun screenShot(view: View) {
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val temp: Canvas = Canvas(bitmap)
        view.draw(temp)
        if (bitmap != null) {
            ImageSaver.saveBitmap(
                this,
                bitmap,
                "whatScan",
                "",
                "result",
                "Screenshot Saved Successfully!"
            )
        }
    }

    /**
     * Several settings are assigned twice, and the later value wins. For example,
     * setNeedInitialFocus ends as true, and the plain WebViewClient is replaced by the custom one
     * at the end.
     */
    fun configureWebView() {
        webView?.setDownloadListener(
            WebDownloadListener(this, 1))
        // Add JavaScript Interface
        webView?.addJavascriptInterface(
            DownloadJsInterface(
                this
            ), "Downloader"
        )
        // Enable JavaScript
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowContentAccess = true
        webView?.settings?.allowFileAccess = true
        // File URLs may not read other file URLs or any other origin, while content and file
        // access through normal URLs stays enabled.
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        // Lets page audio and video start without a tap, which matters for media inside messages.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.setSupportZoom(true)
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.displayZoomControls = false
        webView?.settings?.saveFormData = true
        webView?.settings?.loadsImagesAutomatically = true
        webView?.settings?.blockNetworkImage = false
        webView?.settings?.blockNetworkLoads = false
        // Scripts may call window.open, but setSupportMultipleWindows(false) below means no
        // separate window is created.
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setNeedInitialFocus(false)
        webView?.settings?.setGeolocationEnabled(true)
        // SINGLE_COLUMN reflows content to the view width, together with wide viewport and
        // overview mode.
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView?.isScrollbarFadingEnabled = true
        // Load Telegram Web
        webView?.loadUrl("https://web.telegram.org/")

        webView?.webViewClient = WebViewClient()
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.webChromeClient = WebChromeClient()
        // Replaces the WebView's default user agent with a fixed desktop-browser string, so the
        // server sees that string instead of the device's.
        webView?.settings?.userAgentString =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                    "Chrome/75.0.3770.100 Safari/537.3"

        // setGeoLocationEnabled
        webView?.settings?.setGeolocationEnabled(true)

        // setDomStorageEnabled
        webView?.settings?.domStorageEnabled = true

        // setDatabaseEnabled
        webView?.settings?.databaseEnabled = true

        // SetSupportMultipleWindows
        webView?.settings?.setSupportMultipleWindows(false)

        // SetNeedInitialFocus
        webView?.settings?.setNeedInitialFocus(true)

        // SetLoadWithOverviewMode
        webView?.settings?.loadWithOverviewMode = true

        // JavaScriptCanOpenWindowsAutomatically
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        // Setting Initial Scaling
        webView?.setInitialScale(100)

        // Final client for this view, and the only one whose callbacks run from here on.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of images, scripts and other subresources are ignored. Only a failed
                // main-frame load hides the WebView and shows cauRela.
                if (request?.isForMainFrame != true) return
                binding.progressBar.visibility = View.GONE
                webView!!.visibility = View.GONE
                binding.cauRela.visibility = View.VISIBLE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error responses, such as 404 or 500, on the main frame get the same error
                // view as network failures.
                if (request?.isForMainFrame != true) return
                binding.progressBar.visibility = View.GONE
                webView!!.visibility = View.GONE
                binding.cauRela.visibility = View.VISIBLE
            }

            // Always returns true, so the WebView never navigates by itself. The URL is loaded
            // here only when openOutsideLink returns false. A null url throws at url!!.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view != null && !WhatScanActivity.openOutsideLink(this@TelegramWebActivity, Uri.parse(url!!), "telegram.org")) {
                    view.loadUrl(url)
                }
                return true
            }
        }

        }

    /**
     * super.onBackPressed is never called, so the activity closes only through finish, the
     * interstitial path or the outer catch.
     */
    override fun onBackPressed() {
        try {
            if (exitWarned) {
                // Once billing is ready, the ad logic is skipped and the second press simply
                // finishes.
                if (BillingManager.billingReady){
                    finish()
                } else {
                    try {
                        // The counter lives on AdsRemoteConfig, so it keeps counting across
                        // separate openings of this activity. For example, with
                        // telegramBackCounter 3, the exits that bring telegramFlag to 3, 6, 9
                        // reach the ad branch, and the others just finish.
                        AdsRemoteConfig.telegramFlag += 1
                        if (AdsRemoteConfig.telegramFlag % AdsRemoteConfig.telegramBackCounter == 0) {
                            // Network 1 shows an AdMob interstitial with no finish here. Network 2
                            // shows a ready interstitial, or starts loading one and finishes at
                            // once. Any other value finishes.
                            if (AdsRemoteConfig.telegramBackAdNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(this)
                            } else if (AdsRemoteConfig.telegramBackAdNetwork == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(this)
                                } else {
                                    SplashActivity.adManager?.loadInterstitial(this)
                                    finish()
                                }
                            } else if (AdsRemoteConfig.telegramBackAdNetwork == 3) {
                                finish()
                            } else if (AdsRemoteConfig.telegramBackAdNetwork == 0) {
                                finish()
                            } else {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    } catch (e: Exception) {
                    }
                }

            } else {
                // Never reset to false, so after the first warning every later back press takes
                // the exit path.
                exitWarned = true
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            }
        } catch (e:Exception){
            // Any failure in the exit logic still closes the activity.
            finish()
        }
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable. Only
     * Wi-Fi and cellular transports count, so a network with only Ethernet transport returns
     * false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetwork ?: return false
        val activeNetwork = cm.getNetworkCapabilities(activeNetworkInfo)
        return activeNetwork != null && (activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    /**
     * Starts false for each new activity instance, so each opening needs two back presses.
     */
    var exitWarned=false
}
