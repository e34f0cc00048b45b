// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): a MAX interstitial. loadAd
// loads a blank ad (ready; onAdLoaded on the main looper). showAd opens nothing: a ready ad
// stops being ready and the listener gets onAdDisplayed, then, in a later main-looper message,
// onAdHidden; an ad that is not ready reports onAdDisplayFailed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAd ad = new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{format=INTER, adUnitId=" + adUnitId + "}";
            }
        };
        main.post(() -> {
            loadedAd = ad;
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            main.post(() -> {
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdDisplayFailed(null, new MaxError() {
                        @Override
                        public String getMessage() {
                            return "Attempting to show ad when it is not ready";
                        }
                    });
                }
            });
            return;
        }
        main.post(() -> {
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdDisplayed(ad);
            }
            main.post(() -> {
                MaxAdListener after = listener;
                if (after != null) {
                    after.onAdHidden(ad);
                }
            });
        });
    }
}
