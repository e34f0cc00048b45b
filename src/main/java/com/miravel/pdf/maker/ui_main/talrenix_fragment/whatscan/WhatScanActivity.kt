package com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan

import android.annotation.SuppressLint
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.listeners.DialogActionClickListener
import app.promo.DialogDismissListener
import app.promo.MultiActionClickListener
import app.purchase.timer.MultiCallbackListener
import app.recentstatus.ActionClickListener2
import app.ui.anim.DownloadJsInterface
import app.ui.anim.WebResultListener
import app.ui.anim.WhatScanClickListener
import app.ui.binding.ModeSelectionBinding
import app.ui.binding.ModeAwareBinding
import app.ui.effects.ActionClickListener
import app.ui.effects.KeyboardLayoutListener
import app.ui.effects.SwitchChangeListener
import app.ui.effects.WebDownloadListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.miravel.pdf.maker.R
import kotlin.jvm.internal.Ref
import preferences.ViewFinder
import utils.hideTheActionbar

/**
 * WhatScan: the WhatsApp web page in a WebView. The helpers of app.ui serve it: keyboard/footer
 * lifting, login detection, logout, the web-mode sheet, privacy (for paid users), screenshot and
 * the menu; back goes to the survey or Home.
 */
class WhatScanActivity : LocalizationActivity() {
    /** ModeAwareBinding mode 0 (activity_what_scan), shared with WhatScanWithPinActivity. */
    lateinit var binding: ModeAwareBinding

    private lateinit var webView: WebView
    private lateinit var privacySwitch: SwitchCompat

    /** Preferences named after the package ("LOG", "PREMIUM", "WebMode", "darkMode", ...). */
    lateinit var prefs: SharedPreferences

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** 0 advanced, 1 basic; kept in "WebMode". */
    @JvmField
    var webMode = 0

    /** The link a download was started for, until the download script is loaded. */
    @JvmField
    var currentUrl: String? = null

    /** False while the web page may take focus (and the keyboard); flipped by the menu. */
    @JvmField
    var keyboardEnabled = false

    private val loginHandler = Handler(Looper.getMainLooper())
    private val loginCheck = Runnable { checkLogin() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModeAwareBinding.inflateWhatScan(layoutInflater)
        webView = binding.contentGroupTwo as WebView
        privacySwitch = binding.dividerTwo as SwitchCompat
        setContentView(binding.root)
        hideTheActionbar()
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        if (ViewFinder.prefs == null) {
            ViewFinder.prefs = prefs
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        webMode = prefs.getInt("WebMode", 0)

        configureWebView()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 0, 1))

