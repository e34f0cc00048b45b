/*
 * Screen for drawing an unlock pattern, used twice in a chain. The first instance records a
 * pattern and starts a new instance of itself with that pattern in the "repeat" extra. The second
 * instance asks for the same pattern again and, on a match, moves on to QuestionsActivity. The
 * "forget" flag is carried unchanged through both instances and passed on as "reset". onCreate
 * builds the binding by hand, retries remote config and billing setup when needed, attaches the
 * banner listener and registers the pattern listener that drives this flow.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.ClickHandler
import app.clicks3.ClickDispatcher
import app.ads.banner.BannerLayoutListener
import kotlin.jvm.internal.Ref
import app.ui.binding.ViewBindingHolder
import helpers.ActivityHelper
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.itsxtt.patternlock.PatternLockView
import ads_config.BillingManager
import ads_config.AdsRemoteConfig

class PatternLockActivity : LocalizationActivity() {
    lateinit var binding: ViewBindingHolder

    val preferenceName = "kotlinsharedpreference"
    /**
     * Set only on the confirming instance; null or empty means this is the first drawing.
     */
    var repeatPattern: String? = null
    var isForgetMode = false
    var resetFlag = false
    /**
     * Text of the last drawn pattern, taken from the cell list's toString: [0, 1, 2] becomes "[0,
     * 1, 2]". That exact text is what the second instance compares against.
     */
    var patternInput: String = ""
    @JvmField
    var hasInflatedAdViewContainer = false

    override fun onBackPressed() {

        // Logs only after the default back handling has run.
        super.onBackPressed()
        Log.d("TAG", "onBackPressed: Pattern ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pattern_lock, null, false)

        // Fails with the same message as generated view binding when a view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by ID, and missingView throws if one is absent.
        val banner = view.findViewById<RelativeLayout>(R.id.banner2pattern) ?: missingView(R.id.banner2pattern)
        val done_button = view.findViewById<AppCompatButton>(R.id.done_button) ?: missingView(R.id.done_button)
        val no_ad_native5 = view.findViewById<RelativeLayout>(R.id.no_ad_native5) ?: missingView(R.id.no_ad_native5)
        val patternLockView = view.findViewById<PatternLockView>(R.id.patternLockView)
            ?: missingView(R.id.patternLockView)
        val setTV = view.findViewById<TextView>(R.id.setTV) ?: missingView(R.id.setTV)
        val rootView = view as ConstraintLayout
        binding =
            ViewBindingHolder(rootView, banner, done_button, no_ad_native5, patternLockView, setTV)
        setContentView(binding.root)

        ActivityHelper.setup(this)
        getSharedPreferences(preferenceName, MODE_PRIVATE)

        val decorView = window.decorView

// Set layout direction to LTR
        decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Fetch and billing setup are retried only when offline or after an unsuccessful fetch;
        // failures are printed and ignored.
        if(!AdsRemoteConfig.isNetworkAvailable(this)||!AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        isForgetMode = intent.getBooleanExtra("forget", false)
        repeatPattern = intent.getStringExtra("repeat")
        // A non-empty "repeat" extra marks the confirming instance, so the title switches to the
        // repeat prompt.
        if (!repeatPattern.isNullOrEmpty()) {
            binding.titleView.text = getString(R.string.repeat_pattern)
        }

        binding.container.setOnClickListener(ClickDispatcher(this, 2))

        val ad = Ref.ObjectRef<AdView>()
        ad.element = AdView(this)


        // The AdView box is passed with code 8 to a listener that runs on the banner container's
        // layout passes.
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(
                this@PatternLockActivity,
                ad,
                8
            )
        )


        // Set pattern complete listener
        binding.store.setOnPatternListener(object : PatternLockView.OnPatternListener {
            override fun onComplete(list: ArrayList<Int>): Boolean {
                Log.d("TAG", "onComplete")
                patternInput = list.toString()

                if (!repeatPattern.isNullOrEmpty()) {
                    // On a match, QuestionsActivity receives the pattern and the reset flag.
                    // Nothing finishes either pattern screen, so both stay on the back stack.
                    if (patternInput == repeatPattern) {
                        startActivity(
                            Intent(
                                this@PatternLockActivity,
                                QuestionsActivity::class.java
                            )
                                .putExtra("pattern", patternInput)
                                .putExtra("reset", isForgetMode)
                        )
                    } else {
                        // On a mismatch only a toast is shown; the screen stays open so the
                        // pattern can be drawn again.
                        Toast.makeText(
                            this@PatternLockActivity,
                            getString(R.string.pattern_not_same),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // The first instance is not finished, so pressing back from the confirm screen
                    // returns here.
                    startActivity(
                        Intent(this@PatternLockActivity, PatternLockActivity::class.java)
                            .putExtra("repeat", patternInput)
                            .putExtra("forget", isForgetMode)
                    )
                }
                return true
            }

            override fun onStarted() {

            }

            override fun onProgress(list: ArrayList<Int>) {

            }
        })

        // Clicks on this view go to ClickHandler with code 2, while LanguagesActivity's back icon
        // uses code 1.
        binding.tertiary.setOnClickListener(ClickHandler(this, 2))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    companion object {
        const val defaultValue = 0
    }
}
