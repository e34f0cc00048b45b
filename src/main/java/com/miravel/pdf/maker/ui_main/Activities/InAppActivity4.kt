/*
 * Runs a subscription paywall whose state comes largely from SplashActivity's shared flags,
 * AdsRemoteConfig and BillingManager. onCreate retries config and billing set-up when needed and
 * refreshes purchases. It then arms a one-second check for a finished purchase and a timer that
 * reveals the close button. Next it fills discount texts, prices and purchased-plan marks, each
 * guarded so that a failure leaves the layout text. Back and close both end in leaveTo, which may
 * route through an AdMob or AdManager interstitial before starting the next screen and finishing.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.listeners.InAppClickListener
import app.promo.ActionClickListener
import app.promo.PaymentResultDialog
import app.promo.PurchaseDialog
import app.purchase.timer.InAppActivity4OneMonthListener
import app.purchase.timer.InAppActivity4OneWeekListener
import app.purchase.timer.InAppActivity4ThreeMonthListener
import app.ui.binding.InappBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.romainpiel.shimmer.Shimmer
import preferences.ViewFinder

/**
 * Paywall opened from the purchase dialog that AdManager shows after an interstitial. It works
 * like InAppActivity on the activity_inapp4 layout: plan prices from BillingManager's product
 * details, a badge on each plan already bought, a delayed close button, and one waiting dialog
 * shared by every plan button.
 */
class InAppActivity4 : LocalizationActivity() {
    lateinit var binding: InappBinding
    /**
     * Started on continueButton once that button's text is set.
     */
    var shimmer = Shimmer()

    /** Set by a plan button before its countdown; the purchase poll makes the wait cancelable once. */
    @JvmField var adShown = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InappBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // Fixed to left-to-right so the plan rows keep their order even when LocalizationActivity
        // applies a right-to-left language.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Config and billing are set up again only when the device is offline or the earlier fetch
        // did not succeed. A throw is printed and the screen still opens.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs on every open, whether or not the set-up above ran.
        BillingManager.refreshPurchases()
        SplashActivity.cancelInAppDialog = false

