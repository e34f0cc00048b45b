package com.miravel.pdf.maker.ui_main.settings_fragment

import android.content.SharedPreferences
import android.os.Bundle
import app.clicks3.ClickDispatcher
import app.promo.ClickHandler
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.databinding.ActivityQuestionsBinding

/**
 * Three security questions. After a new pattern has been drawn twice, the answers are saved
 * together with it ("qus1".."qus3", "pattern" in "kotlinsharedpreference"). With the "forget" extra
 * the answers are checked against the saved ones instead, and a match lets the user draw a new
 * pattern.
 */
class QuestionsActivity : LocalizationActivity() {

    private lateinit var binding: ActivityQuestionsBinding

    @JvmField
    var prefs: SharedPreferences? = null

    /** Opened from the unlock screen's "forgot": the answers are only checked. */
    @JvmField
    var isForgetMode = false

    /** Opened after a pattern reset ("reset" extra): saving goes on to Home. */
    @JvmField
    var isFromSetup = false

    /** Back is ignored while recovering or resetting, so the lock cannot be left that way. */
    @JvmField
    var skipLockScreen = false

    companion object {
        const val requestCode = 0
    }

    fun getBinding(): ActivityQuestionsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = getSharedPreferences("kotlinsharedpreference", MODE_PRIVATE)
        isForgetMode = intent.getBooleanExtra("forget", false)
        isFromSetup = intent.getBooleanExtra("reset", false)
        skipLockScreen = isForgetMode || isFromSetup

        binding.saveButton.setOnClickListener(ClickDispatcher(this, 3))
        binding.backIcon.setOnClickListener(ClickHandler(this, 25))
    }

    override fun onBackPressed() {
        binding.backIcon.performClick()
    }
}
