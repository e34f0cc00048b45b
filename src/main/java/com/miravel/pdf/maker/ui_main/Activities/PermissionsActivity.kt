/*
 * Gates the app behind runtime permissions. It binds its layout by hand, places native and banner
 * ads according to remote config and billing state, labels the current language and checks whether
 * the needed permissions are already granted. Access can arrive through
 * onRequestPermissionsResult, which calls openNextScreen, or through onActivityResult for
 * all-files access, which runs similar routing inline. Both paths pick HomeActivity or
 * IntroScreenActivity and may show an interstitial before leaving. Direct navigation finishes this
 * activity, and back presses are ignored.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ActivityTwoOneWeekPurchaseTask
import app.promo.ActionClickListener
import app.promo.ClickDispatcher as ClickAction
import app.promo.ClickHandler
import app.listeners.ClickDispatcher
import app.purchase.timer.AdLayoutListener
import app.purchase.timer.AdLayoutListener2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.ads.NativeAdManager
import ads.NativeAdHelper
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

class PermissionsActivity : LocalizationActivity() {

    private lateinit var binding: ActivityTwoOneWeekPurchaseTask
    private val localizationDelegate = LocalizationActivityDelegate(this)

    private val prefsName = "kotlinsharedpreference"

    /**
     * Stays null until onCreate. openNextScreen treats a null prefs as not visited and routes to
     * the intro.
     */
    private var prefs: SharedPreferences? = null
    /**
     * onActivityResult only acts on results that carry this code.
     */
    val requestCode = 123

    /**
     * Filled in onCreate for the running API level. allGranted becomes false at the first
     * permission that is not yet granted and is never reset to true.
     */
    var permissions: List<String> = mutableListOf()
    var allGranted = true

    @JvmField
    var isGranted = false
    @JvmField
    var isReady = false

    /**
     * Returns the lateinit binding, so calling it before onCreate has bound the views throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): ActivityTwoOneWeekPurchaseTask {
        return binding
    }

    companion object {
        const val initialCode = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only API 31 and above checks all-files access. When access is granted, this path always
        // opens IntroScreenActivity, unlike openNextScreen, which consults visitedOnBoard. Without
        // access, a toast asks again and the activity stays.
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT > 30) {
                try {
                    // Check if access permission is granted or not
                    if (Environment.isExternalStorageManager()) {
                        // All files access is granted
                        if (!BillingManager.billingReady) {
                            // interstitialPermissionId picks the route. "1" hands navigation to
                            // InterstitialAdmob, "2" uses the shared SplashActivity.adManager when
                            // AdManager's interstitial is ready, and any other value navigates at
                            // once.
                            when (AdsRemoteConfig.interstitialPermissionId) {
                                "1" -> {
                                    InterstitialAdmob.showInterstitialAdmobWithFinishA(
                                        this,
                                        IntroScreenActivity::class.java
                                    )
                                }

                                "2" -> {
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                            this,
                                            IntroScreenActivity::class.java
                                        )
                                    } else {
                                        // With no ready ad, a load is requested for later and
                                        // navigation goes ahead. If adManager is null, the ?. call
                                        // skips the load but the intro still opens.
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        startActivity(Intent(this, IntroScreenActivity::class.java))
                                        finish()
                                    }
                                }

                                else -> {
                                    startActivity(Intent(this, IntroScreenActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            startActivity(Intent(this, IntroScreenActivity::class.java))
                            finish()
                        }
                    } else {
                        // Access permission is not yet granted
                        Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Navigation errors are logged and shown as a toast instead of crashing, and
                    // the user stays on this screen.
                    Log.e("PermissionsActivity", "Failed to open next screen", e)
                    Toast.makeText(this, "Could not open the next screen", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Bind the layout's views; fail with the id of the first missing one
        val view = layoutInflater.inflate(R.layout.activity_permissions, null, false)
        // id always holds the view about to be looked up, so when a lookup returns null the chain
        // stops with id naming that view and bound stays null. Example: if b_go_pro is absent, id
        // is R.id.b_go_pro and the exception below names that resource.
        var id = R.id.allow_permission
        var bound: ActivityTwoOneWeekPurchaseTask? = null
        // Some views, such as allow_permission, bannertext and textNative, are only checked for
        // presence. Only the root plus nine found views are passed to the binding constructor.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.allow_permission) != null) {
            id = R.id.b_allow
            val bAllow = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.b_allow)
            if (bAllow != null) {
                id = R.id.b_go_pro
                val bGoPro = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.b_go_pro)
                if (bGoPro != null) {
                    id = R.id.banner2
                    val banner2 = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.banner2)
                    if (banner2 != null) {
                        id = R.id.bannertext
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.bannertext) != null) {
                            id = R.id.flag
                            val flag = ViewBindings.findChildViewById<ImageView>(view, R.id.flag)
                            if (flag != null) {
                                id = R.id.language
                                val language = ViewBindings.findChildViewById<TextView>(view, R.id.language)
                                if (language != null) {
                                    id = R.id.language_layout
                                    val languageLayout =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.language_layout)
                                    if (languageLayout != null) {
                                        id = R.id.native_ad
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.native_ad) != null) {
                                            id = R.id.native_ad1
                                            val nativeAd1 =
                                                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.native_ad1)
                                            if (nativeAd1 != null) {
                                                id = R.id.native_ad3
                                                val nativeAd3 =
                                                    ViewBindings.findChildViewById<RelativeLayout>(view, R.id.native_ad3)
                                                if (nativeAd3 != null) {
                                                    id = R.id.privacy_policy_lay
                                                    if (ViewBindings.findChildViewById<LinearLayout>(
                                                            view, R.id.privacy_policy_lay) != null) {
                                                        id = R.id.privacy_text
                                                        val privacyText =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.privacy_text)
                                                        if (privacyText != null) {
                                                            id = R.id.relativeLayout
                                                            if (ViewBindings.findChildViewById<RelativeLayout>(
                                                                    view, R.id.relativeLayout) != null) {
                                                                id = R.id.relativeLayout2
                                                                if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                                        view, R.id.relativeLayout2) != null) {
                                                                    id = R.id.scaning_qr_tv
                                                                    if (ViewBindings.findChildViewById<TextView>(
                                                                            view, R.id.scaning_qr_tv) != null) {
                                                                        id = R.id.textNative
                                                                        if (ViewBindings.findChildViewById<TextView>(
                                                                                view, R.id.textNative) != null) {
                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                            // the layout's root must be that type or the cast
                                                                            // throws.
                                                                            bound = ActivityTwoOneWeekPurchaseTask(
                                                                                view as ConstraintLayout, bAllow,
                                                                                bGoPro, banner2, flag, language,
                                                                                languageLayout, nativeAd1, nativeAd3,
                                                                                privacyText
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bound == null) {
            // getResourceName gives the package:type/name form, which goes into the exception
            // message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = bound
        setContentView(binding.root)

        prefs = this.getSharedPreferences(prefsName, MODE_PRIVATE)

        // Remote config and billing setup are retried when offline or after an unsuccessful fetch.
        // Errors are printed and setup continues.
        if (!AdsRemoteConfig.isNetworkAvailable(this@PermissionsActivity)
            || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this@PermissionsActivity)
                BillingManager.initBilling(this@PermissionsActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Native ad setup runs only when billing is not ready and permissionNativeOrBanner is 1.
        // permissionNativeAdmobOrApplovin then picks the loader: 1 uses NativeAdHelper with the
        // window, 2 uses NativeAdManager, and 0 or any other value hides nativeAd1.
        if (!BillingManager.billingReady) {
            if (AdsRemoteConfig.permissionNativeOrBanner == 1) {

                when (AdsRemoteConfig.permissionNativeAdmobOrApplovin) {
                    1 -> {
                        // The container is made visible before the loader is given it.
                        if (binding.nativeAd1.visibility == View.GONE) {
                            binding.nativeAd1.visibility = View.VISIBLE
                        }

                        val nativeAdContainer = binding.nativeAd1
                        val window = window
                        NativeAdHelper.loadActivityNativeAd(
                            this, nativeAdContainer, window
                        )
                    }

                    2 -> {
                        if (binding.nativeAd1.visibility == View.GONE) {
                            binding.nativeAd1.visibility = View.VISIBLE
                        }

                        val nativeAdContainer = binding.nativeAd1
                        NativeAdManager.loadNativeAd(this, nativeAdContainer)
                    }

                    0 -> {
                        binding.nativeAd1.visibility = View.GONE
                    }

                    else -> {
                        binding.nativeAd1.visibility = View.GONE
                    }
                }
            }
        }

        // Banner Ad Load
        val adViewHolder = Ref.ObjectRef<AdView>()
        // Two separate AdViews in Ref holders: one for bannerContainer through AdLayoutListener2
        // and one for banner through AdLayoutListener. Each listener is called on every global
        // layout pass of its view.
        adViewHolder.element = AdView(this)
        val adViewHolder2 = Ref.ObjectRef<AdView>()
        adViewHolder2.element = AdView(this)

        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener2(
                this,
                adViewHolder,
                0
            )
        )
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(
                this,
                adViewHolder2,
                0
            )
        )

        // Values 1 and 2 leave bannerContainer as the layout set it, while any other value or
        // ready billing hides it. The listeners above stay attached either way.
        if (!BillingManager.billingReady) {
            when (AdsRemoteConfig.permissionBottomBannerAdmobOrApplovin) {
                1 -> {

                }

                2 -> {

                }

                else -> {
                    binding.bannerContainer.visibility = View.GONE
                }
            }
        } else {
            binding.bannerContainer.visibility = View.GONE
        }

        binding.languageLayout.setOnClickListener(ActionClickListener(this@PermissionsActivity, 7))

        // getLanguage returns a Locale, whose toString is just the language code when no country
        // is set. A value such as en_US matches no branch and leaves the layout's default text and
        // flag.
        val language = localizationDelegate.getLanguage(this).toString()

        // Each branch sets an English display name and a flag drawable given by a numeric resource
        // id.
        if (language == "en") {
            binding.language.text = "English"
            binding.flag.setImageResource(2131231401)
        } else if (language == "hi") {
            binding.language.text = "Hindi"
            binding.flag.setImageResource(2131231262)
        } else if (language == "pt") {
            binding.language.text = "Portuguese"
            binding.flag.setImageResource(2131231339)
        } else if (language == "in") {
            binding.language.text = "Indonesian"
            binding.flag.setImageResource(2131231263)
        } else if (language == "tr") {
            binding.language.text = "Turkish"
            binding.flag.setImageResource(2131231394)
        } else if (language == "ru") {
            binding.language.text = "Russian"
            binding.flag.setImageResource(2131231344)
        } else if (language == "fr") {
            binding.language.text = "French"
            binding.flag.setImageResource(2131231238)
        } else if (language == "es") {
            binding.language.text = "Espanol"
            binding.flag.setImageResource(2131231374)
        } else if (language == "ar") {
            binding.language.text = "Arabic"
            binding.flag.setImageResource(2131231356)
        } else if (language == "ms") {
            binding.language.text = "Malay"
            binding.flag.setImageResource(2131231294)
        } else if (language == "de") {
            binding.language.text = "German"
            binding.flag.setImageResource(2131231243)
        } else if (language == "it") {
            binding.language.text = "Italian"
            binding.flag.setImageResource(2131231270)
        }

        // From Android 13 (TIRAMISU), storage reads are split into per-media permissions, so
        // READ_MEDIA_* is checked there and the older read/write storage pair below it. Camera and
        // audio recording are in both lists.
        permissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.RECORD_AUDIO
            )
        } else {
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO
            )
        }
        // Stops at the first permission that is not granted (0 is
        // PackageManager.PERMISSION_GRANTED) and sets allGranted to false. Example on Android 13:
        // camera granted and media images denied ends the loop on the second entry.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                // User denied this permission
                allGranted = false
                break
            } else {
                // User accepted this permission
                Log.e("Message granted", permission)
                continue
            }
        }

        binding.privacyText.setOnClickListener(ClickAction(this, 6))

        binding.bGoPro.setOnClickListener(
            ClickDispatcher(  this, 5))

        binding.bAllow.setOnClickListener(ClickHandler(this, 6))
    }

    /**
     * Back is consumed without calling super, so the back key does not leave this screen.
     */
    override fun onBackPressed() {
        // Do nothing
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result decides, whatever the request code. If the first requested
        // permission is granted, the app moves on even when later ones were denied. An empty
        // array, which Android delivers when the request is interrupted, never navigates.
        val hasGrantedPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (hasGrantedPermission) {
            openNextScreen()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * "visitedOnBoard" picks the target: home if the intro was already seen, the intro otherwise.
     * Without billing the same interstitialPermissionId routing applies; "3" navigates without an
     * ad.
     */
    fun openNextScreen() {
        // Example: visitedOnBoard is true, billing is not ready and the id is "2" with no ready
        // ad. A load is started, HomeActivity opens and this activity finishes.
        try {
            // A null prefs and a missing key both count as not visited.
            if (prefs?.getBoolean("visitedOnBoard", false) ?: false) {
                if (!BillingManager.billingReady) {
                    when (AdsRemoteConfig.interstitialPermissionId) {
                        "1" -> {
                            InterstitialAdmob.showInterstitialAdmobWithFinishA(this, HomeActivity::class.java)
                        }

                        "2" -> {
                            if (AdManager.interstitialAd.isReady) {
                                SplashActivity.adManager?.showInterstitialThenStartAndFinish(this, HomeActivity::class.java)
                            } else {
                                SplashActivity.adManager?.loadInterstitial(this)
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            }
                        }

                        "3" -> {
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }

                        else -> {
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }
                    }
                } else {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            } else {
                if (!BillingManager.billingReady) {
                    when (AdsRemoteConfig.interstitialPermissionId) {
                        "1" -> {
                            InterstitialAdmob.showInterstitialAdmobWithFinishA(this, IntroScreenActivity::class.java)
                        }

                        "2" -> {
                            if (AdManager.interstitialAd.isReady) {
                                SplashActivity.adManager?.showInterstitialThenStartAndFinish(this, IntroScreenActivity::class.java)
                            } else {
                                SplashActivity.adManager?.loadInterstitial(this)
                                startActivity(Intent(this, IntroScreenActivity::class.java))
                                finish()
                            }
                        }

                        "3" -> {
                            startActivity(Intent(this, IntroScreenActivity::class.java))
                            finish()
                        }

                        else -> {
                            startActivity(Intent(this, IntroScreenActivity::class.java))
                            finish()
                        }
                    }
                } else {
                    startActivity(Intent(this, IntroScreenActivity::class.java))
                    finish()
                }
            }
        } catch (e: Exception) {
            // As in onActivityResult, errors become a log line and a toast, and the activity
            // remains open.
            Log.e("PermissionsActivity", "Failed to open next screen", e)
            Toast.makeText(this, "Could not open the next screen", Toast.LENGTH_SHORT).show()
        }
    }
}