        // A purchase left pending before this screen opened is reported after one second.
        object : CountDownTimer(1000, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Compared with true, so a null flag counts as no finished purchase.
                if (SplashActivity.purchaseCompleted == true) {
                    showWelcomeDialog()
                }
            }
        }.start()

        // The close button waits inAppCountDownMilliSec only for an unpaid user with the cross
        // delay on and interstitialTimerDone false; for example, 3000 shows it after three
        // seconds. In any other case it is shown at once.
        if (AdsRemoteConfig.isInAppCrossOn && !BillingManager.billingReady && SplashActivity.interstitialTimerDone == false) {
            object : CountDownTimer(AdsRemoteConfig.inAppCountDownMilliSec.toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Only an INVISIBLE button is revealed; one set to GONE stays hidden.
                    if (binding.closeImage.visibility == View.INVISIBLE) {
                        binding.closeImage.visibility = View.VISIBLE
                    }
                }
            }.start()
        } else {
            // Cleared so the next opening applies the delay again.
            SplashActivity.interstitialTimerDone = false
            if (binding.closeImage.visibility == View.INVISIBLE) {
                binding.closeImage.visibility = View.VISIBLE
            }
        }

        // One try covers all seven assignments and the shimmer start, so the first failure skips
        // everything after it.
        try {
            binding.weeklyInappDics.text = AdsRemoteConfig.oneWeekDiscountText
            binding.monthlyInappDics.text = AdsRemoteConfig.oneMonthDiscountText
            binding.threeMonthDics.text = AdsRemoteConfig.threeMonthDiscountText
            binding.sixMonthDics.text = AdsRemoteConfig.sixMonthDiscountText
            binding.oneYearDics.text = AdsRemoteConfig.oneYearDiscountText
            binding.inappLifetimeDics.text = AdsRemoteConfig.lifetimeDiscountText
            binding.continueButton.text = AdsRemoteConfig.inAppPurchaseButtonText
            shimmer.start(binding.continueButton)
        } catch (e: Exception) {
        }

        // Each price has its own try, so a plan without details keeps its layout text.
        try {
            // The shown price is the first pricing phase of the first subscription offer. A
            // product with no offers throws at the !! and the layout text stays.
            binding.oneweekTextViewOnPrice.text = trimTrailingZeros(BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (e: Exception) {
        }
        try {
            binding.monthlyInappTextViewOnPrice.text = trimTrailingZeros(BillingManager.subsDetailsA.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (e: Exception) {
        }
        try {
            binding.threeMonthTextViewOnPrice.text = trimTrailingZeros(BillingManager.subsDetailsB.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (e: Exception) {
        }
        try {
            binding.sixMonthTextViewOnPrice.text = trimTrailingZeros(BillingManager.subsDetailsC.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (e: Exception) {
        }
        try {
            binding.oneYearTextViewOnPrice.text = trimTrailingZeros(BillingManager.subsDetailsD.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (e: Exception) {
        }
        try {
            // The lifetime plan is a one-time product, so its price comes from
            // oneTimePurchaseOfferDetails instead.
            binding.inappLifetimeTextViewOnPrice.text = trimTrailingZeros(BillingManager.subsDetailsE.oneTimePurchaseOfferDetails!!.formattedPrice)
        } catch (e: Exception) {
        }

        // Plans already bought get the activated label and the green plan background.
        try {
            // A snapshot of the purchased names, matched against string resources. Each match
            // calls markPurchased, which also swaps the header images, so any single owned plan
            // switches the header.
            val purchased = SplashActivity.purchasedItems.toList()
            if (purchased.contains(getString(R.string.oneweek))) markPurchased(binding.weeklyInappDics, binding.weeklyInappDicsRela)
            if (purchased.contains(getString(R.string.onemonth))) markPurchased(binding.monthlyInappDics, binding.monthlyInappDicsRela)
            if (purchased.contains(getString(R.string.fourmonths))) markPurchased(binding.threeMonthDics, binding.threeMonthDicsRela)
            if (purchased.contains(getString(R.string.sixmonths))) markPurchased(binding.sixMonthDics, binding.sixMonthDicsRela)
            if (purchased.contains(getString(R.string.oneyear))) markPurchased(binding.oneYearDics, binding.oneYearDicsRela)
            if (purchased.contains(getString(R.string.lifetime))) markPurchased(binding.inappLifetimeDics, binding.inappLifetimeDicsRela)
        } catch (e: Exception) {
        }

        // One dialog instance, created with kind 3, is handed to every plan listener.
        val purchaseDialog = PurchaseDialog(this@InAppActivity4, 3)
        // Three listener classes each serve two buttons, told apart by the last argument. 0 is
        // used for week, month and three months; 1 for year, lifetime and the continue button. The
        // six-month button uses InAppClickListener with 2.
        binding.weeklyInappRela.setOnClickListener(InAppActivity4OneWeekListener(this, purchaseDialog, 0))
        binding.monthlyInappRela.setOnClickListener(InAppActivity4OneMonthListener(this, purchaseDialog, 0))
        binding.threeMonthRela.setOnClickListener(InAppActivity4ThreeMonthListener(this, purchaseDialog, 0))
        binding.sixMonthRela.setOnClickListener(InAppClickListener(this, purchaseDialog, 2))
        binding.oneYearRela.setOnClickListener(InAppActivity4OneWeekListener(this, purchaseDialog, 1))
        binding.inappLifetimeRela.setOnClickListener(InAppActivity4OneMonthListener(this, purchaseDialog, 1))
        binding.continueButton.setOnClickListener(InAppActivity4ThreeMonthListener(this, purchaseDialog, 1))
        // The close icon goes through ActionClickListener with kind 6.
        binding.closeImage.setOnClickListener(ActionClickListener(this, 6))
        MyCustomApplication.appState.markShown()
    }

    /**
     * Styles an owned plan: label text, green plan background, and the crown and premium header
     * images.
     */
    private fun markPurchased(label: TextView, plan: RelativeLayout) {
        binding.inapp2TitleImg.background = ContextCompat.getDrawable(this, R.drawable.inapp_crown_after_3)
        binding.inapp2PermiumImg.background = ContextCompat.getDrawable(this, R.drawable.permium_version_upgrade_inapp2)
        label.text = getString(R.string.activatedlabel)
        plan.background = ContextCompat.getDrawable(this, R.drawable.inpp_plan_green)
    }

    /**
     * super is not called, so in every other case back leaves the screen open.
     */
    override fun onBackPressed() {
        // As on InAppActivity, back leaves only when opened from the scan block or a no-ad button.
        if (intent.getStringExtra("from") == "scan_block") {
            leaveTo(WhatScanBlockActivity::class.java)
        } else if (intent.getBooleanExtra("from_no_ad", false)) {
            leaveTo(null)
        }
    }

    /**
     * Close button and the already-owned lifetime button: leaves for where the screen was opened
     * from, with the interstitial that inAppCancelButtonInterstitial chooses.
     */
    fun openHomeScreen() {
        // Any exception, such as the one from ViewFinder.prefs!! when prefs is null, is swallowed
        // and the screen stays open.
        try {
            // A toast listing purchased items, switched on by remote config.
            if (AdsRemoteConfig.toastForAds) {
                Toast.makeText(this, "Packages " + SplashActivity.purchasedItems.toList(), Toast.LENGTH_SHORT).show()
            }
            SplashActivity.cancelInAppDialog = false
            // Checked in order and the first match wins: an intent carrying from=scan_block and
            // goHome=true returns to the scan block screen.
            if (intent.getStringExtra("from") == "scan_block") {
                leaveTo(WhatScanBlockActivity::class.java)
            } else if (intent.getBooleanExtra("from_no_ad", false)) {
                leaveTo(null)
            } else if (intent.getBooleanExtra("goHome", false)) {
                leaveTo(HomeActivity::class.java)
            } else if (ImageSaver.openedFromApp == true) {
                leaveTo(null)
            } else if (ViewFinder.prefs!!.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
                leaveTo(HomeActivity::class.java)
            } else {
                // Only this last branch goes home without the interstitial path.
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens next (or only finishes when next is null). Unpaid users may see an interstitial
     * first: "1" AdMob, "2" AppLovin when one is ready; "3" leaves with no ad, as "0" does.
     */
    private fun leaveTo(next: Class<*>?) {
        // A user with billingReady true never sees an ad here.
        if (!BillingManager.billingReady) {
            val mode = AdsRemoteConfig.inAppCancelButtonInterstitial
            // Any mode other than "1" or "2" falls straight through to the plain leave below.
            if (mode == "1") {
                if (next != null) InterstitialAdmob.showInterstitialAdmobWithFinishA(this, next)
                else InterstitialAdmob.showInterstitialAdmobInAppA(this)
                // Returns because the InterstitialAdmob call takes over starting the next screen
                // or finishing.
                return
            } else if (mode == "2") {
                // When no ad is ready, one is requested for later and the screen leaves at once
                // without an ad.
                if (AdManager.interstitialAd.isReady) {
                    if (next != null) SplashActivity.adManager?.showInterstitialThenStartAndFinish(this, next)
                    else SplashActivity.adManager?.showInterstitialThenFinish(this)
                    return
                }
                SplashActivity.adManager?.loadInterstitial(this)
            }
        }
        // With next null the activity only finishes, which reveals whatever is beneath it in the
        // task.
        if (next != null) startActivity(Intent(this, next))
        finish()
    }

    /** Shown 400 ms after a plan is bought. */
    fun showPremiumDialog() {
        // Fires once after 400 ms; the 100 ms ticks do nothing.
        object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                PurchaseDialog(this@InAppActivity4, 2).show()
            }
        }.start()
    }

    /** Reports a pending payment and clears both flags so it is not shown again. */
    fun showWelcomeDialog() {
        // Clearing both flags after showing the dialog keeps the one-second check in onCreate from
        // reporting the same payment on the next open.
        PaymentResultDialog(this@InAppActivity4, 1).show()
        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false
    }

    /** "$4.90" becomes "$4.9" and "$5.00" becomes "$5"; text without a dot is kept. */
    fun trimTrailingZeros(price: String?): String? {
        // Trailing zeros are stripped first, then a dot left at the end: "$12.50" becomes "$12.5".
        // A price ending in a symbol, such as "4.90 €", keeps its zero because the regex is
        // anchored at the string's end. Null, empty and dot-free text such as "$10" are returned
        // unchanged.
        return if (!price.isNullOrEmpty() && price.indexOf(".") >= 0) {
            price.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "")
        } else {
            price
        }
    }
}
