/*
 * Guards entry with a pattern lock. onCreate builds the screen, fetches ad config and billing
 * again when needed, wires the banner and click handlers, and passes each completed pattern to
 * onComplete. onComplete compares the pattern with the "pattern" entry in the private preferences
 * file. A match calls openHome, which starts InAppActivity3 and finishes this screen. A mismatch
 * shows a toast and keeps the user here, and the back key is swallowed.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.banner.BannerLayoutListener
import clicks.ClickHandler
import app.clicks3.ClickDispatcher
import app.ui.binding.ViewBindingHolder
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.itsxtt.patternlock.PatternLockView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

class UnlockActivity : LocalizationActivity() {

    /**
     * Holds the last completed pattern as ArrayList.toString renders it, and each onComplete
     * overwrites it.
     */
    var enteredPattern: String = ""
    val prefsName = "kotlinsharedpreference"
    /**
     * Assigned in onCreate before the pattern listener is attached.
     */
    var prefs: SharedPreferences? = null
    /**
     * Exposed as a plain Java field without accessors, so Java code can read or set it directly.
     */
    @JvmField
    var hasInflatedAdViewContainer = false
    var handled = false

    lateinit var binding: ViewBindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unlock)
        ActivityHelper.setup(this)


        // A second copy of activity_unlock is inflated here and wrapped in the binding. The later
        // setContentView(binding.root) replaces the layout set above, so only views under this
        // root are live.
        val root = layoutInflater.inflate(R.layout.activity_unlock, null, false)


        // Each lookup fails fast with the resource name of the missing ID, instead of passing a
        // null view into the binding.
        val banner = root.findViewById<RelativeLayout>(R.id.banner2unlock)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.banner2unlock)
            }")
        val fingerPrintIV = root.findViewById<ImageView>(R.id.fingerPrintIV)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.fingerPrintIV)
            }")
        val forgetPassword = root.findViewById<TextView>(R.id.forgetPassword)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.forgetPassword)
            }")
        val no_ad_native = root.findViewById<RelativeLayout>(R.id.no_ad_native5)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.no_ad_native5)
            }")
        val patternLockView = root.findViewById<PatternLockView>(R.id.patternLockView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.patternLockView)
            }")

        // Assign the root view to the binding variable
         binding = ViewBindingHolder(root as ConstraintLayout,  banner ,
            fingerPrintIV ,
            forgetPassword ,
            no_ad_native ,
            patternLockView)
        setContentView(binding.root)

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE)


        // Forces left-to-right even when LocalizationActivity applies a right-to-left locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR


        // If remote config was not fetched before, try to fetch it again
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            // Failures are only printed, so the screen still opens with whatever config values are
            // already present.
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        (binding.titleView as TextView).setOnClickListener(ClickDispatcher(this, 4))



        // The holder is shared with BannerLayoutListener, which reaches the AdView created on the
        // next line through its element.
        var adViewHolder = Ref.ObjectRef<AdView>()

        adViewHolder.element = AdView(this@UnlockActivity)

        (binding.banner as RelativeLayout).viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(

                this, adViewHolder, 9
            )
        )

        (binding.store as PatternLockView).setOnPatternListener(object : PatternLockView.OnPatternListener {
            override fun onComplete(pattern: ArrayList<Int>): Boolean {
                Log.d("TAG", "onComplete: " + pattern.toString())
                // The comparison is by string form, so the stored value must use the same list
                // rendering. For example, dots 0, 1 and 4 give "[0, 1, 4]".
                enteredPattern = pattern.toString()
                val password: String? = prefs?.getString("pattern", "")
                // The comparison ignores case. If prefs were null, the safe call yields null, and
                // null.equals(non-null, true) is false, so this counts as a mismatch rather than a
                // crash.
                if (password.equals(enteredPattern, true)) {
                    openHome()
                } else {
                    Toast.makeText(this@UnlockActivity, "Invalid", Toast.LENGTH_LONG).show()
                }
                // Recomputed from the same two unchanged values, so the result handed back always
                // agrees with the branch taken above.
                return password.equals(enteredPattern, true)
            }

            override fun onStarted() {}

            override fun onProgress(pattern: ArrayList<Int>) {}
        })

        (binding.tertiary as ImageView).setOnClickListener(
            ClickHandler(
                this, 3
            )
        )

    }

    /**
     * Starts InAppActivity3 with "goHome" set to true, then closes the lock screen so it does not
     * stay in the back stack.
     */
    fun openHome() {

        val showWebModes = AdsRemoteConfig.showSwitchWebModes
        val intent = Intent(
            this@UnlockActivity,
            InAppActivity3::class.java
        ).putExtra("goHome", true)
        // CLEAR_TOP closes activities above an existing InAppActivity3 in the task instead of
        // stacking another copy; NEW_TASK is added alongside it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Left empty without calling super, so the back key never closes the lock screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    companion object {
        const val defaultValue = 0
    }
}
