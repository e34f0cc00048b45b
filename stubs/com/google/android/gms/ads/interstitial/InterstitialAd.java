// Stand-in for Google Mobile Ads (play-services-ads, not served here): an interstitial ad.
// load() always loads a blank ad (onAdLoaded on the main looper). show() opens nothing: on the
// main looper the callback set at that time gets onAdShowedFullScreenContent and onAdImpression,
// then, in a later message, onAdDismissedFullScreenContent. An ad shows once; a second show()
// reports onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public final class InterstitialAd extends FullScreenAdStandIn {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        showOnce(null);
    }
}