        binding.iconOne.setOnClickListener(WhatScanClickListener(this, 0))
        binding.dividerFive.setOnClickListener(WhatScanClickListener(this, 1))
        binding.dividerOne.setOnClickListener(ActionClickListener2(this, 3))
        binding.dividerFour.setOnClickListener { loadPage() }
        binding.iconTwo.setOnClickListener { showMenu(it) }
        // Privacy can be switched only by paid users; for the others the switch opens the
        // purchase screen.
        if (BillingManager.billingReady) {
            privacySwitch.isChecked = prefs.getBoolean("PREMIUM", false)
            privacySwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 2))
        } else {
            privacySwitch.isChecked = false
            privacySwitch.setOnClickListener(WhatScanClickListener(this, 1))
        }
        loadPage()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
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
            // WhatsApp web serves its page to desktop browsers only.
            userAgentString = USER_AGENT
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        applyWebMode(webMode)
        CookieManager.getInstance().setAcceptCookie(true)
        webView.setDownloadListener(WebDownloadListener(this, 2))
        webView.addJavascriptInterface(DownloadJsInterface(this), "Downloader")
        webView.webViewClient = WebClient(this)
        webView.webChromeClient = WebChromeClient()
        if (prefs.getBoolean("darkMode", false)) {
            enableDarkMode(webView)
        }
    }

    /** Advanced (0) shows the whole desktop page fitted to the screen; basic (1) at 100%. */
    private fun applyWebMode(mode: Int) {
        val settings = webView.settings
        settings.useWideViewPort = mode == 0
        settings.loadWithOverviewMode = mode == 0
        webView.setInitialScale(if (mode == 0) 0 else 100)
    }

    /** Loads the page, or shows the offline view without a connection. */
    private fun loadPage() {
        if (isNetworkAvailable(this)) {
            binding.rowFour.visibility = View.GONE
            webView.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.VISIBLE
            webView.loadUrl(WHATSAPP_WEB_URL)
        } else {
            binding.rowFour.visibility = View.VISIBLE
            webView.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
        }
    }

    fun isNetworkAvailable(context: Context): Boolean = AdsRemoteConfig.isNetworkAvailable(context)

    /** Advanced web mode (the sheet's first card). */
    fun refreshWebView() {
        applyWebMode(0)
        loadPage()
    }

    /** Basic web mode (the sheet's second card). */
    fun applyBasicMode() {
        applyWebMode(1)
        loadPage()
    }

    /** After a privacy change or a logout: the switch shows the stored choice and the page reloads. */
    fun updateUi() {
        privacySwitch.isChecked = BillingManager.billingReady && prefs.getBoolean("PREMIUM", false)
        loadPage()
    }

    /** Page loaded: privacy blur for paid users who chose it, then the login check. */
    private fun onPageReady(view: WebView) {
        binding.contentGroup.visibility = View.GONE
        if (BillingManager.billingReady && prefs.getBoolean("PREMIUM", false)) {
            view.evaluateJavascript(PRIVACY_SCRIPT, null)
        }
        loginHandler.removeCallbacks(loginCheck)
        checkLogin()
    }

    /** Looks for the logged-in marker every few seconds until "LOG" is set. */
    private fun checkLogin() {
        if (prefs.getBoolean("LOG", false)) {
            return
        }
        webView.evaluateJavascript(LOGIN_SCRIPT, WebResultListener(this, 1))
        loginHandler.postDelayed(loginCheck, 5000)
    }

    private fun showMenu(anchor: View) {
        val popupMenu = PopupMenu(this, anchor)
        popupMenu.menuInflater.inflate(R.menu.whatscanmenu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(MultiCallbackListener(this, 6))
        popupMenu.show()
    }

    /** The web-mode sheet: advanced or basic, the current one marked. */
    fun showModes() {
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.chat_web_mode_sheet, null)
        sheet.setContentView(view)
        val modeBinding = Ref.ObjectRef<ModeSelectionBinding>()
        modeBinding.element = ModeSelectionBinding.bind(view)
        modeBinding.element.checkAdvanced.visibility = if (webMode == 0) View.VISIBLE else View.INVISIBLE
        modeBinding.element.checkBasic.visibility = if (webMode == 1) View.VISIBLE else View.INVISIBLE
        modeBinding.element.mode1.setOnClickListener(DialogActionClickListener(sheet, this, modeBinding, 3))
        modeBinding.element.mode2.setOnClickListener(ActionClickListener(sheet, this, modeBinding, 1))
        sheet.show()
    }

    /** Shows a picture of the given view with save (to Downloads) and cancel. */
    fun screenShot(view: View) {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dialogView = layoutInflater.inflate(R.layout.chat_screenshot_dialog, null)
            val dialog = AlertDialog.Builder(this).setView(dialogView).create()
            dialogView.findViewById<ImageView>(R.id.screenshot_image).setImageBitmap(bitmap)
            dialogView.findViewById<View>(R.id.screenshot_save)
                .setOnClickListener(MultiActionClickListener(bitmap, this, dialog, 2))
            dialogView.findViewById<View>(R.id.screenshot_cancel)
                .setOnClickListener(DialogDismissListener(dialog, 2))
            dialog.show()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.error_screenshot), Toast.LENGTH_SHORT).show()
        }
    }

    fun enableDarkMode(webView: WebView) {
        setForceDark(webView, WebSettingsCompat.FORCE_DARK_ON)
    }

    fun disableDarkMode(webView: WebView) {
        setForceDark(webView, WebSettingsCompat.FORCE_DARK_OFF)
    }

    private fun setForceDark(webView: WebView, mode: Int) {
        try {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.settings, mode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        WhatScanClickListener(this, 0).onClick(binding.iconOne)
    }

    override fun onDestroy() {
        loginHandler.removeCallbacks(loginCheck)
        super.onDestroy()
    }

    /** Loads WhatsApp web links in place, opens other web links in the browser, and reports the finished page. */
    class WebClient(private val activity: WhatScanActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            openOutsideLink(activity, request.url)

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            activity.onPageReady(view)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (request.isForMainFrame) {
                activity.binding.rowFour.visibility = View.VISIBLE
                view.visibility = View.GONE
                activity.binding.contentGroup.visibility = View.GONE
            }
        }

        companion object {
            const val clinitTrigger = 0
        }
    }

    companion object {
        const val clinitTrigger = 0

        const val WHATSAPP_WEB_URL = "https://web.whatsapp.com/"

        /** Opens an http(s) link to a host outside [site] (WhatsApp Web unless given) in the browser; true when it did. */
        fun openOutsideLink(activity: Activity, uri: Uri, site: String = Uri.parse(WHATSAPP_WEB_URL).host!!): Boolean {
            if ((uri.scheme == "http" || uri.scheme == "https") && uri.host != site && uri.host?.endsWith(".$site") != true) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            return false
        }

        const val USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.3"

        /** The class names on the page, searched for the logged-in marker (AdsRemoteConfig.whatsAppClass). */
        const val LOGIN_SCRIPT =
            "(function() { var names = []; var all = document.querySelectorAll('[class]');" +
                " for (var i = 0; i < all.length; i++) { names.push(all[i].className); }" +
                " return names.join(' '); })();"

        /** Blurs the chat list and the open chat until touched. */
        const val PRIVACY_SCRIPT =
            "(function() { if (document.getElementById('whatscan-privacy')) { return; }" +
                " var style = document.createElement('style'); style.id = 'whatscan-privacy';" +
                " style.innerHTML = '#pane-side, #main { filter: blur(6px); } #pane-side:hover, #main:hover { filter: none; }';" +
                " document.head.appendChild(style); })();"
    }
}
