package com.miravel.pdf.maker.ui_main.talrenix_fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.clicks3.ClickDispatcher
import app.listeners.ClickDispatcher as MenuClickDispatcher
import app.purchase.timer.AdLayoutListener
import app.talrenix.InAppOrFinishListener
import app.ui.binding.StatusSaverBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * Status saver: the recent statuses of WhatsApp or WhatsApp Business (from their .Statuses
 * folder) and the ones saved to Downloads/WhatsScan. From Android 11 on the .Statuses folder is
 * read through a document tree the user grants once; its Uri is kept in "Whatsapp Status Uri" or
 * "Whatsapp Business Uri".
 */
class StatusSaverActivity1 : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0

        /** Request code of the .Statuses folder picker. */
        const val STATUS_FOLDER_REQUEST = 104
    }

    @JvmField
    var binding: StatusSaverBinding? = null

    /** Set by the banner listener once the banner view has been added. */
    @JvmField
    var adsReady = false

    @JvmField
    var prefs: SharedPreferences? = null

    /** The chosen app, a title of the WhatsApp/Business menu: "WhatsApp" or "Business WhatsApp". */
    @JvmField
    var appType = "WhatsApp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val binding = StatusSaverBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        ActivityHelper.setup(this)

        // Config fetch and billing init are retried when offline or when no earlier fetch
        // succeeded.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        prefs = getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        appType = prefs?.getString("statusSaver", "WhatsApp").toString()

        binding.backIcon.setOnClickListener(InAppOrFinishListener(this, 1))
        binding.noAdsIcon.setOnClickListener(InAppOrFinishListener(this, 0))
        binding.menuIcon.setOnClickListener(MenuClickDispatcher(this, 27))
        binding.statusLayout.setOnClickListener(ClickDispatcher(this, 6))
        binding.savedLayout.setOnClickListener {
            startActivity(Intent(this, SaveStatusActivity1::class.java))
        }

        // The banner listener adds this AdView once the container has been laid out.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, adViewRef, 8))
    }

    /**
     * Opens the recent statuses of the chosen app.
     */
    fun openStatusFolder() {
        startActivity(Intent(this, RecentStatusActivity1::class.java).putExtra("whatsappType", appType))
    }

    /**
     * After the folder dialog's allow button: the system folder picker opens at the chosen app's
     * .Statuses folder, so the user can grant it.
     */
    fun proceedAfterDialog() {
        val storageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        val folder = if (appType.equals("Business WhatsApp", true))
            "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
        else
            "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        // The picker's initial root Uri becomes the document Uri of that folder.
        val initialUri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
        if (initialUri != null) {
            val uri = Uri.parse(initialUri.toString().replace("/root/", "/document/") + "%3A" + folder)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
        }
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, STATUS_FOLDER_REQUEST)
    }

    /**
     * A granted folder is kept (permission and Uri) for the chosen app; the recent-statuses tile
     * is then run again, which checks the folder and opens it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val treeUri = data?.data
        if (requestCode == STATUS_FOLDER_REQUEST && resultCode == RESULT_OK && treeUri != null) {
            contentResolver.takePersistableUriPermission(
                treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            val key = if (appType.equals("Business WhatsApp", true)) "Whatsapp Business Uri" else "Whatsapp Status Uri"
            prefs?.edit()?.putString(key, treeUri.toString())?.apply()
            binding?.statusLayout?.performClick()
        }
    }
}
