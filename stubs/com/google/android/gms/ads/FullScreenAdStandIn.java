// Stand-in for Google Mobile Ads (play-services-ads, not served here): what the stand-in full-screen
// ads (AppOpenAd, InterstitialAd, RewardedAd) share; the real SDK has no such public class. It keeps
// the FullScreenContentCallback and plays the show sequence: on the main looper the callback set at
// that time gets onAdShowedFullScreenContent and onAdImpression, then, in a later message, the ad's
// own step (if any) runs and the callback gets onAdDismissedFullScreenContent. An ad shows once; a
// second show reports onAdFailedToShowFullScreenContent and runs nothing else.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** The show sequence; beforeDismiss (may be null) runs right before onAdDismissedFullScreenContent. */
    protected final void showOnce(Runnable beforeDismiss) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            main.post(() -> {
                if (beforeDismiss != null) {
                    beforeDismiss.run();
                }
                FullScreenContentCallback after = fullScreenContentCallback;
                if (after != null) {
                    after.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
