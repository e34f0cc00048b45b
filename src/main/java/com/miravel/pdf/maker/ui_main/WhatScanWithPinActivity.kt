/*
 * Shows a web page in a WebView and drives its login screen from outside the page.
 * configureWebView sets up the WebView, then refreshContent loads the page or shows the offline
 * view. After every page load, PageWatcher injects helper functions and starts a once-a-second
 * RetryCheck chain that runs on the main looper. The stored web mode (0 or 1) sets the viewport
 * through applyWebMode. billingReady, read once in onCreate, decides how the privacy switch
 * behaves. rowFour (the offline view) and the WebView with contentGroup are always shown as
 * opposites, both in refreshContent and in onReceivedError.
 */
package com.miravel.pdf.maker.ui_main

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import ads.ActionRunnable
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.listeners.ClickDispatcher
import app.promo.ClickHandler
import app.promo.MultiActionClickListener
import app.purchase.timer.BannerLayoutListener
import app.ui.anim.DownloadJsInterface
import app.ui.binding.ModeAwareBinding
import app.ui.binding.ModeSelectionBinding
import app.ui.effects.ActionClickListener
import app.ui.effects.DismissClickListener
import app.ui.effects.KeyboardLayoutListener
import app.ui.effects.ScriptResultCallback
import app.ui.effects.SwitchChangeListener
import app.ui.effects.VisibilityCheckCallback
import app.ui.effects.WebDownloadListener
import app.ui.effects.WebModeClickListener
import app.ui.effects.WhatScanPinClickListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import kotlin.jvm.internal.Ref
import preferences.ViewFinder
import utils.hideTheActionbar

/**
 * WhatScan with the phone-number login: the WhatsApp web page in a WebView whose page watcher
 * opens "link with phone number" instead of the QR code. Binding: ModeAwareBinding mode 0.
 */
class WhatScanWithPinActivity : LocalizationActivity() {
    /**
     * Inflated with inflateWhatScan; its views have generic names and are cast to WebView or
     * SwitchCompat where used, so a different view type in the layout would throw
     * ClassCastException.
     */
    lateinit var binding: ModeAwareBinding

    /** Preferences named after the package ("LOG", "PREMIUM", "WebMode", "keyboardEnabled", ...). */
    lateinit var prefs: SharedPreferences

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** The last login-check result. */
    @JvmField
    var scriptResult: String = ""

    /** Paid: privacy can be switched and no ads are loaded. */
    @JvmField
    var billingReady = false

    /**
     * Copied from billingReady in onCreate, so it starts true exactly when the purchase was
     * already known at creation.
     */
    @JvmField
    var adsSkipped = false

    @JvmField
    var bannerAdded = false

    /** 0 advanced, 1 basic; kept in "WebMode". */
    @JvmField
    var webMode = 0

    @JvmField
    var currentUrl: String? = null

    @JvmField
    var keyboardEnabled = false

    @JvmField
    var pinEnabled = false

