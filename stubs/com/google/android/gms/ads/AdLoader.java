// Stand-in for Google Mobile Ads (play-services-ads, not served here): the native ad loader.
// loadAd loads a blank NativeAd (empty headline, no other assets, no video) and hands it to the forNativeAd listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    AdLoader(Builder builder) {
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
    }

    /**
     * The request and options are ignored and loading never fails, so the AdListener set by
     * withAdListener is never called; the real loader sends failures there.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new BlankNativeAd());
            }
        });
    }

    /** The blank ad: an empty headline, no optional assets, media without video. */
    private static final class BlankNativeAd extends NativeAd {
        private final VideoController videoController = new VideoController();
        private final MediaContent mediaContent = new MediaContent() {
            @Override
            public VideoController getVideoController() {
                return videoController;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }
        };

        @Override
        public String getHeadline() {
            // An empty headline, where real ads carry text; every other asset below is null.
            return "";
        }

        @Override
        public String getBody() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return null;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        /**
         * Releases nothing; the real destroy frees the ad's resources.
         */
        @Override
        public void destroy() {
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        AdListener adListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
