// Stand-in for Google Mobile Ads (play-services-ads, not served here): the listener
// MobileAds.initialize calls when initialization has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
