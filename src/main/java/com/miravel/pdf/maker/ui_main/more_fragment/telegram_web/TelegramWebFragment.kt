/*
 * Hosts Telegram Web in a WebView inside a fragment. onCreateView inflates the layout, wires the
 * toolbar icons to the shared listeners, stores the web view and calls configureWebView.
 * configureWebView first gives the view its download listener, JavaScript bridge, settings and
 * clients, then loads the page. Each link the page follows goes through shouldOverrideUrlLoading,
 * which either hands it to WhatScanActivity.openOutsideLink or loads it in the same view. The root
 * view takes focus so it can catch the back key and ask for a second press.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.telegram_web

import android.net.Uri
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.listeners.ClickDispatcher
import app.promo.ActionClickListener
import app.promo.ClickHandler
import app.ui.anim.DownloadJsInterface
import app.ui.binding.WebFragmentBinding

/**
 * Telegram Web in a fragment, the counterpart of TelegramWebActivity (nothing opens it). Its
 * toolbar runs through the shared listeners' TelegramWebFragment branches: menu
 * (listeners.ClickDispatcher 12), FAQ (ClickHandler 11), refresh (ActionClickListener 12) and
 * theme (promo.ClickDispatcher 12).
 */
class TelegramWebFragment : Fragment() {
    /**
     * Kept as a field so the web view client can hide the progress bar when a page finishes; it is
     * null until onCreateView runs.
     */
    var binding: WebFragmentBinding? = null
    /**
     * While this is null, resetWebView returns at once and loadWebPage does nothing.
     */
    var webView: WebView? = null

    // Whether forced dark mode is on (promo.ClickDispatcher 12).
    var hasRequested = false

    // The menu's keyboard item flips this (timer.CallbackDispatcher 3).
    var keyboardHidden = false
    /**
     * Set by the first back press; the key listener passes back to the activity only once this is
     * true.
     */
    private var backPressedOnce = false

    /** Sets the web view up and loads Telegram Web. */
    fun configureWebView() {
        // The clients and settings must be in place before the first load, so that the page's
        // navigations and its finish callback reach them.
        resetWebView()
        loadWebPage()
    }

    /** Gives the web view its downloader, settings and clients again. */
    @SuppressLint("SetJavaScriptEnabled")
    fun resetWebView() {
        val webView = webView ?: return
        webView.setDownloadListener(actions.WebDownloadListener(this, 1))
        webView.addJavascriptInterface(DownloadJsInterface(requireContext()), "Downloader")
        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            saveFormData = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            blockNetworkLoads = false
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // A desktop browser user agent, so the site sees a desktop browser rather than the web
            // view's own agent.
            userAgentString =
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                        "Chrome/75.0.3770.100 Safari/537.3"
            setSupportMultipleWindows(false)
            setNeedInitialFocus(true)
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = true
        webView.setInitialScale(100)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.progressBar?.visibility = View.GONE
                view?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // When openOutsideLink returns true the URL is not loaded here, and when it
                // returns false it loads in this same view. Returning true in every case keeps the
                // web view from following the link on its own, so each link goes through this
                // check.
                if (url != null && view != null && !WhatScanActivity.openOutsideLink(requireActivity(), Uri.parse(url), "telegram.org")) {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }

    /** Loads Telegram Web in the web view. */
    fun loadWebPage() {
        webView?.loadUrl("https://web.telegram.org/")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = WebFragmentBinding.inflateTelegramWeb(inflater, container)
        this.binding = binding
        requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.menuImage.setOnClickListener(ClickDispatcher(this, 12))
        binding.faqImage.setOnClickListener(ClickHandler(this, 11))
        binding.refreshApp.setOnClickListener(ActionClickListener(this, 12))
        binding.themeChangeIcon.setOnClickListener(app.promo.ClickDispatcher(this, 12))
        // Assigned before configureWebView, which reads this field.
        webView = binding.webView
        configureWebView()

        // Back must be pressed twice to leave.
        binding.root.isFocusableInTouchMode = true
        // The root view gets key events only while it holds focus, so it is made focusable in
        // touch mode and asks for focus here.
        binding.root.requestFocus()
        // The listener returns true for every key, so it consumes all key events that reach the
        // root. Only an ACTION_DOWN of back does anything: the first shows the toast, and a later
        // one calls the activity's onBackPressed.
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (backPressedOnce) {
                    requireActivity().onBackPressed()
                } else {
                    backPressedOnce = true
                    Toast.makeText(requireContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
                }
            }
            true
        }
        return binding.root
    }
}
