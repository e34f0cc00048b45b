/*
 * Routes taps from three MoreFragment entries by the index fixed at construction: 0 opens
 * StylishTextFontActivity, 1 opens TelegramWebActivity, and any other value opens
 * TextRepeaterActivity. Each path raises its own static counter in AdsRemoteConfig. When billing
 * is not ready and the count is a multiple of that path's enter counter, the path's interstitial
 * id picks how the screen is reached. The three paths share one structure and differ only in
 * counter, id and target class. Any exception ends in a catch that opens the target directly if
 * the fragment is still added.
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
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final  class MoreStylishTextClickListener implements View.OnClickListener {
  /**
   * Chooses the target: 0 for StylishTextFontActivity, 1 for TelegramWebActivity, and any other
   * value for TextRepeaterActivity.
   */
  public final int index;

  public MoreStylishTextClickListener(MoreFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  /**
   * Host fragment whose requireActivity supplies the Context for every Intent; it must be attached
   * when a tap arrives.
   */
  public final MoreFragment fragment;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			MoreFragment hostFragment = this.fragment;
			try {
				// With stylishTextEnterCounter 3, counts 3, 6 and 9 are ad candidates. The count
				// rises even when billing is ready. A counter of 0 throws inside the try, and the
				// catch then opens the screen directly.
				AdsRemoteConfig.stylishTextBackFlag = AdsRemoteConfig.stylishTextBackFlag + 1;
				// Every N-th opening shows an interstitial from the configured ad network
				if (!BillingManager.billingReady && AdsRemoteConfig.stylishTextBackFlag % AdsRemoteConfig.stylishTextEnterCounter == 0) {
					if (AdsRemoteConfig.stylishTextEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity = hostFragment.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
						// The target class is passed to showInterstitialAdmobFragmentA, and this
						// branch does not start StylishTextFontActivity itself, so opening it is
						// left to that call.
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, StylishTextFontActivity.class);
					} else if (AdsRemoteConfig.stylishTextEnterInterstitialId.equals("2")) {
						// With id "2" and an ad ready, it is shown through
						// SplashActivity.adManager. Intrinsics.checkNotNull throws if that manager
						// is null, and the catch then opens the screen without an ad.
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager);
							adManager.showInterstitialThenStartFragmentActivity(hostFragment.requireActivity(), StylishTextFontActivity.class);
						} else {
							AdManager adManager2 = SplashActivity.adManager;
							if (adManager2 != null) {
								adManager2.loadInterstitial((AppCompatActivity) hostFragment.requireActivity());
							}
							hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
						}
					} else if (!AdsRemoteConfig.stylishTextEnterInterstitialId.equals("3")) {
						// Any id other than "1", "2" or "3" opens the screen directly; "3" does
						// too, in the else below.
						if (AdsRemoteConfig.stylishTextEnterInterstitialId.equals("0")) {
							hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
						} else if (AdsRemoteConfig.stylishTextEnterInterstitialId.equals(null)) {
							hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
						} else {
							hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
						}
					} else {
						hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
					}
				} else {
					hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
				}
			} catch (Exception ignored) {
				// Without this isAdded check, requireActivity would throw again inside the catch
				// for a detached fragment.
				if (hostFragment.isAdded()) {
					hostFragment.startActivity(new Intent(hostFragment.requireActivity(), StylishTextFontActivity.class));
				}
			}
			break;
		case 1:
			MoreFragment moreFragment = this.fragment;
			try {
				// telegramBackFlag rises on every tap, before billing is checked. With
				// telegramEnterCounter 4, taps 4, 8 and 12 are ad candidates.
				AdsRemoteConfig.telegramBackFlag = AdsRemoteConfig.telegramBackFlag + 1;
				// Because && short-circuits, a ready billing state skips the modulo entirely. A
				// telegramEnterCounter of 0 therefore throws ArithmeticException only for users
				// without billing, and that exception lands in the catch.
				if (!BillingManager.billingReady && AdsRemoteConfig.telegramBackFlag % AdsRemoteConfig.telegramEnterCounter == 0) {
					// Id "1" hands both the activity and TelegramWebActivity to InterstitialAdmob,
					// which is then responsible for opening the screen.
					if (AdsRemoteConfig.telegramEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity2 = moreFragment.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity2, TelegramWebActivity.class);
					} else if (AdsRemoteConfig.telegramEnterInterstitialId.equals("2")) {
						// Id "2" with a ready ad goes through SplashActivity.adManager, which
						// starts TelegramWebActivity after the ad. A null manager makes
						// checkNotNull throw into the catch.
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager3 = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager3);
							adManager3.showInterstitialThenStartFragmentActivity(moreFragment.requireActivity(), TelegramWebActivity.class);
						} else {
							// No ad is ready: a load is requested when the manager exists, and the
							// screen opens at once. The AppCompatActivity cast can throw, which
							// again falls to the catch.
							AdManager adManager4 = SplashActivity.adManager;
							if (adManager4 != null) {
								adManager4.loadInterstitial((AppCompatActivity) moreFragment.requireActivity());
							}
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
						}
					} else if (!AdsRemoteConfig.telegramEnterInterstitialId.equals("3")) {
						// Ids "0", "3" and all other values open TelegramWebActivity with no ad.
						if (AdsRemoteConfig.telegramEnterInterstitialId.equals("0")) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
						} else if (AdsRemoteConfig.telegramEnterInterstitialId.equals(null)) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
						} else {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
						}
					} else {
						moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
					}
				} else {
					// Off-turn taps and billing-ready users go straight to TelegramWebActivity.
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
				}
			} catch (Exception ignored) {
				// Only an attached fragment can start the fallback, since requireActivity throws
				// otherwise.
				if (moreFragment.isAdded()) {
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), TelegramWebActivity.class));
				}
			}
			break;
		default:
			MoreFragment moreFragment2 = this.fragment;
			try {
				// Same rule for TextRepeaterActivity with textRepeaterBackFlag. A failure in any
				// step, including a zero counter, ends in the catch, which opens the screen directly.
				AdsRemoteConfig.textRepeaterBackFlag = AdsRemoteConfig.textRepeaterBackFlag + 1;
				if (!BillingManager.billingReady && AdsRemoteConfig.textRepeaterBackFlag % AdsRemoteConfig.textRepeaterEnterCounter == 0) {
					// Id "1" passes TextRepeaterActivity to InterstitialAdmob, which then opens
					// it.
					if (AdsRemoteConfig.textRepeaterEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity3 = moreFragment2.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity3, TextRepeaterActivity.class);
					} else if (AdsRemoteConfig.textRepeaterEnterInterstitialId.equals("2")) {
						// Id "2" with a ready ad shows it through SplashActivity.adManager, which
						// opens TextRepeaterActivity afterwards.
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager5 = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager5);
							adManager5.showInterstitialThenStartFragmentActivity(moreFragment2.requireActivity(), TextRepeaterActivity.class);
						} else {
							AdManager adManager6 = SplashActivity.adManager;
							if (adManager6 != null) {
								adManager6.loadInterstitial((AppCompatActivity) moreFragment2.requireActivity());
							}
							// Reached when no ad is ready. The screen opens without an ad after a
							// load request.
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
						}
					} else if (!AdsRemoteConfig.textRepeaterEnterInterstitialId.equals("3")) {
						if (AdsRemoteConfig.textRepeaterEnterInterstitialId.equals("0")) {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
						} else if (AdsRemoteConfig.textRepeaterEnterInterstitialId.equals(null)) {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
						} else {
							moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
						}
					} else {
						moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
					}
				} else {
					moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
				}
			} catch (Exception ignored) {
				// The fragment must still be added for this fallback start.
				if (moreFragment2.isAdded()) {
					moreFragment2.startActivity(new Intent(moreFragment2.requireActivity(), TextRepeaterActivity.class));
				}
			}
			break;
	}
  }
}
