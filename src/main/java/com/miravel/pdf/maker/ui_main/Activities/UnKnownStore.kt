package com.miravel.pdf.maker.ui_main.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.R

/**
 * Shown by [SplashCountdownTimer] when the app was not installed from the Play Store: asks the
 * user to install it from there and opens its store page.
 */
class UnKnownStore : LocalizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_un_known_store)

        findViewById<Button>(R.id.unknown_store_install).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
            finish()
        }
    }
}
