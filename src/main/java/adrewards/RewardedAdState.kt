package adrewards

import com.google.android.gms.ads.rewarded.RewardedAd
import com.kaopiz.kprogresshud.KProgressHUD

/** The loaded rewarded ad, shared by WhatScanBlockActivity and RewardedLoadCallback; null until one loads. */
var rewardedAd: RewardedAd? = null

/** Load retries made by RewardedLoadCallback. */
var retryCount = 0

/** The HUD shown while a rewarded ad opens; dismissed when the ad closes. */
var progressDialog: KProgressHUD? = null
