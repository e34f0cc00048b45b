// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the MAX banner view, an empty
// FrameLayout. loadAd loads a blank banner: the listener's onAdLoaded runs on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAd ad = new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{format=BANNER, adUnitId=" + adUnitId + "}";
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }
}
