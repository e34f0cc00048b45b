/*
 * Runs one of two interstitial display actions for an activity. Mode 0 delegates entirely to the
 * interstitial manager. Any other mode, when the remote config's HUD mode is nonzero, fetches the
 * shared HUD and calls a() on it, then shows the medium interstitial held in a static field and
 * attaches a full-screen callback bound to the same activity.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import ads_config.AdsRemoteConfig;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import runtime.Intrinsics;

public final class InterstitialDisplayTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InterstitialAdmob.onDisplayTask(this.activity);
                break;
            default:
                AppCompatActivity activity = this.activity;
                // Throws at once if the activity is null, before any HUD or ad call.
                Intrinsics.checkNotNullParameter(activity, "$context");
                if (AdsRemoteConfig.loadingHudMode != 0) {
                    com.kaopiz.kprogresshud.e_2 hud = InterstitialAdmob.INSTANCE.getHud();
                    // When the HUD mode is nonzero the HUD must exist, otherwise this throws.
                    Intrinsics.checkNotNull(hud);
                    hud.a();
                }
                InterstitialAd mInterstitialAdMedium = InterstitialAdmob.mInterstitialAdMedium;
                // With no loaded medium ad, both the show and the callback setup are skipped.
                if (mInterstitialAdMedium != null) {
                    mInterstitialAdMedium.show(activity);
                }
                InterstitialAd mInterstitialAdMedium1 = InterstitialAdmob.mInterstitialAdMedium;
                if (mInterstitialAdMedium1 != null) {
                    // The callback is attached after show is called, and the static field is read
                    // again for it.
                    mInterstitialAdMedium1.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity));
                }
                break;
        }

    }


    /**
     * Mode 0 selects the delegate path; any other value selects the inline show path.
     */
    public InterstitialDisplayTask(AppCompatActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
