package com.miravel.pdf.maker.ui_main.more_fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.SpeechToTextClickListener
import app.ads.banner.SpeechToTextClickListener2
import app.ads.banner.SpeechToTextShareClickListener
import app.cleaner.tabs.LanguageItem
import app.purchase.timer.AdLayoutListener2
import app.ui.binding.SpeechToTextFragmentBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import helpers.ActivityHelper
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Speech to text (More tab). The mic starts the system recognizer in the chosen language
 * (SpeechToTextClickListener2 0), the first result fills the message, continue sends it by SMS to
 * the number (SpeechToTextClickListener2 1), share/delete/copy act on the message, and the
 * language row opens LanguagesActivity, whose answer is kept in its preferences file.
 */
class SpeechToTextActivity : LocalizationActivity() {
    lateinit var binding: SpeechToTextFragmentBinding

    // LanguagesActivity's preferences file: it reads the chosen name back as "speechToTextLanguage"
    // to mark its row; the mic listener reads the code as "speechToTextLanguageCode".
    @JvmField
    var prefs: SharedPreferences? = null

    // The language sent with the recognizer intent when none has been chosen yet.
    @JvmField
    var targetLanguageCode: String = Locale.getDefault().toLanguageTag()

    @JvmField
    val speechRequestCode = 1

    private val languageRequestCode = 2

    // Set once the banner view has been added to its container (AdLayoutListener2 1).
    @JvmField
    var adAttached = false

    companion object {
        const val NO_REQUEST = 0

        // LanguagesActivity answers a pick with this result code and the row as JSON.
        private const val LANGUAGE_PICKED = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpeechToTextFragmentBinding.inflate(layoutInflater, null)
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
        prefs = getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        val languageName = prefs?.getString("speechToTextLanguage", "")
        binding.selectedLanguage.text =
            if (languageName.isNullOrEmpty()) Locale.getDefault().displayLanguage else languageName

        binding.micIcon.setOnClickListener(SpeechToTextClickListener2(this, 0))
        binding.continueButton.setOnClickListener(SpeechToTextClickListener2(this, 1))
        binding.shareText.setOnClickListener(SpeechToTextShareClickListener(this, 1))
        binding.noAdNative.setOnClickListener(SpeechToTextShareClickListener(this, 0))
        binding.deleteText.setOnClickListener(SpeechToTextClickListener(this, 0))
        binding.backIcon.setOnClickListener(SpeechToTextClickListener(this, 1))
        binding.copyText.setOnClickListener {
            val text = binding.etMessage.text.toString()
            if (text.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_text_found), Toast.LENGTH_SHORT).show()
            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
        }
        binding.languageLayout.setOnClickListener {
            startActivityForResult(
                Intent(this, LanguagesActivity::class.java).putExtra("from", "SpeechToTextActivity"),
                languageRequestCode
            )
        }

        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(this)
        binding.bannerSpeechToText.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener2(this, adView, 1)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                binding.etMessage.text = results[0]
            }
        } else if (requestCode == languageRequestCode && resultCode == LANGUAGE_PICKED && data != null) {
            val json = data.getStringExtra("selectedItem") ?: return
            val item = Gson().fromJson(json, LanguageItem::class.java)
            prefs?.edit()
                ?.putString("speechToTextLanguage", item.name)
                ?.putString("speechToTextLanguageCode", item.code)
                ?.apply()
            targetLanguageCode = item.code
            binding.selectedLanguage.text = item.name
        }
    }

    override fun onBackPressed() {
        SpeechToTextClickListener(this, 1).onClick(binding.backIcon)
    }
}
