package com.solvavo.whatscan.ui.duplicate_files

import android.content.Intent
import android.os.Bundle
import android.view.View
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.duplicates.DuplicateFilesAdClickListener
import app.duplicates.DuplicateFilesBackClickListener
import app.duplicates.DuplicateFilesCategoryClickListener
import app.purchase.timer.BannerLayoutListener
import app.ui.binding.DuplicateFilesBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * The duplicate finder's hub: one tile per file type, each opening DuplicateActivity1 with its
 * "pos", plus the no-ads button, the back icon and the bottom banner.
 */
class DuplicateFilesActivity1 : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    @JvmField
    var binding: DuplicateFilesBinding? = null

    /** Set by the banner listener once the banner view has been added. */
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val binding = DuplicateFilesBinding.inflate(layoutInflater)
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

        binding.imagesLayout.setOnClickListener(DuplicateFilesCategoryClickListener(this, 0))
        binding.documentsLayout.setOnClickListener(DuplicateFilesCategoryClickListener(this, 1))
        binding.noAdsIcon.setOnClickListener(DuplicateFilesAdClickListener(this, 0))
        binding.audiosLayout.setOnClickListener(DuplicateFilesAdClickListener(this, 1))
        binding.backIcon.setOnClickListener(DuplicateFilesBackClickListener(this, 0))
        binding.voicesLayout.setOnClickListener(DuplicateFilesBackClickListener(this, 1))
        binding.videosLayout.setOnClickListener {
            startActivity(Intent(this, DuplicateActivity1::class.java).putExtra("pos", "videos"))
        }

        // The banner listener adds this AdView once the container has been laid out.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 11)
        )
    }
}
