package com.miravel.pdf.maker.ui_main.more_fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.ads.banner.TextRepeaterClickListener
import app.listeners.ClickDispatcher
import app.promo.ActionClickListener
import app.promo.ClickHandler
import app.ui.anim.MultiCheckListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.miravel.pdf.maker.R
import databinding.TextRepeaterBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * Text repeater (More tab): the typed text is repeated the given number of times, separated by a
 * space or, with the new-line option, by line breaks. The result can be copied, shared or sent to
 * WhatsApp; back goes through the counted interstitial of listeners.ClickDispatcher 10.
 */
class TextRepeaterActivity : LocalizationActivity() {
    lateinit var binding: TextRepeaterBinding

    // Set once the banner view has been added to bannerLayout (BannerLayoutListener 0).
    @JvmField
    var hasInflatedAdViewContainer = false

    // The new-line option; MultiCheckListener sets it before ToggleCoroutine rebuilds the text.
    @JvmField
    @Volatile
    var optionChecked = false

    companion object {
        const val clinitTrigger = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextRepeaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        ActivityHelper.setup(this)
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.backIcon.setOnClickListener(ClickDispatcher(this, 10))
        binding.repeatButton.setOnClickListener {
            val repeated = repeatText()
            if (repeated == null) {
                Toast.makeText(this, getString(R.string.more_enter_text_and_count), Toast.LENGTH_SHORT).show()
            } else {
                binding.resultText.text = repeated
            }
        }
        binding.newLineCheck.setOnCheckedChangeListener(MultiCheckListener(this, 2))
        binding.copyButton.setOnClickListener(ActionClickListener(this, 8))
        binding.shareButton.setOnClickListener(TextRepeaterClickListener(this, 1))
        binding.whatsappButton.setOnClickListener(ClickHandler(this, 8))
        binding.noAdLayout.setOnClickListener(TextRepeaterClickListener(this, 0))

        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(this)
        binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adView, 0)
        )
    }

    /**
     * The typed text repeated count times, or null when the text is empty or the count is not a
     * positive number.
     */
    fun repeatText(): String? {
        val text = binding.inputText.text.toString()
        val count = binding.countText.text.toString().trim().toIntOrNull() ?: 0
        if (text.isEmpty() || count <= 0) {
            return null
        }
        val separator = if (optionChecked) "\n" else " "
        return List(count) { text }.joinToString(separator)
    }

    override fun onBackPressed() {
        ClickDispatcher(this, 10).onClick(binding.backIcon)
    }
}
