// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the MAX native ad loader.
// loadAd(view) loads a blank ad into the given view: on the main looper the listener set at that
// time gets onNativeAdLoaded(view, ad). destroy(ad) forgets nothing (blank ads hold nothing);
// destroy() drops the listener, so a destroyed loader reports no more loads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        final MaxAd ad = new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{format=NATIVE, adUnitId=" + adUnitId + "}";
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener current = nativeAdListener;
            if (current != null) {
                current.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        nativeAdListener = null;
    }
}
