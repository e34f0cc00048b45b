// Stand-in for Google Mobile Ads (play-services-ads, not served here): the error of a failed ad
// load. The stand-in ads never fail to load; a test may build one to drive a failure callback.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
