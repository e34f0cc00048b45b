// Stand-in for Google Mobile Ads (play-services-ads, not served here): the listener of a banner
// AdView or an AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
