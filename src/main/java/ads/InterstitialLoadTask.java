/*
 * Runs one of two interstitial loading actions for an activity. Mode 0 delegates to the
 * interstitial manager's onLoadTask. Any other mode, when the HUD mode is nonzero, calls a() on
 * the shared HUD, then always requests a medium interstitial and also a normal one only if the
 * remote switch for normal interstitials is on.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import ads_config.AdsRemoteConfig;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import runtime.Intrinsics;

public final class InterstitialLoadTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InterstitialAdmob.onLoadTask(this.activity);
                break;
            default:
                AppCompatActivity activity = this.activity;
                // Throws at once if the activity is null, before any HUD or load call.
                Intrinsics.checkNotNullParameter(activity, "$context");
                if (AdsRemoteConfig.loadingHudMode != 0) {
                    com.kaopiz.kprogresshud.e_2 hud = InterstitialAdmob.INSTANCE.getHud();
                    Intrinsics.checkNotNull(hud);
                    hud.a();
                }
                // The medium ad is requested on every non-zero mode, regardless of the switch
                // below.
                InterstitialAdmob.loadAdInterstitialMediumAdmob(activity);
                Boolean normalInterstitialOn = AdsRemoteConfig.isNormalInterstitialON_OFF;
                // The remote switch must be set; a null value throws here instead of being read as
                // false.
                Intrinsics.checkNotNullExpressionValue(normalInterstitialOn, "isNormalInterstitialON_OFF");
                if (normalInterstitialOn.booleanValue()) {
                    InterstitialAdmob.loadAdInterstitialNormalAdmob(activity);
                }
                break;
        }

    }


    public InterstitialLoadTask(AppCompatActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
