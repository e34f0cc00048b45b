// Stand-in for Google Mobile Ads (play-services-ads, not served here): called when the user of a
// shown rewarded ad has earned the reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
