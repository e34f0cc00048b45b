// Stand-in for Google Mobile Ads (play-services-ads, not served here): a rewarded ad. load()
// always loads a blank ad (onAdLoaded on the main looper). show() opens nothing: on the main
// looper the callback set at that time gets onAdShowedFullScreenContent and onAdImpression, then,
// in a later message, the reward listener gets onUserEarnedReward and the callback
// onAdDismissedFullScreenContent. An ad shows once; a second show() reports
// onAdFailedToShowFullScreenContent and earns nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAdStandIn {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showOnce(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public String toString() {
                        return "RewardItem{stand-in}";
                    }
                });
            }
        });
    }
}
