/*
 * Opens one of three screens from MoreFragment by the index given at construction: 0 starts
 * WhatScanBlockActivity, 1 starts InAppActivity3 without the from_no_ad extra, and any other value
 * starts SpeechToTextActivity. Only the last path is gated. It raises the static
 * AdsRemoteConfig.speechToTextBackFlag and, on an ad turn for a user without billing, lets
 * speechToTextEnterInterstitialId choose the route. Every failure in that path falls back to a
 * direct start while the fragment is added.
 */
package app.ads.banner;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;

import app.ads.AdManager;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

import kotlin.jvm.internal.Intrinsics;

public final  class MoreWhatScanClickListener implements View.OnClickListener {
  /**
   * Chooses the branch: 0 for WhatScanBlockActivity, 1 for InAppActivity3, and any other value for
   * SpeechToTextActivity.
   */
  public final int index;

  public MoreWhatScanClickListener(MoreFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  public final MoreFragment fragment;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			MoreFragment hostFragment = this.fragment;
			Intent intent = new Intent(hostFragment.getActivity(), WhatScanBlockActivity.class);
			hostFragment.startActivity(intent);
			break;
		case 1:
			MoreFragment moreFragment = this.fragment;
			Boolean switchWebModes = AdsRemoteConfig.showSwitchWebModes;
			// Unlike the InAppActivity3 starts in the other More listeners, this one adds no
			// from_no_ad extra.
			moreFragment.startActivity(new Intent(moreFragment.requireActivity(), InAppActivity3.class));
			break;
		default:
			MoreFragment moreFragment2 = this.fragment;
			try {
				// The count rises before the modulo test and also when billing is ready. With
				// speechToTextEnterCounter 3, openings 3, 6 and 9 are ad candidates. A counter of
				// 0 makes % throw ArithmeticException, and the catch then opens the screen directly.
				AdsRemoteConfig.speechToTextBackFlag = AdsRemoteConfig.speechToTextBackFlag + 1;
				// Every N-th opening shows an interstitial from the configured ad network
				if (!BillingManager.billingReady && AdsRemoteConfig.speechToTextBackFlag % AdsRemoteConfig.speechToTextEnterCounter == 0) {
					// Id "1" passes SpeechToTextActivity to InterstitialAdmob, which is then
					// responsible for opening it.
					if (AdsRemoteConfig.speechToTextEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity = moreFragment2.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, SpeechToTextActivity.class);
					} else if (AdsRemoteConfig.speechToTextEnterInterstitialId.equals("2")) {
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager);
							// Here the activity comes from getContext cast to FragmentActivity,
							// not from requireActivity. A context of another type throws
							// ClassCastException into the catch, which opens the screen directly.
							adManager.showInterstitialThenStartFragmentActivity((FragmentActivity) moreFragment2.getContext(), SpeechToTextActivity.class);
						} else {
							AdManager adManager2 = SplashActivity.adManager;
							if (adManager2 != null) {
								// The cast requires an AppCompatActivity host. Otherwise the
								// ClassCastException ends in the catch, which opens the screen directly.
								adManager2.loadInterstitial((AppCompatActivity) moreFragment2.requireActivity());
							}
							// No ad is ready: after the load request, the screen opens without
							// waiting.
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
						}
					} else if (!AdsRemoteConfig.speechToTextEnterInterstitialId.equals("3")) {
						if (AdsRemoteConfig.speechToTextEnterInterstitialId.equals("0")) {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
						} else if (AdsRemoteConfig.speechToTextEnterInterstitialId.equals(null)) {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
						} else {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
						}
					} else {
						// Id "3", like "0" and any other value, opens SpeechToTextActivity
						// directly.
						moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
					}
				} else {
					moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
				}
			} catch (Exception ignored) {
				// Guarded by isAdded because requireActivity throws for a detached fragment.
				if (moreFragment2.isAdded()) {
					moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), SpeechToTextActivity.class));
				}
			}
			break;
	}
  }
}
