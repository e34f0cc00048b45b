/*
 * Reads the message and the radio only when continue is tapped, then sends one ACTION_SEND intent
 * aimed at a single package. The layout is forced left-to-right whatever the locale.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.clicks3.ClickDispatcher
import app.promo.ClickHandler
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.R
import utils.hideTheActionbar

/**
 * Broadcast messages: one typed message handed to WhatsApp (or WhatsApp Business, by the radio)
 * with ACTION_SEND, where several chats can be picked to receive it. Back and the no-ads button
 * go through the shared click listeners.
 */
class BroadcastMessagesActivity : LocalizationActivity() {
    private lateinit var messageInput: EditText
    private lateinit var whatsappRadio: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast_messages)
        hideTheActionbar()
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        messageInput = findViewById(R.id.et_message)
        whatsappRadio = findViewById(R.id.rb_whatsapp)
        val noAdView = findViewById<View>(R.id.no_ad_native5)
        // Hidden when billing is ready or the remote config turns it off; its click listener is
        // still set below.
        if (BillingManager.billingReady || !AdsRemoteConfig.showNoAdView) {
            noAdView.visibility = View.GONE
        }
        noAdView.setOnClickListener(ClickHandler(this, 27))
        findViewById<View>(R.id.back_icon).setOnClickListener(ClickDispatcher(this, 5))
        findViewById<View>(R.id.continue_buttom).setOnClickListener { sendBroadcast() }
    }

    private fun sendBroadcast() {
        // The text is sent as typed: an empty message is not stopped here.
        val message = messageInput.text.toString()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, message)
            .setPackage(if (whatsappRadio.isChecked) "com.whatsapp" else "com.whatsapp.w4b")
        try {
            // With setPackage, a missing app makes startActivity throw; the catch turns that into
            // a toast.
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // A fresh dispatcher with the back icon's case 5, so hardware back takes the icon's path.
        ClickDispatcher(this, 5).onClick(null)
    }

    companion object {
        const val defaultId = 0
    }
}
