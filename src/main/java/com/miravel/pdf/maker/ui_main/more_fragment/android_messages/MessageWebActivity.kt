/*
 * Shows the web messaging page in a WebView, with a fixed desktop user agent, and adds toolbar
 * buttons, screenshot saving and an exit flow that can show an interstitial ad. onCreate inflates
 * the binding and wires the listeners. It then checks connectivity: online it calls setupWebView,
 * offline it shows the no-internet layout instead. Back presses need two taps, and exitPending
 * carries state from the first tap to the second. The second tap goes through the AdsRemoteConfig
 * counters and BillingManager before the activity finishes.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.android_messages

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
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.promo.ActionClickListener
import app.promo.ClickHandler
import app.ui.anim.DownloadJsInterface
import app.ui.binding.AndroidMessagerWebFragmentBinding
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import androidx.core.content.ContextCompat
import actions.ActivityClickListener
import actions.ActivityTapListener
import actions.WebDownloadListener
import helpers.ActivityHelper

class MessageWebActivity : LocalizationActivity() {
    lateinit var binding: AndroidMessagerWebFragmentBinding
    var webView: WebView? = null
    var hasLoaded = false
    /**
     * Set by the first back press and never cleared here, so every later back press takes the exit
     * path.
     */
    var exitPending  = false
    var lastUrl: String? = null
    var isBusy = false
    /**
     * Starts true and only onCreate's permission loop ever sets it, and only to false.
     */
    var permissionsGranted: Boolean = true
    val permissionRequestCode = 123
    var permissionList = mutableListOf<String>()
    // The menu's keyboard item flips this (timer.CallbackDispatcher 2).
    var keyboardHidden = false
    // Whether forced dark mode is on (ActivityTapListener 1 toggles it).
    var isDarkMode = false
    companion  object{
        /**
         * The back and menu icons get defaultState (0), while the refresh and theme icons get
         * defaultState+1 (1), with the same listener classes.
         */
        const val defaultState =0
    }
    /**
     * The first press only warns. Later presses finish, unless billing is not ready and the shared
     * counter hits a multiple of androidWebBackCounter, in which case androidWebBackAdNetwork
     * picks how the exit happens.
     */
    override fun onBackPressed() {
        try {
            if (exitPending) {
                if (!BillingManager.billingReady) {
                    // The counter lives in AdsRemoteConfig, so it keeps counting across visits.
                    // For example, with androidWebBackCounter 3, a flag going from 5 to 6 gives 6
                    // % 3 == 0 and takes the ad branch.
                    AdsRemoteConfig.androidWebFlag++
                    if (AdsRemoteConfig.androidWebFlag % AdsRemoteConfig.androidWebBackCounter == 0) {
                        when (AdsRemoteConfig.androidWebBackAdNetwork) {
                            1 -> {
                                InterstitialAdmob.showInterstitialAdmobInAppA(this)
                            }
                            2 -> {
                                if (AdManager.interstitialAd.isReady) {
                                    // This branch does not call finish here and leaves closing to
                                    // showInterstitialThenFinish.
                                    SplashActivity.adManager!!.showInterstitialThenFinish(this)
                                } else {
                                    if (SplashActivity.adManager != null) {
                                        // With no ad ready, a load is started for a later exit and
                                        // this exit happens without an ad.
                                        SplashActivity.adManager!!.loadInterstitial(this)
                                    }
                                    finish()
                                }
                            }
                            3 -> {
                                finish()
                            }
                            0 ->  finish()
                            else -> finish()
                        }
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                this.exitPending = true
                Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any exception still closes the screen, including the ArithmeticException from a zero
            // androidWebBackCounter.
            finish()

        }

    }




    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AndroidMessagerWebFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        ActivityHelper.setup(this)
        // Keeps the toolbar left-to-right whatever locale LocalizationActivity applies.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Fetches the remote ad config and starts billing again when offline or when an earlier
        // fetch failed. Failures are only printed.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.backIcon.setOnClickListener(ActivityClickListener(this,defaultState))
        binding.menuIcon.setOnClickListener(ActivityTapListener(this,defaultState))
        binding.fingerprintIcon.setOnClickListener(ClickHandler(this, 10))
binding.faqImage.setOnClickListener(ActionClickListener(this, 10))
        binding.refreshApp.setOnClickListener(ActivityClickListener(this,defaultState+1))
        binding.themeChangeIcon.setOnClickListener(ActivityTapListener(this,defaultState+1))


        webView = binding.weChatWebView
        // Offline, setupWebView is never called, so no page loads and the WebView stays hidden
        // behind nointLayout.
        if (isNetworkAvailable(this)){
            setupWebView()
            Toast.makeText(this, "Please wait Data is Loading!", Toast.LENGTH_SHORT).show()
        }else{
            binding.nointLayout.visibility=View.VISIBLE
            binding.weChatWebView.visibility=View.GONE
            binding.progressBar.visibility=View.GONE
        }
        permissionList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).toMutableList()
        // Stops at the first permission not granted, so later entries are neither checked nor
        // logged.
        for(per in permissionList){
            val permissionCheck = ContextCompat.checkSelfPermission(this, per)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false
                break
            }else{
                Log.e("Message granted",per)
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty()) {
            val locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Draws the view's current content into a bitmap of the same size. A view that is not laid out
     * yet has zero width or height, and createBitmap throws on that.
     */
    fun screenShot(view: View) {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        bitmap?.let {
                // Hands the bitmap to ImageSaver.saveBitmap together with fixed strings and the
                // success message.
                ImageSaver.saveBitmap(this,
                    bitmap,
                    "whatScan",
                    "",
                    "result",
                    "Screenshot Saved Successfully!"
                )
        }
    }
    fun setupWebView() {
        webView?.setDownloadListener(WebDownloadListener(this, 0))
        webView?.addJavascriptInterface(DownloadJsInterface(this),"Downloader")
        webView?.settings?.javaScriptEnabled=true
        webView?.settings?.allowContentAccess=true
        webView?.settings?.allowFileAccess=true
        // Pages loaded from file URLs cannot read other files or other origins through JavaScript.
        webView?.settings?.allowFileAccessFromFileURLs=false
        webView?.settings?.allowUniversalAccessFromFileURLs=false
        webView?.settings?.mediaPlaybackRequiresUserGesture=false
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.cacheMode=WebSettings.LOAD_DEFAULT
        webView?.settings?.loadWithOverviewMode=true
        webView?.settings?.useWideViewPort=true

        webView?.settings?.setSupportZoom(true)
        webView?.settings?.builtInZoomControls=true
        webView?.settings?.displayZoomControls=false
        webView?.settings?.saveFormData=true
        webView?.settings?.loadsImagesAutomatically=true
        webView?.settings?.blockNetworkImage=false
        webView?.settings?.blockNetworkLoads=false
        webView?.settings?.javaScriptCanOpenWindowsAutomatically=true
        webView?.settings?.setNeedInitialFocus(false)
        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.layoutAlgorithm=WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView?.scrollBarStyle=WebView.SCROLLBARS_INSIDE_OVERLAY
        webView?.isScrollbarFadingEnabled=true

        // The load starts before the clients are assigned. The progress bar is only hidden by the
        // client assigned at the end of this method.
        webView?.loadUrl("https://messages.google.com/web/authentication?redirected=true")
        webView?.webViewClient = WebViewClient()
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.webChromeClient= WebChromeClient()
        // A desktop browser user agent makes the site treat this WebView as a desktop browser.
        webView?.settings?.userAgentString="Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.3"

        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.setSupportMultipleWindows(false)
        // The later value wins, so the WebView ends up requesting initial focus despite the
        // earlier false.
        webView?.settings?.setNeedInitialFocus(true)
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.setInitialScale(100)
        // Replaces the plain WebViewClient set above. Only this last client receives the page
        // callbacks.
        webView!!.webViewClient=   object: WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                // The WebView becomes visible only once a page finishes, so the progress bar
                // covers the loading period.
                binding.progressBar.visibility=View.GONE
                webView!!.visibility=View.VISIBLE

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Errors only hide the progress bar and leave the WebView showing whatever it had.
                binding.progressBar.visibility=View.GONE


            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                binding.progressBar.visibility=View.GONE

            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Loads the URL here only when openOutsideLink returns false. Returning true in
                // both cases means the WebView never follows a link on its own.
                if (!WhatScanActivity.openOutsideLink(this@MessageWebActivity, Uri.parse(url!!), "google.com")) view?.loadUrl(url)
                return true
            }
        }

    }
    /**
     * Counts a network as available only if it has Wi-Fi or cellular transport. A missing active
     * network or missing capabilities gives false, and so does, for example, an ethernet-only
     * connection.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

        return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

}
