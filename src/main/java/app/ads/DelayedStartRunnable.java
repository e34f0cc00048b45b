/*
 * Delayed step for AdManager.showInterstitialThenStartActivityWithType. When it runs on the main
 * looper, it dismisses the manager's HUD, starts BarCodesActivity with a "type" extra, shows the
 * shared interstitial and reloads it through the manager. The constructor fixes the target and the
 * extra key, so only the extra value comes from the caller.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ads_config.AdsRemoteConfig;

import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity;

public final class DelayedStartRunnable implements Runnable {
  public final AdManager adManager;
  public final AppCompatActivity activity;
  public final Class target;
  public final String extraKey;
  public final String extraValue;

  /**
   * The third argument becomes the value of the "type" extra, and the target is always
   * BarCodesActivity.
   */
  public DelayedStartRunnable(AdManager adManager, AppCompatActivity activity, String barCodes) {
    this.adManager = adManager;
    this.activity = activity;
    target = BarCodesActivity.class;
    extraKey = "type";
    extraValue = barCodes;
  }

  @Override
  public final void run() {
    try {
      // The HUD only exists when a countdown was configured, so this check mirrors the caller's.
      // An exception in one step is logged and the remaining steps still run.
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        adManager.progressHud.dismiss();
      }
    } catch (Exception localException) {
      Log.e("DelayedStartRunnable", "Failed to dismiss HUD", localException);
    }
    try {
      // The activity starts before showAd; if startActivity throws, the ad is not shown but the
      // reload below still runs.
      activity.startActivity(new Intent(activity, target).putExtra(extraKey, extraValue));
      AdManager.interstitialAd.showAd();
    } catch (Exception localException) {
      Log.e("DelayedStartRunnable", "Failed to start activity or show ad", localException);
    }
    try {
      adManager.loadInterstitial(activity);
    } catch (Exception localException) {
      Log.e("DelayedStartRunnable", "Failed to load next interstitial", localException);
    }
  }
}
