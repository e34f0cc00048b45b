// Stand-in for Google Mobile Ads (play-services-ads, not served here): an ad request, built with
// AdRequest.Builder().build(); it carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
