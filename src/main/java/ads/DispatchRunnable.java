/*
 * Defers one of three calls, chosen by the constructor that built the instance. Kind 0 shows the
 * medium splash interstitial from InterstitialAdmob, kind 1 calls a static AppLovin SDK helper
 * with a listener and an error, and kind 2 calls EventDispatcher.dispatchResult. Each constructor
 * fills the shared first, second, label and flag fields, and run() casts them back to the types
 * that constructor took.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ui.EventDispatcher;

public final class DispatchRunnable implements Runnable {
    // selects which call run() makes; set by the constructor used
    public final int kind;
    public final Object first;
    public final Object second;
    public final String label;
    public final boolean flag;

    public DispatchRunnable(AppCompatActivity context, Class targetClass, String adUnitId, boolean shouldShow) {
        this.kind = 0;
        this.first = context;
        this.second = targetClass;
        this.label = adUnitId;
        this.flag = shouldShow;
    }

    /**
     * Kind 2 stores the ad unit id in second and the placement tag in label, while kind 0 keeps
     * its target class in second and its ad unit id in label.
     */
    public DispatchRunnable(EventDispatcher dispatcher, boolean shouldShow, String placementTag, String adUnitId) {
        this.kind = 2;
        this.first = dispatcher;
        this.flag = shouldShow;
        this.label = placementTag;
        this.second = adUnitId;
    }

    public DispatchRunnable(boolean shouldAttemptReload, MaxAdListener listener, String adUnitId, MaxError error) {
        this.kind = 1;
        this.flag = shouldAttemptReload;
        this.first = listener;
        this.label = adUnitId;
        this.second = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InterstitialAdmob.showMediumSplashAd((AppCompatActivity) this.first, (Class) this.second, this.label, this.flag);
                return;
            case 1:
                com.applovin.impl.sdk.utils.m_2.p(this.flag, (MaxAdListener) this.first, this.label, (MaxError) this.second);
                return;
            // Only the kind 2 constructor reaches this branch, because kind is final and each
            // constructor sets it to 0, 1 or 2.
            default:
                EventDispatcher.dispatchResult((EventDispatcher) this.first, this.flag, this.label, (String) this.second);
                return;
        }
    }
}
