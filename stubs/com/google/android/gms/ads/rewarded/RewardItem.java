// Stand-in for Google Mobile Ads (play-services-ads, not served here): the reward handed to
// OnUserEarnedRewardListener (the app credits its own coins, so no member is read).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
