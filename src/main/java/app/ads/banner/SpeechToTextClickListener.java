/*
 * Handles two taps inside SpeechToTextActivity by index: 0 clears the etMessage field of the
 * activity's binding, and any other value closes the activity, sometimes behind an interstitial.
 * The closing path finishes at once for users with billingReady. Otherwise it counts presses in
 * the static AdsRemoteConfig.speechToTextFlag, and on every speechToTextBackCounter-th press the
 * int speechToTextBackAdNetwork chooses the route.
 */
package app.ads.banner;

import android.view.View;

import app.ads.AdManager;
import app.ui.binding.SpeechToTextFragmentBinding;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity;

import kotlin.jvm.internal.Intrinsics;

public final  class SpeechToTextClickListener implements View.OnClickListener {
  public final SpeechToTextActivity activity;

  public SpeechToTextClickListener(SpeechToTextActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  /**
   * 0 selects clearing the text; any other value selects closing the screen.
   */
  public final int index;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			SpeechToTextActivity hostActivity = this.activity;
			Intrinsics.checkNotNullParameter(hostActivity, "this$0");
			SpeechToTextFragmentBinding speechToTextFragmentBinding = hostActivity.binding;
			// binding is a late-initialised property. With no try around this case, a tap before
			// it is set throws UninitializedPropertyAccessException out of onClick.
			if (speechToTextFragmentBinding != null) {
				speechToTextFragmentBinding.etMessage.setText("");
				return;
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		default:
			SpeechToTextActivity speechToTextActivity = this.activity;
			// Billing-ready users leave before the counter changes, so their presses never advance
			// speechToTextFlag.
			if (BillingManager.billingReady) {
				speechToTextActivity.finish();
				return;
			}
			try {
				AdsRemoteConfig.speechToTextFlag = AdsRemoteConfig.speechToTextFlag + 1;
				int count = AdsRemoteConfig.speechToTextFlag;
				int backCounter = AdsRemoteConfig.speechToTextBackCounter;
				// Every N-th back press shows an interstitial before closing
				if (count % backCounter == 0) {
					int adNetwork = AdsRemoteConfig.speechToTextBackAdNetwork;
					if (adNetwork == 1) {
						// Network 1 does not call finish here, so closing is left to
						// showInterstitialAdmobInAppA.
						InterstitialAdmob.showInterstitialAdmobInAppA(speechToTextActivity);
					} else if (adNetwork == 2) {
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager);
							// showInterstitialThenFinish takes over closing after the ad. A null
							// manager makes checkNotNull throw, and the catch then finishes.
							adManager.showInterstitialThenFinish(speechToTextActivity);
						} else {
							AdManager adManager2 = SplashActivity.adManager;
							if (adManager2 != null) {
								// No ad is ready: a load is requested on this activity, and it
								// closes right away.
								adManager2.loadInterstitial(speechToTextActivity);
							}
							speechToTextActivity.finish();
						}
					} else if (adNetwork != 3) {
						if (adNetwork == 0) {
							speechToTextActivity.finish();
						} else {
							speechToTextActivity.finish();
						}
					} else {
						speechToTextActivity.finish();
					}
				} else {
					speechToTextActivity.finish();
				}
			} catch (Exception ignored) {
				// A failure anywhere still closes the screen.
				speechToTextActivity.finish();
			}
			break;
	}
  }
}
