/*
 * Hosts a web client for the WeChat web page inside a WebView held by a fragment. onCreateView
 * inflates the layout, ties the four toolbar icons to methods that pass the icon to shared click
 * listeners, then configures the WebView, installs the back-key handler and checks storage
 * permissions. configureWebView applies the settings, attaches a download listener and a
 * JavaScript bridge, and sets a client that swaps the progress bar for the page and decides where
 * each link opens. The webView and _binding references are set in onCreateView and cleared in
 * onDestroyView, so anything that reads them must run between those two calls.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.we_chat

import android.net.Uri
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import android.Manifest
import android.content.pm.PackageManager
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import viewmodel.AppViewModel as WeChatViewModel
import actions.WebDownloadListener
import app.ui.binding.WebFragmentBinding
import app.ui.anim.DownloadJsInterface

class WeChatWebFragment:Fragment() {
    private var permissions: List<String> = ArrayList()
    /**
     * Starts true and is only lowered, by the first storage permission found missing.
     */
    private var permissionsGranted = true
    private val permissionRequestCode = 123
    private var currentUrl: String? = null
    private var initialized: Boolean = false
    var loaded: Boolean = false
    var keyboardHidden = false
    private var backPressedOnce = false
    private var _binding: WebFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets _binding or after onDestroyView
     * clears it.
     */
    val binding get() = _binding!!

    private fun setupBackKeyListener() {
        with(binding.root) {
            // The root must be focusable and focused, or the key listener below never receives key
            // events.
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if (backPressedOnce) {
                        requireActivity().onBackPressed()
                    } else {
                        backPressedOnce = true
                        Toast.makeText(
                            requireContext(),
                            "Please click BACK again to exit",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Returning true for every key consumes all key events that reach the root,
                // including keys other than BACK and ACTION_UP events.
                true
            }
        }
    }

    /**
     * Relies on webView being assigned first: with a null webView the safe calls are skipped, but
     * the webViewClient assignment with !! throws.
     */
    fun configureWebView() {
        webView?.setDownloadListener(WebDownloadListener(this, 1))
        // Page scripts reach DownloadJsInterface through the global name Downloader.
        webView?.addJavascriptInterface(DownloadJsInterface(requireContext()), "Downloader")
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowContentAccess = true
        // File access and file-URL access are turned off, while content access stays on.
        webView?.settings?.allowFileAccess = false
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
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
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setNeedInitialFocus(false)
        webView?.settings?.setGeolocationEnabled(true)
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView?.isScrollbarFadingEnabled = true

// Enable JavaScript (if needed)
        webView?.settings?.javaScriptEnabled = true

        webView?.settings?.useWideViewPort = true

// Set WebChromeClient (if needed)
        webView?.webChromeClient = WebChromeClient()
        webView?.settings?.userAgentString =
            "Mozilla/5.0 (Linux; Win64; x64; rv:46.0) Gecko/20100101 Firefox/68.0";
        //Geolocation api
        webView?.settings?.setGeolocationEnabled(true);
        // Enable other necessary settings (e.g., LocalStorage, SQLiteDatabase)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true

        webView?.settings?.setSupportMultipleWindows(false)
        webView?.settings?.setNeedInitialFocus(true)
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.blockNetworkImage = false

        webView?.settings?.setBuiltInZoomControls(true)
        webView?.setInitialScale(100) // Initial scale in percent
        // The callbacks run on the WebView's thread and read binding, so they assume the view
        // still exists when a load ends.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hide progress bar when the page finishes loading
                binding.progressBar.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            }

            // The request overload also reports failures of subresources, so a failed image hides
            // the progress bar too, just as a finished page does.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.progressBar.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            }


            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                binding.progressBar.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            }

            // Each link goes first to WhatScanActivity.openOutsideLink with the parsed Uri and
            // "wechat.com". Only when that returns false is the URL loaded here, and returning
            // true stops the WebView from navigating on its own.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null && !WhatScanActivity.openOutsideLink(requireActivity(), Uri.parse(url), "wechat.com")) {
                    view.loadUrl(url)
                }
                return true
            }
        }

        // Load the initial URL
        webView?.loadUrl("https://web.wechat.com/?lang=en")
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment through ViewModelProvider(this).
        var mViewModel = ViewModelProvider(this).get(WeChatViewModel::class.java)
    }


    /**
     * Set from binding in onCreateView and set back to null in onDestroyView.
     */
    var webView: WebView? = null

    // The toolbar actions run through the shared multi-kind listeners' WeChatWebFragment branches.

    /** Menu icon: the web menu (logout, keyboard, screenshot...). */
    fun close() {
        app.listeners.ClickDispatcher(this, 13).onClick(binding.menuImage)
    }

    /** FAQ icon: the WeChat how-to dialog. */
    fun Faq() {
        app.promo.ClickHandler(this, 12).onClick(binding.faqImage)
    }

    /** Refresh icon: sets the web view up again and reloads the page. */
    fun Refresh() {
        app.promo.ActionClickListener(this, 15).onClick(binding.refreshApp)
    }

    /** Theme icon: toggles the web view's forced dark mode. */
    fun changeTheme() {
        app.promo.ClickDispatcher(this, 15).onClick(binding.themeChangeIcon)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set first, because every later step here reads it.
        _binding = WebFragmentBinding.inflateWeChatWeb(inflater, container)
        val root = binding.root
             // Sets left-to-right direction on the activity's whole window, not only on this
             // fragment, and activity!! throws if the fragment is not attached.
             activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.menuImage.setOnClickListener {
           close()
        }
        binding.faqImage.setOnClickListener {
            Faq()
        }
        binding.refreshApp.setOnClickListener {
            Refresh()
        }
        binding.themeChangeIcon.setOnClickListener {
            changeTheme()
        }

        // Must come before configureWebView, which reads webView.
        webView = binding.webView
        configureWebView()
        setupBackKeyListener()

        requestPermissionsForWebView()
        return root
    }



    /**
     * Checks storage permissions without asking for them: the loop stops at the first permission
     * that is not granted, logs each granted one at error level, and leaves permissionsGranted
     * false if any check fails.
     */
    private fun requestPermissionsForWebView() {
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        for (permission in permissions) {

            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false
                break
            } else {
                Log.e("Message granted", permission)
            }
        }
    }



    override fun onDestroyView() {
        // Destroys the WebView before its reference and the binding are dropped, so the page stops
        // working while the view goes away.
        webView?.destroy()
        webView = null
        _binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Looks only at the first result: for example, results of granted then denied give true.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }



}