    /**
     * Order matters: prefs, billing state and webMode must be read before configureWebView uses
     * webMode, and configureWebView must run before refreshContent loads the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModeAwareBinding.inflateWhatScan(layoutInflater)
        setContentView(binding.root)
        hideTheActionbar()
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // ViewFinder.prefs is filled only when still null, so a store set earlier by another
        // screen is kept.
        prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        if (ViewFinder.prefs == null) {
            ViewFinder.prefs = prefs
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A snapshot taken at creation; a purchase finished later is not seen here until the
        // activity is created again.
        billingReady = BillingManager.billingReady
        adsSkipped = billingReady
        webMode = prefs.getInt("WebMode", 0)

        configureWebView()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 0, 0))

        binding.iconOne.setOnClickListener(ClickDispatcher(this, 8))
        binding.iconTwo.setOnClickListener(ClickHandler(this, 7))
        binding.dividerFour.setOnClickListener(app.promo.ClickDispatcher(this, 8))
        binding.dividerOne.setOnClickListener(WhatScanPinClickListener(this, 0))
        binding.dividerFive.setOnClickListener(WhatScanPinClickListener(this, 1))
        // Paid: the switch mirrors the stored "PREMIUM" value and changes go to
        // SwitchChangeListener. Unpaid: it is forced off and a tap goes to
        // WhatScanPinClickListener mode 1, the same handler as dividerFive.
        val privacySwitch = binding.dividerTwo as SwitchCompat
        if (billingReady) {
            privacySwitch.isChecked = prefs.getBoolean("PREMIUM", false)
            privacySwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 0))
        } else {
            privacySwitch.isChecked = false
            privacySwitch.setOnClickListener(WhatScanPinClickListener(this, 1))
        }

        // The AdView is held in a Ref so the listener can reach it; BannerLayoutListener mode 2
        // attaches the banner once rowOne has been laid out.
        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(this)
        binding.rowOne.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this, adView, 2))

        // The first time, the overlay and arrow point at the menu for a few seconds.
        if (!prefs.getBoolean("pinHintShown", false)) {
            // The flag is written before the hint is shown, so the hint appears at most once even
            // if the screen is closed during it.
            prefs.edit().putBoolean("pinHintShown", true).apply()
            binding.dividerSeven.visibility = View.VISIBLE
            binding.dividerSix.visibility = View.VISIBLE
            // Both a tap on the overlay and the 3000 ms timer run ActionRunnable mode 1, so the
            // same action can run twice when the user taps first.
            binding.dividerSeven.setOnClickListener { ActionRunnable(this, 1).run() }
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 1), 3000)
        }
        refreshContent()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Fast access to file URLs from pages stays off, while content and file access stay on.
        val webView = binding.contentGroupTwo as WebView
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
            builtInZoomControls = true
            displayZoomControls = false
            loadsImagesAutomatically = true
            blockNetworkLoads = false
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)
            setSupportMultipleWindows(false)
            // Uses the same user agent string as WhatScanActivity, so both screens present
            // themselves to the site in the same way.
            userAgentString = WhatScanActivity.USER_AGENT
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Called after the settings block so the mode-dependent viewport values are applied on top
        // of it.
        applyWebMode(webMode)
        CookieManager.getInstance().setAcceptCookie(true)
        webView.setDownloadListener(WebDownloadListener(this, 0))
        // The "Downloader" interface is exposed to every page this WebView loads, not only the
        // first one.
        webView.addJavascriptInterface(DownloadJsInterface(this), "Downloader")
        webView.webViewClient = PageWatcher(this)
        webView.webChromeClient = WebChromeClient()
    }

    /** Advanced (0) shows the whole desktop page fitted to the screen; basic (1) at 100%. */
    private fun applyWebMode(mode: Int) {
        val webView = binding.contentGroupTwo as WebView
        // Mode 0 gives a wide viewport, overview mode and initial scale 0, which lets the WebView
        // choose the scale. Any other value, for example 1, turns both flags off and fixes the
        // scale at 100.
        webView.settings.useWideViewPort = mode == 0
        webView.settings.loadWithOverviewMode = mode == 0
        webView.setInitialScale(if (mode == 0) 0 else 100)
    }

    fun isNetworkAvailable(context: Context): Boolean = AdsRemoteConfig.isNetworkAvailable(context)

    /** The survey is offered on leaving only when it can be sent. */
    fun shouldShowSurvey(context: Context): Boolean = isNetworkAvailable(context)

    /** Loads the page in the current mode, or shows the offline view without a connection. */
    fun refreshContent() {
        val webView = binding.contentGroupTwo as WebView
        // The check happens at call time; a connection lost after loading is caught instead by
        // PageWatcher.onReceivedError.
        if (isNetworkAvailable(this)) {
            binding.rowFour.visibility = View.GONE
            webView.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.VISIBLE
            webView.loadUrl(WhatScanActivity.WHATSAPP_WEB_URL)
        } else {
            binding.rowFour.visibility = View.VISIBLE
            webView.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
        }
    }

    /** Advanced web mode (the sheet's first card). */
    fun reloadPage() {
        // Only the WebView settings change here. The webMode field and the "WebMode" preference
        // keep their values unless the sheet's listener updates them.
        applyWebMode(0)
        refreshContent()
    }

    /** Basic web mode (the sheet's second card). */
    fun applyBasicMode() {
        applyWebMode(1)
        refreshContent()
    }

    /** After a privacy change or a logout: the switch shows the stored choice and the page reloads. */
    fun updateUi() {
        (binding.dividerTwo as SwitchCompat).isChecked = billingReady && prefs.getBoolean("PREMIUM", false)
        refreshContent()
    }

