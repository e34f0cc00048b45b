/*
 * Shows ad-library banners and interstitials around screen changes. A single interstitial lives in
 * a static field: loadInterstitial creates and loads it, and each show method calls showAd on it
 * and then loadInterstitial again, so a fresh ad is loading for the next call. The
 * show-then-navigate methods all follow one pattern. If
 * AdsRemoteConfig.interstitialCountDownMilliSec is non-zero, a KProgressHUD shows for that long.
 * Then, on the main looper, the HUD is dismissed, the navigation runs, the ad is shown and a new
 * one is loaded. The interstitial listener writes SplashActivity.isAdDismissed and, after a failed
 * load, schedules RetryLoadRunnable with a growing delay.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads_config.AdsRemoteConfig;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.TimeUnit;

public final class AdManager {
  /**
   * Shared by every AdManager instance and by RetryLoadRunnable and DelayedStartRunnable. Each
   * loadInterstitial call replaces it with a new ad object, so retries and shows act on whichever
   * ad was created last. It stays null until the first loadInterstitial call.
   */
  public static MaxInterstitialAd interstitialAd;
  /**
   * Holds the most recent banner only. Calling either banner loader again overwrites this
   * reference, while the earlier view stays in the layout it was added to.
   */
  public MaxAdView bannerView;
  /**
   * Assigned only when the countdown is non-zero. The delayed runnables read this field when they
   * fire rather than keeping their own HUD, so they dismiss whichever HUD was assigned last.
   */
  public KProgressHUD progressHud;
  /**
   * Counts failed interstitial loads for this instance and sets the retry delay; this class only
   * ever increments it.
   */
  public int retryAttempt = 0;

  /**
   * Builds an explicit intent for paramClass with no extras and starts it from paramContext; the
   * show-then-start runnables call it just before showAd.
   */
  public static void startActivity(AdManager paramAdManager, Context paramContext, Class paramClass) {
    paramContext.startActivity(new Intent(paramContext, paramClass));
  }

  /**
   * Creates a new banner view for the ad unit ID in R.string.Banner, appends it to
   * paramRelativeLayout and starts loading; it attaches BannerLoadedListener, which logs only
   * successful loads. Any exception ends setup silently at the step that threw, and the caller
   * gets no signal.
   */
  public final void loadActivityBanner(AppCompatActivity paramAppCompatActivity, RelativeLayout paramRelativeLayout) {
    try {
      bannerView = new MaxAdView(paramAppCompatActivity.getString(R.string.Banner), paramAppCompatActivity);
      bannerView.setListener(new BannerLoadedListener());
      // getAdaptiveSize gives the banner height in dp for this device, and dpToPx turns it into
      // pixels for the layout params.
      int i = AppLovinSdkUtils.dpToPx(paramAppCompatActivity, MaxAdFormat.BANNER.getAdaptiveSize(paramAppCompatActivity).getHeight());
      // Full width (-1 is MATCH_PARENT), adaptive height in pixels, centered (17 is
      // Gravity.CENTER).
      bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, i, 17));
      // -1 is opaque white (0xFFFFFFFF), painted behind the ad content.
      bannerView.setBackgroundColor(-1);
      paramRelativeLayout.addView(bannerView);
      // Loading starts after addView, so the view is already in the hierarchy when the ad arrives.
      bannerView.loadAd();
    } catch (Exception localException) {
    }
  }

  /**
   * Same setup as loadActivityBanner, but for a FragmentActivity host and with BannerAdListener,
   * which also logs load failures.
   */
  public final void loadFragmentBanner(FragmentActivity paramFragmentActivity, RelativeLayout paramRelativeLayout) {
    try {
      bannerView = new MaxAdView(paramFragmentActivity.getString(R.string.Banner), paramFragmentActivity);
      bannerView.setListener(new BannerAdListener());
      int i = AppLovinSdkUtils.dpToPx(paramFragmentActivity, MaxAdFormat.BANNER.getAdaptiveSize(paramFragmentActivity).getHeight());
      bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, i, 17));
      bannerView.setBackgroundColor(-1);
      paramRelativeLayout.addView(bannerView);
      bannerView.loadAd();
    } catch (Exception localException) {
    }
  }

  /**
   * Replaces the shared interstitialAd with a new ad for R.string.Interstitial and starts loading
   * it. The listener closes over paramAppCompatActivity and uses it later to build the purchase
   * dialog and to start InAppActivity4 when the ad is hidden.
   */
  public final void loadInterstitial(final AppCompatActivity paramAppCompatActivity) {
    interstitialAd = new MaxInterstitialAd(paramAppCompatActivity.getString(R.string.Interstitial), paramAppCompatActivity);
    interstitialAd.setListener(new MaxAdListener() {
      @Override
      public final void onAdClicked(MaxAd paramAnonymousMaxAd) {
        // isAdDismissed stays false while the ad is displayed or clicked, and goes back to true
        // when the ad is hidden.
        SplashActivity.isAdDismissed = false;
      }

      // A display failure leaves isAdDismissed unchanged and starts no reload.
      @Override
      public final void onAdDisplayFailed(MaxAd paramAnonymousMaxAd, MaxError paramAnonymousMaxError) {
      }

      @Override
      public final void onAdDisplayed(MaxAd paramAnonymousMaxAd) {
        SplashActivity.isAdDismissed = false;
      }

      @Override
      public final void onAdHidden(MaxAd paramAnonymousMaxAd) {
        // On the third launch, the purchase dialog appears after the ad is closed. Continue opens
        // InAppActivity4 and close dismisses the dialog. isAdDismissed becomes true either way.
        if (SplashActivity.launchCount == 3) {
          // The dialog is built on the activity that was passed to loadInterstitial, not on the
          // activity that called showAd.
          AlertDialog.Builder builder = new AlertDialog.Builder(paramAppCompatActivity);
          View dialogView = LayoutInflater.from(paramAppCompatActivity).inflate(R.layout.dialog_purchase, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          dialog.show();
          View localImageView1 = (ImageView) dialogView.findViewById(R.id.b_continue);
          ImageView localImageView2 = (ImageView) dialogView.findViewById(R.id.close);
          // Continue starts InAppActivity4 but does not dismiss the dialog, so the dialog is still
          // there when the user returns.
          localImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View paramAnonymous2View) {
              Intent localIntent = new Intent(paramAppCompatActivity, InAppActivity4.class);
              paramAppCompatActivity.startActivity(localIntent);
            }
          });
          localImageView2.setOnClickListener(new DismissClickListener(dialog));
        }
        // Set after the dialog is shown, so it is already true while the purchase dialog is still
        // open.
        SplashActivity.isAdDismissed = true;
      }

      @Override
      public final void onAdLoadFailed(String paramAnonymousString, MaxError paramAnonymousMaxError) {
        Log.d("Interstitial_Ad", "AppLovin Interstitial Failed ");
        try {
          // Pre-increment, so the first failure waits 2 s and the second 4 s, then 8, 16 and 32 s,
          // and every failure from the sixth on waits 64 s.
          int i = ++retryAttempt;
          // Retry with exponential backoff, capped at 2^6 seconds
          long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, Math.min(6, i)));
          // RetryLoadRunnable reloads the static interstitialAd as it is when the delay ends,
          // which may be a newer ad if loadInterstitial ran in the meantime.
          new Handler().postDelayed(new RetryLoadRunnable(), delay);
        } catch (Exception localException) {
          localException.printStackTrace();
        }
      }

      @Override
      public final void onAdLoaded(MaxAd paramAnonymousMaxAd) {
        Log.d("Interstitial_Applovin", "AppLovin Interstitial Load ");
      }
    });
    interstitialAd.loadAd();
  }

  /**
   * Shows the current interstitial at once with no HUD, then replaces it with a freshly loading
   * one. If interstitialAd is still null, showAd throws NullPointerException, which is caught, and
   * no load is started.
   */
  public final void showInterstitialNow(AppCompatActivity paramAppCompatActivity) {
    try {
      interstitialAd.showAd();
      loadInterstitial(paramAppCompatActivity);
    } catch (NullPointerException localNullPointerException) {
    }
  }

  /**
   * If interstitialCountDownMilliSec is nonzero, a progress HUD shows for that many ms before the
   * ad. At 0 there is no HUD and the step is posted with no delay, but it still runs after the
   * current main-thread message. An exception in one step is logged and the later steps still run.
   */
  public final void showInterstitialThenFinish(final AppCompatActivity paramAppCompatActivity) {
    try {
      // The HUD is cancellable, so the user can close it early, but the posted step still fires
      // when the delay ends.
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramAppCompatActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      // Posted to the main looper, so the dismiss, the navigation and the ad show run on the UI
      // thread whatever thread called this method.
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public final void run() {
          try {
            if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
              progressHud.dismiss();
            }
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to dismiss HUD", localException);
          }
          try {
            // The caller is finished first and the ad is shown second. If finish throws, showAd is
            // skipped, but the reload below still runs.
            paramAppCompatActivity.finish();
            interstitialAd.showAd();
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to navigate or show ad", localException);
          }
          try {
            // The reload receives the finished activity as the ad's context and as the host for
            // any later purchase dialog.
            loadInterstitial(paramAppCompatActivity);
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to load next interstitial", localException);
          }
        }
      }, AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }

  /**
   * Works like showInterstitialThenFinish, but it swaps paramFragment into the
   * nav_host_fragment_activity_home container instead of finishing the activity.
   */
  public final void showInterstitialThenShowFragment(final AppCompatActivity paramAppCompatActivity, final Fragment paramFragment) {
    try {
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramAppCompatActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public final void run() {
          try {
            if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
              progressHud.dismiss();
            }
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to dismiss HUD", localException);
          }
          try {
            // Errors in the fragment transaction are swallowed here without logging, so the ad is
            // still shown even when the swap fails.
            try {
              FragmentManager supportFragmentManager = paramAppCompatActivity.getSupportFragmentManager();
              FragmentTransaction transaction = supportFragmentManager.beginTransaction();
              transaction.replace(R.id.nav_host_fragment_activity_home, paramFragment);
              // commit() applies the swap asynchronously. It throws IllegalStateException once the
              // activity's state has been saved, and the empty catch above takes that exception.
              transaction.commit();
            } catch (Exception localException) {
            }
            interstitialAd.showAd();
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to navigate or show ad", localException);
          }
          try {
            loadInterstitial(paramAppCompatActivity);
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to load next interstitial", localException);
          }
        }
      }, AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }

  /**
   * Starts paramClass while the caller stays on the back stack, then shows the ad and reloads,
   * with the same HUD handling as the other show methods.
   */
  public final void showInterstitialThenStart(final AppCompatActivity paramAppCompatActivity, final Class paramClass) {
    try {
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramAppCompatActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public final void run() {
          try {
            if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
              progressHud.dismiss();
            }
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to dismiss HUD", localException);
          }
          try {
            AdManager.startActivity(AdManager.this, paramAppCompatActivity, paramClass);
            interstitialAd.showAd();
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to navigate or show ad", localException);
          }
          try {
            loadInterstitial(paramAppCompatActivity);
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to load next interstitial", localException);
          }
        }
      }, AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }

  /**
   * Passes the delayed step to DelayedStartRunnable, which opens BarCodesActivity with paramString
   * as its "type" extra; the HUD handling matches the other show methods.
   */
  public final void showInterstitialThenStartActivityWithType(AppCompatActivity paramAppCompatActivity, String paramString) {
    try {
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramAppCompatActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this, paramAppCompatActivity, paramString), AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }

  /**
   * The cast when reloading throws for a non-AppCompat activity. That happens after the activity
   * has started and the ad is shown, and the catch logs it.
   */
  public final void showInterstitialThenStartFragmentActivity(final FragmentActivity paramFragmentActivity, final Class paramClass) {
    try {
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramFragmentActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public final void run() {
          try {
            if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
              progressHud.dismiss();
            }
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to dismiss HUD", localException);
          }
          try {
            AdManager.startActivity(AdManager.this, paramFragmentActivity, paramClass);
            interstitialAd.showAd();
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to navigate or show ad", localException);
          }
          try {
            loadInterstitial((AppCompatActivity) paramFragmentActivity);
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to load next interstitial", localException);
          }
        }
      }, AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }

  /**
   * Starts paramClass and then finishes the caller, so Back from the new screen does not return to
   * the caller; the ad is shown after both steps.
   */
  public final void showInterstitialThenStartAndFinish(final AppCompatActivity paramAppCompatActivity, final Class paramClass) {
    try {
      if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
        KProgressHUD localHud = new KProgressHUD(paramAppCompatActivity);
        localHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        localHud.setLabel(AdsRemoteConfig.headingFirstText);
        localHud.setDetailsLabel(AdsRemoteConfig.headingSecondText);
        localHud.setCancellable(true);
        localHud.setAnimationSpeed(2);
        localHud.setDimAmount(0.5F);
        localHud.show();
        progressHud = localHud;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public final void run() {
          try {
            if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
              progressHud.dismiss();
            }
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to dismiss HUD", localException);
          }
          try {
            AdManager.startActivity(AdManager.this, paramAppCompatActivity, paramClass);
            paramAppCompatActivity.finish();
            interstitialAd.showAd();
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to navigate or show ad", localException);
          }
          try {
            // As in showInterstitialThenFinish, the reload receives the finished caller as its
            // context.
            loadInterstitial(paramAppCompatActivity);
          } catch (Exception localException) {
            Log.e("AdManager", "Failed to load next interstitial", localException);
          }
        }
      }, AdsRemoteConfig.interstitialCountDownMilliSec);
    } catch (Exception localException) {
    }
  }
}
