/*
 * Banner listener that only logs: a load failure and a load success each write a debug line under
 * the tag Banner_Ad, and every other callback does nothing. AdManager.loadFragmentBanner attaches
 * it, and nothing here retries a banner that failed to load.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
  @Override
  public final void onAdClicked(MaxAd paramMaxAd) {
  }

  @Override
  public final void onAdCollapsed(MaxAd paramMaxAd) {
  }

  @Override
  public final void onAdDisplayFailed(MaxAd paramMaxAd, MaxError paramMaxError) {
  }

  @Override
  public final void onAdDisplayed(MaxAd paramMaxAd) {
  }

  @Override
  public final void onAdExpanded(MaxAd paramMaxAd) {
  }

  @Override
  public final void onAdHidden(MaxAd paramMaxAd) {
  }

  @Override
  public final void onAdLoadFailed(String paramString, MaxError paramMaxError) {
    Log.d("Banner_Ad", "AppLovin Banner Failed ");
  }

  @Override
  public final void onAdLoaded(MaxAd paramMaxAd) {
    Log.d("Banner_Ad", "AppLovin Banner Loaded ");
  }
}
