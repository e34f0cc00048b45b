package com.miravel.pdf.maker.ui_main.settings_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.NativeAdManager
import app.clicks3.SettingsAboutClickListener
import app.clicks3.SettingsMarketClickListener
import app.clicks3.SettingsNavClickListener
import app.clicks3.SettingsShareClickListener
import app.purchase.timer.BannerLayoutListener
import app.ui.binding.SettingsFragmentBinding
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

/**
 * Settings tab: premium, remove ads, language, app lock, vibrate and sound, WhatScan coins, rate,
 * share and about rows, with a native slot and a bottom banner unless billing is ready.
 */
class SettingsFragment : Fragment() {

    @JvmField
    var binding: SettingsFragmentBinding? = null

    /** Set once the banner view has been attached. */
    @JvmField
    var adsReady = false

    private var bannerListener: BannerLayoutListener? = null

    companion object {
        const val NO_REQUEST = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        adsReady = false

        binding.premiumCard.setOnClickListener(SettingsNavClickListener(this, 2))
        binding.goPro.setOnClickListener(SettingsMarketClickListener(this, 0))
        binding.removeAds.setOnClickListener(SettingsNavClickListener(this, 0))
        binding.language.setOnClickListener(SettingsNavClickListener(this, 1))
        binding.appLock.setOnClickListener(SettingsAboutClickListener(this, 1))
        binding.vibrateSound.setOnClickListener(SettingsShareClickListener(this, 0))
        binding.whatScanBlock.setOnClickListener(SettingsMarketClickListener(this, 2))
        binding.rateUs.setOnClickListener(SettingsMarketClickListener(this, 1))
        binding.shareApp.setOnClickListener(SettingsShareClickListener(this, 1))
        binding.about.setOnClickListener(SettingsAboutClickListener(this, 0))

        if (BillingManager.billingReady) {
            binding.premiumCard.visibility = View.GONE
            binding.removeAds.visibility = View.GONE
        } else if (AdsRemoteConfig.settingScreenNativeOrBanner == 1) {
            // 1 loads through NativeAdHelper, 2 through NativeAdManager; any other value leaves
            // the slot hidden.
            when (AdsRemoteConfig.settingScreenNativeAdmobOrApplovin) {
                1 -> {
                    binding.nativeAd.visibility = View.VISIBLE
                    NativeAdHelper.loadFragmentNativeAd(requireActivity(), binding.nativeAd, requireActivity().window)
                }
                2 -> {
                    binding.nativeAd.visibility = View.VISIBLE
                    NativeAdManager.loadNativeAd(requireActivity(), binding.nativeAd)
                }
            }
        }

        // The banner listener decides from billing and the remote config whether a banner loads.
        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(requireContext())
        bannerListener = BannerLayoutListener(this, adView, 9).also { binding.banner.viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDestroyView() {
        // The listener sits on the window's observer once the banner was attached; the view is
        // already detached here, so its own observer no longer holds it.
        bannerListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        bannerListener = null
        super.onDestroyView()
        binding = null
        // The banner's layout listener is removed with the view; adsReady stays set until the
        // next view is created.
        adsReady = true
    }
}
