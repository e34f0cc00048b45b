/*
 * Handles taps on two MoreFragment entries, choosing by the index given at construction: index 0
 * opens InAppActivity3 with the from_no_ad extra set to true, and every other index opens
 * MessageWebActivity. The second path raises the static counter AdsRemoteConfig.androidWebBackFlag
 * on every tap. On an ad turn, the string androidWebEnterInterstitialId picks how the screen is
 * reached. Any exception in that path is caught and ends in a plain start of MessageWebActivity
 * while the fragment is still added.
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
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final  class MoreMessageWebClickListener implements View.OnClickListener {
  /**
   * Chooses the branch in onClick: 0 for the InAppActivity3 entry, and any other value for
   * MessageWebActivity.
   */
  public final int index;

  public MoreMessageWebClickListener(MoreFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  /**
   * Host fragment that builds and starts every Intent; the MessageWebActivity path calls
   * requireActivity on it, which throws once it is detached.
   */
  public final MoreFragment fragment;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			MoreFragment hostFragment = this.fragment;
			Boolean switchWebModes = AdsRemoteConfig.showSwitchWebModes;
			Intent intent = new Intent(hostFragment.getActivity(), InAppActivity3.class)
					.putExtra("from_no_ad", true);
			Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                \u2026Extra(\"from_no_ad\", true)");
			hostFragment.startActivity(intent);
			break;
		default:
			MoreFragment moreFragment = this.fragment;
			try {
				// Counting happens before the modulo test, so with androidWebEnterCounter 4 the
				// 4th, 8th and 12th openings are ad candidates. A zero counter throws
				// ArithmeticException inside the try, and the catch then opens MessageWebActivity directly.
				AdsRemoteConfig.androidWebBackFlag = AdsRemoteConfig.androidWebBackFlag + 1;
				// Every N-th opening shows an interstitial from the configured ad network
				if (!BillingManager.billingReady && AdsRemoteConfig.androidWebBackFlag % AdsRemoteConfig.androidWebEnterCounter == 0) {
					// For id "1", InterstitialAdmob.showInterstitialAdmobFragmentA receives the
					// activity and the target class. This branch starts nothing itself, so opening
					// MessageWebActivity is left to that call.
					if (AdsRemoteConfig.androidWebEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity = moreFragment.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, MessageWebActivity.class);
					} else if (AdsRemoteConfig.androidWebEnterInterstitialId.equals("2")) {
						// For id "2" with an ad ready, the shared SplashActivity.adManager shows
						// it and then starts MessageWebActivity. A null manager makes checkNotNull
						// throw, and the screen then opens from the catch without an ad.
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager);
							adManager.showInterstitialThenStartFragmentActivity(moreFragment.requireActivity(), MessageWebActivity.class);
						} else {
							AdManager adManager2 = SplashActivity.adManager;
							if (adManager2 != null) {
								// The cast requires the host to be an AppCompatActivity. Otherwise
								// the ClassCastException ends in the catch, which then starts
								// MessageWebActivity without an ad.
								adManager2.loadInterstitial((AppCompatActivity) moreFragment.requireActivity());
							}
							// No ad is ready, so a load is requested when a manager exists and the
							// screen still opens at once; this tap shows no ad.
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
						}
					} else if (!AdsRemoteConfig.androidWebEnterInterstitialId.equals("3")) {
						// Ids "0", "3" and any other value all reach a plain start of
						// MessageWebActivity.
						if (AdsRemoteConfig.androidWebEnterInterstitialId.equals("0")) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
						} else if (AdsRemoteConfig.androidWebEnterInterstitialId.equals(null)) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
						} else {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
						}
					} else {
						moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
					}
				} else {
					// Taken on off-turn taps and whenever billing is ready.
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
				}
			} catch (Exception ignored) {
				// isAdded guards the fallback, because requireActivity would throw again on a
				// detached fragment and escape onClick.
				if (moreFragment.isAdded()) {
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), MessageWebActivity.class));
				}
			}
			break;
	}
  }
}
