/*
 * Shows the user's coin balance and a reward button that stays inactive until a rewarded ad is
 * available or enough load attempts have been counted. onCreate starts loading an ad if the shared
 * ad slot is empty, subscribes to the shared rewardAdLiveData, and reads or seeds the coin balance
 * from SharedPreferences unless billing is ready. It then starts a 100 ms timer that posts
 * RewardButtonUpdater to the UI thread. The timer task and the updater share the rewardReady flag:
 * the updater sets it when it enables the button, and the next timer tick cancels the timer.
 * onDestroy cancels the timer as well.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan

import ads.RewardedLoadCallback
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.clicks.ClickHandler
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import databinding.WhatScanBlockBinding
import app.clicks3.ClickDispatcher
import helpers.ActivityHelper
import app.recentstatus.ActionClickListener
import adrewards.retryCount as count
import adrewards.rewardedAd as mRewardedAd
import app.purchase.timer.MultiCallbackListener
import java.util.Timer
import java.util.TimerTask

// Enables the reward button once a rewarded ad is loaded or enough attempts were made
private class RewardButtonUpdater(private val activity: WhatScanBlockActivity) : Runnable {
    override fun run() {
        // The same two checks run whether or not billing is ready, and the button is enabled at
        // most once because both checks first require rewardReady to be false.
        if (!BillingManager.billingReady) {
            if (!activity.rewardReady) {
                if (mRewardedAd != null) {
                    // Setting rewardReady here makes the next timer tick cancel the timer, so the
                    // updater stops being posted.
                    activity.rewardReady = true
                    activity.binding.rewardedAd.isClickable = true
                    activity.binding.rewardedAd.setBackgroundResource(R.drawable.active_reward_btn)
                }
                // The button is enabled even without an ad once the shared count reaches 3; for
                // example, a count of 2 keeps it inactive and a count of 3 enables it.
                if (count >= 3 && mRewardedAd == null) {
                    activity.rewardReady = true
                    activity.binding.rewardedAd.isClickable = true
                    activity.binding.rewardedAd.setBackgroundResource(R.drawable.active_reward_btn)
                }
            }
        } else {
            if (!activity.rewardReady) {
                if (mRewardedAd != null) {
                    activity.rewardReady = true
                    activity.binding.rewardedAd.isClickable = true
                    activity.binding.rewardedAd.setBackgroundResource(R.drawable.active_reward_btn)
                }
                if (count >= 3 && mRewardedAd == null) {
                    activity.rewardReady = true
                    activity.binding.rewardedAd.isClickable = true
                    activity.binding.rewardedAd.setBackgroundResource(R.drawable.active_reward_btn)
                }
            }
        }
    }
}


class WhatScanBlockActivity : LocalizationActivity() {
    /**
     * This is public because RewardButtonUpdater reaches into it, so it must be inflated before
     * the timer is started below.
     */
    lateinit var binding: WhatScanBlockBinding
    private var totalCoins: String = "0"
    /**
     * The timer's background thread reads this flag and RewardButtonUpdater writes it on the UI
     * thread.
     */
    var rewardReady: Boolean = false
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        binding = WhatScanBlockBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // A new request is made only when the shared slot holds no ad, so reopening the screen
        // reuses an ad that has already loaded.
        if (mRewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                AdsRemoteConfig.admobRewardedId,
                adRequest,
                RewardedLoadCallback( this)
            )
        }
        // The LiveData lives in the companion, so it outlives this activity, and a new observer
        // receives the latest value already posted.
        rewardAdLiveData.observe(this, MultiCallbackListener(this, 7))

        val sharedPreferencesCoins = getSharedPreferences("Coins", MODE_PRIVATE)
        val sharedPreferencesCoinsRemain = getSharedPreferences("Coins Remain", MODE_PRIVATE)
        // Users with billing ready see "99+", and the coin preferences are neither read nor
        // written.
        if (!BillingManager.billingReady) {
            // After the first WhatScan entry the saved balance shows; with nothing stored it reads "30".
            if (!SplashActivity.isFirstOpen) {
                totalCoins = sharedPreferencesCoins?.getString("Total Coins", "30").toString()
                binding.coinText.setText(totalCoins)
            } else if (SplashActivity.isFirstOpen) {
                totalCoins = "30"
                binding.coinText.setText(totalCoins)
                // The seeded balance is persisted so that later opens read 30 from storage.
                sharedPreferencesCoins?.edit()?.putString("Total Coins", totalCoins)?.apply()
            } else {
                totalCoins = sharedPreferencesCoins?.getString("Total Coins", "30").toString()
                binding.coinText.setText(totalCoins)
            }
        } else {
            binding.coinText.setText("99+")
        }

        if (!rewardReady) {
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // The check runs on the timer thread before posting, and cancelling from
                    // inside the task stops all further runs.
                    if (rewardReady) {
                        timer?.cancel()
                        return
                    }
                    runOnUiThread(RewardButtonUpdater(this@WhatScanBlockActivity))
                }
            }

            timer = Timer("timer", false)
            // There is no initial delay and the period is 100 ms, so the button state is checked
            // about ten times a second until it is enabled.
            timer?.scheduleAtFixedRate(timerTask, 0, 100)
        }

        binding.rewardedAd.setOnClickListener(ActionClickListener(this, 7))
        binding.inapp.setOnClickListener(ClickDispatcher(this, 11))
        binding.back.setOnClickListener(
            ClickHandler(this, 15)
        )

    }

    companion object {

    val rewardAdLiveData = MutableLiveData<String>()
}

    override fun onDestroy() {
        // Cancelling here stops the updater from being posted against this activity's views after
        // it is destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
