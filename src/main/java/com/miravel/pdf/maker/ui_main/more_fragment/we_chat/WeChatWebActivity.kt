/*
 * Hosts the WeChat web client inside a WebView, under a toolbar whose buttons send their clicks to
 * shared listener classes, each built with an integer code. onCreate inflates the layout, retries
 * the remote ad config and billing setup when needed, and wires the buttons. It configures and
 * loads the WebView only when a Wi-Fi or cellular network is present; otherwise it shows an
 * offline panel. The WebView client switches the progress bar and page visibility as main-frame
 * loads finish or fail, and sends each link through WhatScanActivity.openOutsideLink. Leaving
 * takes two back presses, and the second may show an interstitial, depending on counters kept in
 * AdsRemoteConfig.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.we_chat

import android.net.Uri
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import android.Manifest
import android.annotation.SuppressLint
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
import androidx.annotation.NonNull
import app.cleaner.tabs.ImageSaver
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import app.ui.anim.DownloadJsInterface
import app.ui.binding.WebFragmentBinding
import app.ui.webview.WeChatWebActionClickListener
import app.ui.webview.WeChatWebMenuClickListener
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import androidx.core.content.ContextCompat
import actions.WebDownloadListener
import helpers.ActivityHelper

class WeChatWebActivity : LocalizationActivity() {
    /**
     * Assigned in onCreate before configureWebView runs, and read later by the WebView client
     * callbacks, so it must be set before any page loads.
     */
    lateinit var binding: WebFragmentBinding
    /**
     * Taken from binding.webView in onCreate before the network check, so it is non-null
     * afterwards even when no page is loaded.
     */
    @JvmField
    var webView: WebView? = null

    // Whether forced dark mode is on (WeChatWebMenuClickListener 1 toggles it).
    @JvmField
    var isDarkMode = false
    private var isLoading = false
    /**
     * Set by the first back press; once true, the next back press takes the exit path.
     */
    private var backPressedOnce = false
    private var currentUrl: String? = null
    private var isClosing = false
    /**
     * Starts true and becomes false at the first permission in permissionList that is not granted.
     */
    private var permissionsGranted: Boolean = true
    private val permissionRequestCode = 123
    private var permissionList: List<String> = mutableListOf()

    override fun onRequestPermissionsResult(
        requestCode: Int, @NonNull permissions: Array<String?>,
        @NonNull grantResults: IntArray
    ) {

        // this method is called when user will
        // grant the permission.
        if (grantResults.isNotEmpty()) {
            // Only the first entry of grantResults is read; the value is then forwarded, together
            // with the full arrays, to super.
            val recordPermission =
                grantResults[0]
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // function to take a screenshot and save it.
    fun screenShot(view: View) {
        // The view must already be laid out, since createBitmap throws IllegalArgumentException
        // for a zero width or height. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view
        // needs about 8.3 MB.
        val bitmap = Bitmap.createBitmap(
            view.getWidth(), view.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing into this canvas renders the view's current on-screen content into the bitmap.
        view.draw(canvas)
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

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun configureWebView() {

        // Handle file downloads
        webView?.setDownloadListener(WebDownloadListener(this, 2))

        // Allow JavaScript
        webView?.addJavascriptInterface(DownloadJsInterface(this), "Downloader")
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowContentAccess = true
        webView?.settings?.allowFileAccess = true
        // Pages loaded from file URLs may not read other files or other origins through script.
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        // Lets audio and video on the page start playing without a tap.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false

        // Enable local storage (localStorage)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true

        // Use the default cache mode
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT

        webView?.settings?.setLoadWithOverviewMode(true)
        webView?.settings?.useWideViewPort = true
        webView?.settings?.setSupportZoom(true)
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.displayZoomControls = false

        webView?.settings?.saveFormData = true

        // Enable loading images automatically
        webView?.settings?.loadsImagesAutomatically = true


        webView?.settings?.blockNetworkImage = false
        webView?.settings?.blockNetworkLoads = false


        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        webView?.settings?.setNeedInitialFocus(false)
        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN


        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        webView?.isScrollbarFadingEnabled = true

        webView?.loadUrl("https://web.wechat.com/?lang=en")

        // Set up WebViewClient for callbacks
        webView?.webViewClient = WebViewClient()

        // Enable JavaScript
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true

        // Set WebChromeClient
        webView?.webChromeClient = WebChromeClient()

        // Set user-agent to desktop
        webView?.settings?.userAgentString =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.3"

        // Enable Geolocation
        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        // With multiple windows off, links that ask for a new window load in this same WebView.
        webView?.settings?.setSupportMultipleWindows(false)
        webView?.settings?.setNeedInitialFocus(true)
        webView?.settings?.setLoadWithOverviewMode(true)
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        webView?.setInitialScale(100) // 100 is the normal zoom level

        // Assigned last, this client replaces the plain WebViewClient set above and is the one
        // that receives the page callbacks below.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                // The page stays hidden behind the progress bar until the first load finishes.
                webView!!.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed subresources such as images or scripts are ignored; only a main-frame
                // failure hides both the progress bar and the page.
                if (request?.isForMainFrame == true) {
                    binding.progressBar.visibility = View.GONE
                    webView!!.visibility = View.GONE
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses are handled the same way as network errors, and again only
                // for the main frame.
                if (request?.isForMainFrame == true) {
                    binding.progressBar.visibility = View.GONE
                    webView!!.visibility = View.GONE
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Whenever openOutsideLink returns false, the URL is loaded in this WebView;
                // returning true in every case means the WebView never navigates on its own, so
                // each link goes through this check.
                if (view != null && !WhatScanActivity.openOutsideLink(this@WeChatWebActivity, Uri.parse(url!!), "wechat.com")) {
                    view.loadUrl(url)
                }
                return true
            }
        }

    }

    /**
     * Only Wi-Fi and cellular count. A network that has only an ethernet transport, for example,
     * makes this return false, and so does having no active network at all.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // For API level 23 and above
        val network = connectivityManager.activeNetwork
        if (network == null) return false

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // The layout direction is fixed to left-to-right, whatever the current locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding = WebFragmentBinding.inflateWeChatWeb(layoutInflater, null)
        val rootView = binding.root
        setContentView(rootView)

        ActivityHelper.setup(this)
        // The remote config and billing setup are retried when the device is offline or an earlier
        // fetch failed; any exception is printed and onCreate goes on.
        if (!AdsRemoteConfig.isNetworkAvailable(this) ||
            !AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The back and fingerprint buttons use the shared listener classes with initialCode, while
        // refresh and theme below use the same classes with code 1.
        binding.backIcon.setOnClickListener(
            WeChatWebActionClickListener(
                this,
                initialCode
            )
        )
        binding.fingerprintIcon.setOnClickListener(
            WeChatWebMenuClickListener(
                this,
                initialCode
            )
        )

        binding.menuImage.setOnClickListener(ActionClickListener(this, 14))
        binding.faqImage.setOnClickListener(ClickDispatcher(this, 14))

        binding.refreshApp.setOnClickListener(WeChatWebActionClickListener(this, 1))
        binding.themeChangeIcon.setOnClickListener(
            WeChatWebMenuClickListener(
                this,
                1
            )
        )


        webView = binding.webView
        // Without a network, configureWebView never runs, so no URL is loaded and the offline
        // panel replaces both the page and the spinner.
        if (isNetworkAvailable(this)) {

            configureWebView()
            Toast.makeText(this, "Please wait Data is Loading!", Toast.LENGTH_SHORT).show()

        } else {
            binding.notIntRela.visibility=View.VISIBLE
            binding.webView.visibility=View.GONE
            binding.progressBar.visibility=View.GONE

        }



        // check whether the permissions are already granted or not.
        permissionList = listOf(
            *arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        )

        // use for loop to check every permission.
        for (per in permissionList) {

            // if permission is denied then we will change the granted variable to false.
            if (ContextCompat.checkSelfPermission(
                    this,
                    per
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsGranted = false
                break
            }
            // the permission is already granted.
            else {
                Log.e("Message granted", per)
            }
        }



    }

    override fun onBackPressed() {
        try {
            // The first press only shows a hint; every later press goes down the exit path.
            if (!backPressedOnce) {
                backPressedOnce = true
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            } else {

            // failures while showing ads are ignored
            try {
            // When billingReady is true, the activity finishes directly and the ad counter is not
            // touched.
            if(BillingManager.billingReady)
            {
                finish()
            }
            else {
                AdsRemoteConfig.weChatFlag += 1
                // The counter goes up on each exit attempt, and an ad network is chosen only on
                // every weChatBackCounter-th attempt; with a counter of 3, attempts 3, 6 and 9
                // reach the when block and the others finish at once.
                if (AdsRemoteConfig.weChatFlag % AdsRemoteConfig.weChatBackCounter == 0) {
                    when (AdsRemoteConfig.weChatBackAdNetwork) {
                        0 -> finish()
                        1 -> InterstitialAdmob.showInterstitialAdmobInAppA(this)
                        2 -> {
                            // If no interstitial is ready, one is loaded for a later exit and this
                            // exit finishes immediately.
                            if (AdManager.interstitialAd.isReady()) {
                                SplashActivity.adManager!!.showInterstitialThenFinish(this)
                            } else {
                                SplashActivity.adManager?.loadInterstitial(this)
                                finish()
                            }
                        }
                        3 -> {
                            finish()
                        }
                        else -> finish()
                    }
                } else {
                    finish()
                }
            }
            } catch (e: Exception) {
            }

            }
        }
        catch (e:Exception){
            // Any exception on the first-press path still closes the activity.
            finish()
        }

    }

    companion object {
        /**
         * Passed to the back and fingerprint button listeners in onCreate.
         */
        const val initialCode = 0
    }

}
