// Stand-in for Google Mobile Ads (play-services-ads, not served here): video options of native
// ads, built with VideoOptions.Builder().build().
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
