/*
 * Builds the subscription paywall and reacts to a finished purchase. On create it may re-fetch
 * remote config and start billing, then refreshes purchases. It starts timers that reveal the
 * close button and check for a completed purchase. It then fills each plan row from BillingManager
 * product details, either with an "activated" state when the plan's id is in
 * SplashActivity.purchasedItems or with a price text. Plan rows and the purchase button open a
 * shared PurchaseDialog through click listeners. Back handling depends on intent extras and the
 * remote interstitial mode. State is shared through SplashActivity's static flags and
 * MyCustomApplication.appState.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.romainpiel.shimmer.Shimmer
import app.purchase.timer.FourMonthLifetimePurchaseListener
import app.purchase.timer.MonthLifetimePurchaseListener
import app.purchase.timer.WeekYearPurchaseListener
import app.ui.binding.InAppActivityBinding
import app.listeners.ClickDispatcher2
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.promo.ClickHandler
import app.promo.PaymentResultDialog
import app.promo.PurchaseDialog

class InAppActivity : LocalizationActivity() {
    lateinit var binding: InAppActivityBinding
    /**
     * Animates the purchase button once its remote-config text is set in onCreate.
     */
    var shimmer = Shimmer()
    companion object {
        const val classMarker = 0
    }
    @JvmField var pendingCancelable = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces left-to-right layout for the paywall whatever the direction of the chosen locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Retries config and billing setup when offline or when an earlier remote fetch did not
        // succeed; exceptions are only printed, so the screen still builds.
        if (!AdsRemoteConfig.isNetworkAvailable(this@InAppActivity) || !AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(this@InAppActivity)
                BillingManager.initBilling(this@InAppActivity)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        // Runs on every create, whichever way the check above went.
        BillingManager.refreshPurchases()
        SplashActivity.cancelInAppDialog = false
        try {
            val appState = MyCustomApplication.appState
            // After one second, a purchase flagged as completed shows the payment result dialog;
            // onInAppDialogCanceled then clears the flag so the dialog is not shown again.
            object : CountDownTimer(1000, 100) {
                override fun onTick(p0: Long) {

                }
                override fun onFinish() {
                    if (SplashActivity.purchaseCompleted == true) {
                        onInAppDialogCanceled()
                    }
                }
            }.start()
            appState.clearAdState()
            // With the delayed-close option on, billing not ready and the timer flag false, the
            // close button appears only after inAppCountDownMilliSec; a value of 3000 reveals it
            // after three seconds. In every other case the flag is reset and the button is shown
            // at once.
            if (AdsRemoteConfig.isInAppCrossOn && !BillingManager.billingReady && SplashActivity.interstitialTimerDone == false) {
                // Show the close button once the configured delay has passed
                object : CountDownTimer(AdsRemoteConfig.inAppCountDownMilliSec.toLong(), 100) {
                    override fun onTick(p0: Long) {

                    }
                    override fun onFinish() {
                        if (binding.closeButton.visibility == View.INVISIBLE) {
                            binding.closeButton.visibility = View.VISIBLE
                        }
                    }
                }.start()
                appState.resetAdState()

            } else {
                SplashActivity.interstitialTimerDone = false
                if (binding.closeButton.visibility == View.INVISIBLE) {
                    binding.closeButton.visibility = View.VISIBLE
                }

            }
        }catch (e:Exception){
        }


        // Any exception in the price rows below jumps to the toast at the end and skips the
        // remaining rows. This happens when an offer list is null or empty, or when a price has no
        // digits.
        try {
                // Keeps at most two decimals and drops trailing zeros; 2.4975 becomes "2.5".
                val df = DecimalFormat("#.##")
                // The weekly price with commas removed is used only to isolate the currency symbol
                // below.
                val price = BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.replace(",", "")
                val priceCurrency = BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                // Currency symbol: the weekly price with its numeric part removed
                val currency = price.replace(extractPrice(priceCurrency), "")


                // Each plan row follows the same pattern: if its id string is in purchasedItems,
                // the header image is swapped and the price layout gives way to the active layout;
                // otherwise the price text is filled.
                if (SplashActivity.purchasedItems.toList().contains(getString(R.string.oneweek))) {

                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.oneWeekPriceText.setText(getString(R.string.activatedlabel))
                binding.oneWeekPriceLayout.setVisibility(View.GONE)
                binding.oneWeekActiveLayout.setVisibility(View.VISIBLE)

                // The weekly billed line is set only when the week plan is active; the other
                // billed lines are set further down whatever the purchase state.
                binding.oneWeekBilledText.setText(
                        "("+  BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.trimTrailingZeros() + " " + getString(
                        R.string.billedeveryweek1)
                )
            } else {
                // The weekly row shows the full formatted price, unlike the rows below, which show
                // a divided amount.
                binding.oneWeekPriceText.setText(BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.trimTrailingZeros())

            }

            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.onemonth))) {
                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.oneMonthPriceText.setText(getString(R.string.activatedlabel))
                binding.oneMonthPriceLayout.setVisibility(View.GONE)
                binding.oneMonthActiveLayout.setVisibility(View.VISIBLE)
            } else {
                // Shows the currency followed by the monthly price divided by 4; "$9.99" gives
                // 9.99 / 4 = 2.4975, shown as "$2.5".
                binding.oneMonthPriceText.setText(currency + df.format(extractPrice(BillingManager.subsDetailsA.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice).toFloat() / 4))

            }

            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.fourmonths))) {
                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.fourMonthPriceText.setText(getString(R.string.activatedlabel))
                binding.fourMonthPriceLayout.setVisibility(View.GONE)
                binding.fourMonthActiveLayout.setVisibility(View.VISIBLE)

            } else {
                // Uses the subsDetailsB price divided by 3, formatted the same way.
                binding.fourMonthPriceText.setText(currency + df.format((extractPrice(BillingManager.subsDetailsB.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice).toFloat() / 3)))

            }

            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.sixmonths))) {

                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.sixMonthPriceText.setText(getString(R.string.activatedlabel))
                binding.sixMonthPriceLayout.setVisibility(View.GONE)
                binding.sixMonthActiveLayout.setVisibility(View.VISIBLE)

            } else {
                // Uses the subsDetailsC price divided by 6.
                binding.sixMonthPriceText.setText(currency + df.format((extractPrice(BillingManager.subsDetailsC.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)).toFloat() / 6))

            }

            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.oneyear))) {
                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.oneYearPriceText.setText(getString(R.string.activatedlabel))
                binding.oneYearPriceLayout.setVisibility(View.GONE)
                binding.oneYearActiveLayout.setVisibility(View.VISIBLE)

            } else {
                // Uses the subsDetailsD price divided by 12; "$59.99" gives about 4.999, shown as
                // "$5".
                binding.oneYearPriceText.setText(currency + df.format((extractPrice(BillingManager.subsDetailsD.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)).toFloat() / 12))

            }

            // Lifetime is read from the one-time purchase offer rather than a subscription offer,
            // and it has no price layout to hide.
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.lifetime))) {
                binding.upgradeHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.inapp_upgrade_img))
                binding.lifetimePriceText.setText(getString(R.string.activatedlabel))
                binding.lifetimeActiveLayout.setVisibility(View.VISIBLE)

            } else {
                // If trimming fails, the raw price is used instead. A null offer throws again
                // inside the catch and reaches the outer handler.
                try {
                    binding.lifetimePriceText.setText(BillingManager.subsDetailsE.oneTimePurchaseOfferDetails!!.formattedPrice.trimTrailingZeros())
                } catch (e: Exception) {
                    binding.lifetimePriceText.setText(BillingManager.subsDetailsE.oneTimePurchaseOfferDetails!!.formattedPrice)
                }

            }
        } catch (e: java.lang.Exception) {
            // Shows the exception text to the user and leaves any rows not yet reached with their
            // layout defaults.
            Toast.makeText(this, "Something went Wrong " + e, Toast.LENGTH_SHORT).show()
        }
        // Each billed line has its own try, so a missing product leaves only that one line unset.
        // For example, "$10.00" is shown as "($10" followed by the billing-period string.
        try {
            val monthPrice = BillingManager.subsDetailsA.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            binding.oneMonthBilledText.setText("("+ monthPrice.trimTrailingZeros() + " " + getString(R.string.billedeverymonth)
            )

        } catch (e: Exception) {
        }

        try {
            val fourMonthPrice = BillingManager.subsDetailsB.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            binding.fourMonthBilledText.setText("("+
                    fourMonthPrice.trimTrailingZeros() + " " + getString(R.string.billedeverymonth3))
        } catch (e: Exception) {
        }

        try {
            val sixMonthPrice = BillingManager.subsDetailsC.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice

            binding.sixMonthBilledText.setText("("+
                    sixMonthPrice.trimTrailingZeros() + " " + getString(R.string.billedeverymonth6)

            )
        } catch (e: Exception) {
        }

        try {
            val yearPrice = BillingManager.subsDetailsD.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice

            binding.oneYearBilledText.setText("("+
                    yearPrice.trimTrailingZeros() + " " + getString(R.string.billedeveryyear)

            )
        } catch (e: Exception) {
        }


        // Discount labels and the purchase button caption come straight from remote config; the
        // shimmer starts only after the caption is set.
        try {
            binding.oneWeekDiscountText.setText(AdsRemoteConfig.oneWeekDiscountText)
            binding.oneMonthDiscountText.text = AdsRemoteConfig.oneMonthDiscountText
            binding.threeMonthDiscountText.setText(AdsRemoteConfig.threeMonthDiscountText)
            binding.sixMonthDiscountText.setText(AdsRemoteConfig.sixMonthDiscountText)
            binding.oneYearDiscountText.setText(AdsRemoteConfig.oneYearDiscountText)
            binding.lifetimeDiscountText.setText(AdsRemoteConfig.lifetimeDiscountText)
            binding.purchaseButton.text = AdsRemoteConfig.inAppPurchaseButtonText
            shimmer.start(binding.purchaseButton)
        } catch (e: Exception) {
        }

        // All seven listeners share one dialog. Each of the three purchase-listener classes is
        // attached twice, told apart by a last argument of 0 or 1.
        val purchaseDialog = PurchaseDialog(this@InAppActivity, 3)
        binding.oneWeekPlan.setOnClickListener(WeekYearPurchaseListener(this@InAppActivity, purchaseDialog, 0))
        binding.oneMonthPlan.setOnClickListener(MonthLifetimePurchaseListener(this@InAppActivity, purchaseDialog, 0))
        binding.fourMonthPlan.setOnClickListener(FourMonthLifetimePurchaseListener(this@InAppActivity, purchaseDialog, 0))
        binding.sixMonthPlan.setOnClickListener(ClickDispatcher2(this@InAppActivity, purchaseDialog, 3))

        binding.oneYearPlan.setOnClickListener(WeekYearPurchaseListener(this@InAppActivity, purchaseDialog, 1))
        binding.lifetimePlan.setOnClickListener(MonthLifetimePurchaseListener(this@InAppActivity, purchaseDialog, 1))
        binding.purchaseButton.setOnClickListener(FourMonthLifetimePurchaseListener(this@InAppActivity, purchaseDialog, 1))

        intent.getBooleanExtra("goHome", false)
        binding.closeButton.setOnClickListener(ClickHandler(this, 4))
        MyCustomApplication.appState.markShown()
    }


    /**
     * Routes back presses by the intent extras. When "from" is "scan_block", the user returns to
     * WhatScanBlockActivity. When "from_no_ad" is true, the activity finishes. With neither extra,
     * the press does nothing and the activity stays open.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("from") == "scan_block") {
            // Ads are considered only while billing is not ready. inAppCancelButtonInterstitial
            // "1" uses the AdMob helper and "2" uses AdManager. Any other value, including null,
            // leaves without an ad.
            if (!BillingManager.billingReady) {
                if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                    InterstitialAdmob.showInterstitialAdmobWithFinishA(this@InAppActivity, WhatScanBlockActivity::class.java)
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                    // Readiness is read from AdManager's static ad, but the ad is shown through
                    // SplashActivity.adManager. If that is null, the ?. call does nothing and the
                    // activity stays open.
                    if (AdManager.interstitialAd.isReady) {
                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(this@InAppActivity, WhatScanBlockActivity::class.java)
                    } else {
                        // Starts loading an ad for later use, then leaves without waiting for it.
                        SplashActivity.adManager?.loadInterstitial(this@InAppActivity)
                        startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                        finish()
                    }
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                    startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                    finish()

                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                    startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                    finish()
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                    startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this@InAppActivity, WhatScanBlockActivity::class.java))
                finish()
            }
        } else if (intent.getBooleanExtra("from_no_ad", false)
        ) {


            if (!BillingManager.billingReady) {
                if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                    // Leaves to the AdMob helper the job of showing the ad and closing this
                    // screen.
                    InterstitialAdmob.showInterstitialAdmobInAppA(this@InAppActivity)
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {
                    if (AdManager.interstitialAd.isReady) {
                        SplashActivity.adManager?.showInterstitialThenFinish(this@InAppActivity)
                        return
                    } else {
                        SplashActivity.adManager?.loadInterstitial(this@InAppActivity)
                        finish()

                    }
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {
                    finish()
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                    finish()

                } else {
                    finish()
                }
            } else {

                finish()
            }
        }
    }

    /**
     * Opens a PurchaseDialog in mode 2 after a 400 ms countdown instead of at once.
     */
    fun onPurchaseActivated() {
        val appState = MyCustomApplication.appState
        object : CountDownTimer(400, 100) {
            override fun onTick(p0: Long) {

            }
            override fun onFinish() {

                val dialog = PurchaseDialog(this@InAppActivity, 2)
                dialog.show()
            }
        }.start()

    }
    /**
     * Returns the span from the first digit to the last digit, keeping only digits and dots.
     * "US$1,234.50 " gives "1234.50". With no digit at all, start stays -1 and substring throws,
     * which callers catch.
     */
    fun extractPrice(priceCurrency: String): String {
        var start = -1
        var end = -1

        // Find the first digit in the string
        for (i in priceCurrency.indices) {
            if (Character.isDigit(priceCurrency[i])) {
                start = i
                break
            }
        }

        // Find the last digit in the string, checking from the end to ensure we remove trailing symbols
        for (i in priceCurrency.indices.reversed()) {
            if (Character.isDigit(priceCurrency[i])) {
                end = i
                break
            }
        }

        // Extract the substring containing the price (including digits and decimal point)
        val price = priceCurrency.substring(start, end + 1)

        // Remove any non-numeric or non-decimal point characters (like parentheses or commas)
        val cleanedPrice = price.filter { it.isDigit() || it == '.' }

        return cleanedPrice
    }
    /**
     * Shows the payment result dialog and clears both SplashActivity flags, so a later create does
     * not repeat it unless a purchase sets purchaseCompleted again.
     */
    fun onInAppDialogCanceled() {
        val dialog = PaymentResultDialog(this@InAppActivity, 1)
        dialog.show()
        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false

    }
    /**
     * Trims only strings that contain a dot. "12.50" becomes "12.5", "12.00" becomes "12", and
     * "1,000" is left as is. Null or empty input is returned unchanged. A price ending in letters,
     * such as "10.00 USD", is left untouched because the regex only matches zeros at the very end.
     */
    fun String?.trimTrailingZeros(): String? {
        return if (!this.isNullOrEmpty() && this.indexOf(".") >= 0) {
            this.replace("0*$".toRegex(), "")
                .replace("\\.$".toRegex(), "")
        } else {
            this
        }
    }
}
