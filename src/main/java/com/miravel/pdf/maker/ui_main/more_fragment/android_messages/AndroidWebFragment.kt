/*
 * Hosts a WebView that opens the Messages for web sign-in page inside a fragment, with toolbar
 * icons, a press-back-twice exit and a storage permission check. In onCreateView the binding is
 * inflated, its web view is stored in webView, and only then are setupWebView, setupBackNavigation
 * and the permission loop run, because setupWebView force-unwraps webView. The WebView client
 * hides the progress bar and shows the page once a load ends or fails. resetWebView and loadPage
 * let other code blank the page and later rebuild and reload it.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.android_messages

import android.net.Uri
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miravel.pdf.maker.R
import app.ui.effects.WebDownloadListener
import androidx.core.content.ContextCompat
import viewmodel.AppViewModel as WebViewModel
import app.ui.binding.AndroidMessagerWebFragmentBinding
import app.listeners.ClickDispatcher
import app.ui.anim.DownloadJsInterface
import app.promo.ActionClickListener
import app.promo.ClickHandler
import app.promo.ActionClickListener as FragmentClickListener

class AndroidWebFragment : Fragment() {
    /**
     * Set in onCreateView; the view callbacks force-unwrap it, so they assume the view is still
     * inflated when they run.
     */
    var binding: AndroidMessagerWebFragmentBinding? = null
    @JvmField
    var webView: WebView? = null
    companion object {
        /**
         * Used as the decor view's layout direction; 0 is View.LAYOUT_DIRECTION_LTR, so the window
         * is laid out left-to-right.
         */
        const val defaultState = 0
    }
    var pageLoading = false
    var isDarkMode = false
    var hasError = false
    @JvmField
    var currentUrl: String? = null
    /**
     * Set true by the first back press and not cleared anywhere in this class, so every later back
     * press goes to the activity.
     */
    var backPressedOnce = false
    @JvmField
   var permissionsGranted = true
    @JvmField
    val requestCode = 123


    @JvmField
    var requiredPermissions: List<String> = ArrayList()

    // Whether the menu's keyboard item last showed the keyboard (ads.CallbackDispatcher 1).
    var keyboardVisible = false

    /** After a logout: stops the page and leaves the web view blank until loadPage. */
    fun resetWebView() {
        // Stopping first keeps a load still in progress from replacing the blank page.
        webView?.stopLoading()
        webView?.loadUrl("about:blank")
    }

    /** Sets the web view up again and loads the Messages sign-in page. */
    fun loadPage() {
        // Runs the whole setup again, so the download listener, JavaScript interface and client
        // are replaced before the sign-in URL loads.
        setupWebView()
    }

    fun setupBackNavigation() {
        // The root only receives key events while it can hold focus in touch mode and has it.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        // The listener returns true for every key, so the root consumes all key events it gets,
        // not only back.
        binding!!.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (backPressedOnce) {
                    requireActivity().onBackPressed()
                } else {
                    backPressedOnce = true
                    Toast.makeText(requireContext(), getString(R.string.click_back), Toast.LENGTH_SHORT).show()
                }
            }
            true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        webView?.setDownloadListener(WebDownloadListener(this, 1))
        // Page scripts can call the interface's exposed methods through the global name
        // Downloader.
        webView?.addJavascriptInterface(
            DownloadJsInterface(requireContext()),
            "Downloader"
        )

        webView?.settings?.apply {
            // Enable JavaScript
            javaScriptEnabled = true

            // Enable content access and file access
            allowContentAccess = true
            allowFileAccess = true
            // File URLs may not read other files or reach other origins, even though file access
            // is on.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            // Set media playback requirements
            mediaPlaybackRequiresUserGesture = false

            // Enable local storage and databases
            domStorageEnabled = true
            databaseEnabled = true

            // Enable caching
            cacheMode = WebSettings.LOAD_DEFAULT

            // Additional optimizations
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            displayZoomControls = false

            // Enable form data saving
            saveFormData = true

            // Enable image loading
            loadsImagesAutomatically = true
            blockNetworkImage = false

            // Enable network requests
            blockNetworkLoads = false

            // Enable JavaScript popups
            javaScriptCanOpenWindowsAutomatically = true
            setNeedInitialFocus(false)

            // Enable geolocation
            setGeolocationEnabled(true)

            // Single-column layout
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }
        // Additional optimizations
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView?.isScrollbarFadingEnabled = true
        // Enable JavaScript support
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true

        // A plain WebChromeClient with no overrides.
        webView?.webChromeClient = WebChromeClient()
        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true

        // New-window links open in this view
        webView?.settings?.setSupportMultipleWindows(false)
        webView?.settings?.setNeedInitialFocus(true)

        // Optimize for desktop-like experience
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        webView?.settings?.setBuiltInZoomControls(true)
        // An initial scale of 100 means 100 percent.
        webView?.setInitialScale(100)

        // Add WebViewClient with URL loading capability
        webView!!.webViewClient = object : WebViewClient() {
            // Method to handle page finishing
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                binding!!.progressBar.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            }

            // Method to handle page errors
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // This overload is called for failed subresources as well as the main frame.
                binding!!.progressBar.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            }

            // Method to handle page errors
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                binding!!.progressBar.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }

            // Method to handle URL loading
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Load the requested URL in the WebView, or in the browser when it leaves Google's sites
                url?.let {
                    // If openOutsideLink returns true the link is handled there and this view
                    // stays put; otherwise the URL loads here, and returning true keeps the
                    // WebView from loading it a second time.
                    if (!WhatScanActivity.openOutsideLink(requireActivity(), Uri.parse(it), "google.com")) view?.loadUrl(it)
                }
                // Return true to indicate we've handled the URL loading
                return true
            }
        }
        // Load the Messages for web sign-in page
        webView?.loadUrl("https://messages.google.com/web/authentication?redirected=true")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes but not the fragment's removal.
        val viewModel = ViewModelProvider(this).get(WebViewModel::class.java)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AndroidMessagerWebFragmentBinding.inflate(
            inflater,
            container
        )
        val root = binding!!.root
        val window = activity!!.window
        window.decorView.layoutDirection = defaultState

        binding!!.menuIcon.setOnClickListener(ClickHandler(this, 9))
        binding!!.faqImage.setOnClickListener(FragmentClickListener(this, 9))
        binding!!.refreshApp.setOnClickListener(app.promo.ClickDispatcher(this, 10))
        binding!!.themeChangeIcon.setOnClickListener(ClickDispatcher(this, 11))
        // Must come before setupWebView, which assigns the client through webView!!.
        webView = binding!!.weChatWebView
        setupWebView()
        setupBackNavigation()
        requiredPermissions =  listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Stops at the first missing permission; for example read granted and write denied logs
        // the read permission and sets permissionsGranted false, while read denied sets it false
        // without checking write.
        for (permission in requiredPermissions) {
            // determine permission state
            val res = ContextCompat.checkSelfPermission(requireContext(), permission)
            if (res == PackageManager.PERMISSION_GRANTED) {
                Log.e("Message granted",permission)
            } else {
                permissionsGranted = false
                break
            }
        }
        return root
    }

    /**
     * Runtime permission results exist only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        // Only the first result is examined; an empty array, as from a cancelled request, fails
        // the isNotEmpty check.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