    /** The web-mode sheet: advanced or basic, the current one marked. */
    fun openModes() {
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.chat_web_mode_sheet, null)
        sheet.setContentView(view)
        val modeBinding = Ref.ObjectRef<ModeSelectionBinding>()
        modeBinding.element = ModeSelectionBinding.bind(view)
        // The check marks come from the webMode field, not from the current WebView settings.
        modeBinding.element.checkAdvanced.visibility = if (webMode == 0) View.VISIBLE else View.INVISIBLE
        modeBinding.element.checkBasic.visibility = if (webMode == 1) View.VISIBLE else View.INVISIBLE
        // The sheet and the Ref are passed in so the card listeners can change the marks and
        // dismiss the sheet themselves.
        modeBinding.element.mode1.setOnClickListener(MultiActionClickListener(sheet, this, modeBinding, 1))
        modeBinding.element.mode2.setOnClickListener(WebModeClickListener(sheet, this, modeBinding))
        sheet.show()
    }

    /** Shows a picture of the given view with save (to Downloads) and cancel. */
    fun screenShot(view: View) {
        try {
            // A view with zero width or height, for example one not yet laid out, makes
            // createBitmap throw; the catch below turns that into the error toast.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dialogView = layoutInflater.inflate(R.layout.chat_screenshot_dialog, null)
            val dialog = AlertDialog.Builder(this).setView(dialogView).create()
            dialogView.findViewById<ImageView>(R.id.screenshot_image).setImageBitmap(bitmap)
            // The bitmap goes to ActionClickListener mode 0 together with the dialog, so saving
            // can use the picture and then close the dialog.
            dialogView.findViewById<View>(R.id.screenshot_save)
                .setOnClickListener(ActionClickListener(bitmap, this, dialog, 0))
            dialogView.findViewById<View>(R.id.screenshot_cancel)
                .setOnClickListener(DismissClickListener(dialog, 0))
            dialog.show()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.error_screenshot), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // Back is routed through the same handler as a tap on iconOne, so leaving goes through
        // that listener's flow instead of simply closing.
        ClickDispatcher(this, 8).onClick(binding.iconOne)
    }

    /**
     * Watches the page: on each load it adds the helper functions, checks the login and polls every
     * second until the phone-number link (or the logged-in chat list) is there; then
     * SimulateButtonClickTask opens the phone-number login and hides the QR text and the loading view.
     * Links to other web hosts open in the browser instead.
     */
    class PageWatcher(private val activity: WhatScanWithPinActivity) : WebViewClient() {
        /**
         * When openOutsideLink returns true, the WebView does not load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            WhatScanActivity.openOutsideLink(activity, request.url)

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // The helper script is evaluated first so that checkVisibility exists before the first
            // RetryCheck calls it. Every finished load, including redirects and reloads, starts a
            // new polling chain of its own.
            view.evaluateJavascript(HELPER_SCRIPT, null)
            view.evaluateJavascript(WhatScanActivity.LOGIN_SCRIPT, ScriptResultCallback(activity, 0) as ValueCallback<String>)
            val handler = Ref.ObjectRef<Handler>()
            handler.element = Handler(Looper.getMainLooper())
            handler.element.post(RetryCheck(handler, view, activity))
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Only a failure of the main page switches to the offline view; failed images or
            // scripts leave the page shown.
            if (request.isForMainFrame) {
                activity.binding.rowFour.visibility = View.VISIBLE
                view.visibility = View.GONE
                activity.binding.contentGroup.visibility = View.GONE
            }
        }

        /** One visibility check; VisibilityCheckCallback posts the next one a second later. */
        class RetryCheck(
            private val handler: Ref.ObjectRef<Handler>,
            private val webView: WebView,
            private val activity: WhatScanWithPinActivity
        ) : Runnable {
            override fun run() {
                // Ends the chain once the activity is finishing, so no more scripts are evaluated
                // on a closing screen.
                if (activity.isFinishing) {
                    return
                }
                // The callback receives the handler and this runnable so it can post the next
                // check a second later, or stop when the page reports that the login link or the
                // chat list is visible.
                webView.evaluateJavascript("checkVisibility();", VisibilityCheckCallback(handler, this, webView, activity) as ValueCallback<String>)
            }
        }

        companion object {
            const val CLASS_INIT = 0

            /** checkVisibility, simulateButtonClick and hideLinkWithQRText for the page. */
            const val HELPER_SCRIPT =
                "(function() {" +
                    " function findByText(text) { var all = document.querySelectorAll('span, div[role=\"button\"], a, button');" +
                    "  for (var i = 0; i < all.length; i++) { var t = (all[i].innerText || '').trim().toLowerCase();" +
                    "   if (t.length < 40 && t.indexOf(text) !== -1 && all[i].offsetParent !== null) { return all[i]; } }" +
                    "  return null; }" +
                    " window.checkVisibility = function() { return !!(findByText('phone number') || document.getElementById('pane-side')); };" +
                    " window.simulateButtonClick = function() { var b = findByText('phone number'); if (b) { b.click(); return true; } return false; };" +
                    " window.hideLinkWithQRText = function() { var q = findByText('qr code'); if (q) { q.style.display = 'none'; } return true; };" +
                    "})();"
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
