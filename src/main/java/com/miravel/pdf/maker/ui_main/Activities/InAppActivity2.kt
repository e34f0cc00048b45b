/*
 * Runs a premium upgrade screen. onCreate fills the plan labels from AdsRemoteConfig texts and
 * BillingManager product prices, marks each plan found in SplashActivity.purchasedItems as
 * activated, and wires the plan buttons to listeners that share one PurchaseDialog. The close
 * button is shown at once or after a remote-set countdown, depending on the cross setting, billing
 * readiness and SplashActivity.interstitialTimerDone. Leaving through routeAfterLaunch or the back
 * key picks a destination from intent extras, then picks an exit by billingReady and
 * inAppCancelButtonInterstitial: an interstitial, an ad load followed by leaving, or no ad. State
 * is shared with other screens through static fields on SplashActivity, MyCustomApplication and
 * ImageSaver.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.listeners.ClickDispatcher2
import app.promo.ClickHandler
import app.promo.PaymentResultDialog
import app.promo.PurchaseDialog
import app.purchase.timer.InAppActivity2OneMonthListener
import app.purchase.timer.InAppActivity2OneWeekListener
import app.purchase.timer.InAppActivity2ThreeMonthListener
import binding.InAppBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.romainpiel.shimmer.Shimmer
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import java.util.regex.Pattern
import preferences.ViewFinder

/**
 * Extends LocalizationActivity, so the screen runs under that library's locale handling, but
 * onCreate still forces a left-to-right layout direction whatever locale is active.
 */
class InAppActivity2 : LocalizationActivity() {
    /**
     * Assigned near the top of onCreate, before any view is touched. The countdown callbacks
     * started later in onCreate read it, so it must be set before those timers start.
     */
    lateinit var binding: InAppBinding
    /**
     * JvmField exposes this as a plain public field to Java callers, with no getter or setter.
     */
    @JvmField var isAdShown = false
    /**
     * One instance per activity. onCreate starts it on the purchase button.
     */
    var shimmerAnimator: Shimmer = Shimmer()

    /**
     * The order of steps matters. The binding is set before any view is used, and the remote
     * config and billing setup run before any label is read. Purchase badges are applied after the
     * discount texts, so an owned plan's activated label replaces its discount text rather than
     * the other way round.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Inflate the binding
        binding = InAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Explicit Left-to-Right Layout Direction
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Load remote config
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                // Runs only under the same condition as the fetch, and only if fetchRemoteConfig
                // did not throw first. An exception from either is printed and ignored, so the
                // screen still opens.
                BillingManager.initBilling(this)
            } catch (E: Exception) {
                E.printStackTrace()
            }
        }
        // Runs on every open, whether or not billing was just initialised above.
        BillingManager.refreshPurchases()
        // This flag is cleared here, again in routeAfterLaunch and in showWelcomeDialog, so every
        // path through this screen leaves it false.
        SplashActivity.cancelInAppDialog = false

        // Set dynamic text
        try {
            // These discount texts come straight from remote config. For plans the user already
            // owns, they are overwritten further down by the activated label.
            binding.oneWeekPrice.text = AdsRemoteConfig.oneWeekDiscountText
            binding.oneMonthPrice.text = AdsRemoteConfig.oneMonthDiscountText
            binding.threeMonthPrice.text = AdsRemoteConfig.threeMonthDiscountText
            binding.sixMonthPrice.text = AdsRemoteConfig.sixMonthDiscountText
            binding.oneYearPrice.text = AdsRemoteConfig.oneYearDiscountText
            binding.lifetimePrice.text = AdsRemoteConfig.lifetimeDiscountText
            binding.purchaseButton.text = AdsRemoteConfig.inAppPurchaseButtonText

            // The shimmer starts only if every text assignment above succeeded. Any exception
            // skips the rest of this try block, including this call.
            shimmerAnimator.start(binding.purchaseButton)
        } catch (e: Exception) {
        }
        try {
            // 1 second
            val timer = object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (SplashActivity.purchaseCompleted == true) {
                        showWelcomeDialog()


                    }
                }
            }
            timer.start()

        } catch (ex: Exception) {

        }
        try {
            // The close button is held back only when the cross setting is on, billing is not
            // ready and interstitialTimerDone is false. In each of the other three cases,
            // interstitialTimerDone is reset to false and the button is made visible at once.
            if (AdsRemoteConfig.isInAppCrossOn) {
                if (!BillingManager.billingReady) {
                    if (SplashActivity.interstitialTimerDone == false) {
                        // The configured wait in milliseconds. For example, 5000 gives a button
                        // that starts INVISIBLE in the layout and appears about five seconds after
                        // onCreate.
                        val totalMilliSeconds = AdsRemoteConfig.inAppCountDownMilliSec.toLong()
                        // Show the close button once the countdown ends
                        val inAppCountDownTimer = object : CountDownTimer(totalMilliSeconds, 100) {
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            override fun onFinish() {
                                // Only changes INVISIBLE to VISIBLE, so a button that is GONE
                                // stays GONE. The same guard is used in every branch below.
                                if (binding.closeButton.visibility == View.INVISIBLE) {
                                    binding.closeButton.visibility = View.VISIBLE
                                }
                            }
                        }
                        inAppCountDownTimer.start()
                    } else {
                        // The timer flag is used up here: it is reset to false, so the next open
                        // without a fresh flag goes through the countdown again.
                        SplashActivity.interstitialTimerDone = false
                        if (binding.closeButton.visibility == View.INVISIBLE) {
                            binding.closeButton.visibility = View.VISIBLE
                        }
                    }
                } else {
                    SplashActivity.interstitialTimerDone = false
                    if (binding.closeButton.visibility == View.INVISIBLE) {
                        binding.closeButton.visibility = View.VISIBLE
                    }
                }
            } else {
                SplashActivity.interstitialTimerDone = false
                if (binding.closeButton.visibility == View.INVISIBLE) {
                    binding.closeButton.visibility = View.VISIBLE
                }
            }


        } catch (ex: Exception) {

        }

        try {
            // Each plan is checked on its own, so owning several plans marks each of them. The
            // crown and premium backgrounds are set again for every match, always to the same two
            // drawables. A match is an exact string comparison against the product strings held in
            // resources.
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.oneweek))) {
                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.oneWeekActivatedBadge.visibility = View.VISIBLE
                binding.oneWeekBuyButton.visibility = View.GONE
                binding.oneWeekPrice.text = getString(R.string.activatedlabel)
                // A fixed colour replaces the layout's price text colour for an owned plan.
                binding.oneWeekPrice.setTextColor(Color.parseColor("#00B82B"))
            }
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.onemonth))) {

                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.oneMonthBuyButton.visibility = View.GONE
                binding.oneMonthActivatedBadge.visibility = View.VISIBLE
                binding.oneMonthPrice.text = getString(R.string.activatedlabel)
                binding.oneMonthPrice.setTextColor(Color.parseColor("#00B82B"))
            }
            // The product string checked here is R.string.fourmonths, and its match updates the
            // threeMonth views.
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.fourmonths))) {

                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.threeMonthBuyButton.visibility = View.GONE
                binding.threeMonthActivatedBadge.visibility = View.VISIBLE
                binding.threeMonthPrice.text = getString(R.string.activatedlabel)
                binding.threeMonthPrice.setTextColor(Color.parseColor("#00B82B"))

            }

            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.sixmonths))) {
                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.sixMonthBuyButton.visibility = View.GONE
                binding.sixMonthActivatedBadge.visibility = View.VISIBLE
                binding.sixMonthPrice.text = getString(R.string.activatedlabel)
                binding.sixMonthPrice.setTextColor(Color.parseColor("#00B82B"))
            }
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.oneyear))) {
                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.oneYearBuyButton.visibility = View.GONE
                binding.oneYearActivatedBadge.visibility = View.VISIBLE
                binding.oneYearPrice.text = getString(R.string.activatedlabel)
                binding.oneYearPrice.setTextColor(Color.parseColor("#00B82B"))
            }
            // If several plans match, the lifetime check runs last. It only touches its own views,
            // apart from the shared backgrounds.
            if (SplashActivity.purchasedItems.toList().contains(getString(R.string.lifetime))) {
                binding.crownBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.top_crown__upgrade_inapp2
                )
                binding.premiumBackground.background = ContextCompat.getDrawable(
                    this, R.drawable.permium_version_upgrade_inapp2
                )
                binding.lifetimeBuyButton.visibility = View.GONE
                binding.lifetimeActivatedBadge.visibility = View.VISIBLE
                binding.lifetimePrice.text = getString(R.string.activatedlabel)
                binding.lifetimePrice.setTextColor(Color.parseColor("#00B82B"))
            }
        } catch (ex: Exception) {
        }
        // Show the store prices of each product

        try {
            // Each store price is read in its own try block. If a product's details are missing,
            // or it has no offer or pricing phase, only that label keeps its layout default while
            // the others still fill. For subscriptions, the label shows the first pricing phase of
            // the first offer in the Play Billing product details.
            binding.launchPriceText.text =
                stripTrailingZeros(BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }

        try {
            binding.subsPriceA.text =
                stripTrailingZeros(BillingManager.subsDetailsA.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {
            binding.subsPriceB.text =
                stripTrailingZeros(BillingManager.subsDetailsB.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {
            binding.subsPriceC.text =
                stripTrailingZeros(BillingManager.subsDetailsC.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {


            binding.subsPriceD.text =
                stripTrailingZeros(
                    BillingManager.subsDetailsD.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[
                        0
                    ].formattedPrice
                )
        } catch (ex: Exception) {

        }
        try {


            // This product is read as a one-time purchase through oneTimePurchaseOfferDetails, not
            // as a subscription phase. If it has no one-time offer, the !! throws and the label is
            // left unchanged.
            binding.subsPriceE.text = stripTrailingZeros(BillingManager.subsDetailsE.oneTimePurchaseOfferDetails!!.formattedPrice)
        } catch (ex: Exception) {

        }
        try {


            binding.subsPriceF.text =
                stripTrailingZeros(
                    BillingManager.subsDetailsF.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                )
        } catch (ex: Exception) {

        }
        try {


            binding.subsPriceG.text =
                stripTrailingZeros(BillingManager.subsDetailsG.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {

            binding.subsPriceH.text =
                stripTrailingZeros(BillingManager.subsDetailsH.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {
            binding.inAppPriceText.text =
                stripTrailingZeros(BillingManager.inAppDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {

            binding.weekPriceText.text =
                stripTrailingZeros(BillingManager.weekSubDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        } catch (ex: Exception) {

        }
        try {
            // Like subsPriceE, this label reads a one-time purchase price rather than a
            // subscription pricing phase.
            binding.pendingPriceText.text =
                stripTrailingZeros(BillingManager.pendingDetails.oneTimePurchaseOfferDetails!!.formattedPrice)
        } catch (ex: Exception) {

        }

        // One PurchaseDialog, built with argument 3, is shared by all plan listeners and the scan
        // listener. Each listener also gets its own integer: 0 for the primary buttons, 1 for the
        // secondary and purchase buttons, and 4 for scan. That integer is passed to the listener
        // as it stands.
        val dialog = PurchaseDialog(this, 3)

        // Attach listeners to the buttons for each package.

        binding.oneWeekPrimaryButton.setOnClickListener(InAppActivity2OneWeekListener(this, dialog, 0))
        binding.oneMonthPrimaryButton.setOnClickListener(InAppActivity2OneMonthListener(this, dialog, 0))
        binding.threeMonthPrimaryButton.setOnClickListener(InAppActivity2ThreeMonthListener(this, dialog, 0))

        binding.scanButton.setOnClickListener(ClickDispatcher2(this, dialog, 4))


        binding.oneWeekSecondaryButton.setOnClickListener(InAppActivity2OneWeekListener(this, dialog, 1))
        binding.oneMonthSecondaryButton.setOnClickListener(InAppActivity2OneMonthListener(this, dialog, 1))

        // The main purchase button reuses the three-month listener with argument 1, the same
        // argument the secondary buttons pass.
        binding.purchaseButton.setOnClickListener(InAppActivity2ThreeMonthListener(this, dialog, 1))
        // The close button's handler gets argument 5 and no dialog, unlike the plan buttons.
        binding.closeButton.setOnClickListener(ClickHandler(this, 5))



        // Set at the very end of onCreate. Every risky step above sits in its own try block, so a
        // failure in any of them does not stop this line from being reached.
        MyCustomApplication.shownOnce = true
    }

    /**
     * Shows the premium purchase dialog after a delay.
     */
    fun showPremiumDialog() {
        // 400ms delay
        val timer = object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // A new dialog is built each time the 400 ms timer finishes. It uses argument 2,
                // unlike the 3 passed to the dialog shared by the plan buttons.
                val dialog = PurchaseDialog(this@InAppActivity2, 2)
                dialog.show()

            }
        }
        // Each call starts its own timer, so two calls within 400 ms show two dialogs.
        timer.start()
    }

    /**
     * The origin is checked in this order: "from" equal to "scan_block", then "from_no_ad", then
     * "goHome", then ImageSaver.openedFromApp, then the first-launch preference. The first match
     * returns or finishes, so later checks never run for it.
     */
    fun routeAfterLaunch() {
        // The whole routing sits in one try block. An exception anywhere below, such as an unset
        // ViewFinder.prefs reaching the !! further down, is swallowed, and the activity stays open
        // with nothing started.
        try {
            // All three extras are read up front. Missing booleans default to false, and a missing
            // from string is null, which never equals scan_block.
            val intentExtra = intent.getBooleanExtra("goHome", false)
            val from = intent.getStringExtra("from")
            val from_no_ad = intent.getBooleanExtra("from_no_ad", false)
            // When toastForAds is on, the current purchased items are listed in a short toast
            // before any routing happens.
            if (AdsRemoteConfig.toastForAds) {
                Toast.makeText(
                    this, "Packages ${SplashActivity.purchasedItems.toList()}", Toast.LENGTH_SHORT
                ).show()
            }
            SplashActivity.cancelInAppDialog = false

            // Every exit from the scan-block origin ends in WhatScanBlockActivity.
            if (from == "scan_block") {
                if (!BillingManager.billingReady) {
                    // inAppCancelButtonInterstitial picks the exit. "1" uses the AdMob
                    // interstitial. "2" uses the AdManager interstitial when it is ready, and
                    // otherwise starts a load and leaves at once. "3", "0", null and any other
                    // value leave with no ad.
                    if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {


                        // The target class is handed to InterstitialAdmob. This branch itself
                        // calls neither startActivity nor finish, so starting and closing are left
                        // to that helper.
                        InterstitialAdmob.showInterstitialAdmobWithFinishA(
                            this, WhatScanBlockActivity::class.java
                        )

                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {


                        // If the AdManager interstitial is not ready, a load is started and the
                        // screen moves on without waiting for it. For example, with "2" selected,
                        // billing not ready and no ready ad, the code calls loadInterstitial, then
                        // starts WhatScanBlockActivity and finishes. SplashActivity.adManager is
                        // nullable: when it is null, the ?. calls do nothing, and in the ready
                        // branch nothing else runs.
                        if (AdManager.interstitialAd.isReady()) {
                            SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                this, WhatScanBlockActivity::class.java
                            )
                        } else {
                            SplashActivity.adManager?.loadInterstitial(this)
                            startActivity(Intent(this, WhatScanBlockActivity::class.java))
                            finish()
                        }

                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                        startActivity(Intent(this, WhatScanBlockActivity::class.java))
                        finish()
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                        //  Can not show


                        val intent4 = Intent(this, WhatScanBlockActivity::class.java)
                        startActivity(intent4)
                        finish()
                        // no ad
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                        // no ad

                        //  Can not show


                        val intent4 = Intent(this, WhatScanBlockActivity::class.java)
                        startActivity(intent4)
                        finish()
                    } else {


                        // Can not show

                        val intent5 = Intent(this, WhatScanBlockActivity::class.java)
                        startActivity(intent5)
                        finish()
                    }


                } else {
                    // When billing is ready, no ad is considered at all and the screen goes
                    // straight to the target.
                    val intent5 = Intent(this, WhatScanBlockActivity::class.java)
                    startActivity(intent5)
                    finish()

                }
                return
            }
            if (from_no_ad) {
                if (!BillingManager.billingReady) {
                    // This branch has no "3" case. Here "3" falls through to the final else and
                    // finishes, as in the other origins.
                    if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {


                        // No target class is passed for this origin. Every other exit in this
                        // branch only calls finish and starts no screen.
                        InterstitialAdmob.showInterstitialAdmobInAppA(this)

                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {


                        if (AdManager.interstitialAd.isReady()) {
                            SplashActivity.adManager?.showInterstitialThenFinish(this)
                        } else {
                            SplashActivity.adManager?.loadInterstitial(this)
                            finish()
                        }

                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                        //  Can not show





                        finish()
                        // no ad
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                        // no ad

                        //  Can not show



                        finish()
                    } else {


                        // Can not show

                        finish()
                    }


                } else {

                    finish()

                }
                return
            }
            // A true goHome sends every exit to HomeActivity. The choices per setting match the
            // scan-block origin, with HomeActivity as the target.
            if (intentExtra) {


                if (!BillingManager.billingReady) {
                    if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                        InterstitialAdmob.showInterstitialAdmobWithFinishA(
                            this, HomeActivity::class.java

                        )
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {

                        if (AdManager.interstitialAd.isReady()) {
                            SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                this, HomeActivity::class.java
                            )
                        } else {
                            SplashActivity.adManager?.loadInterstitial(this)

                            val intent6 = Intent(this, HomeActivity::class.java)
                            startActivity(intent6)
                            finish()

                        }


                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                        //  Can not show


                        val intent6 = Intent(this, HomeActivity::class.java)
                        startActivity(intent6)
                        finish()
                        // no ad
                    } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                        // no ad

                        //  Can not show


                        val intent6 = Intent(this, HomeActivity::class.java)
                        startActivity(intent6)
                        finish()
                    } else {


                        // Can not show

                        val intent6 = Intent(this, HomeActivity::class.java)
                        startActivity(intent6)
                        finish()
                    }


                } else {
                    val intent6 = Intent(this, HomeActivity::class.java)
                    startActivity(intent6)
                    finish()
                }


            } else {
                // This is compared with equals(true), so any value other than true falls through
                // to the first-launch check. This origin only finishes, and no exit in this branch
                // starts a new screen.
                if (ImageSaver.openedFromApp.equals(true)) {

                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {


                            InterstitialAdmob.showInterstitialAdmobInAppA(this)

                        } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {

                            if (AdManager.interstitialAd.isReady()) {
                                SplashActivity.adManager?.showInterstitialThenFinish(this)
                            } else {
                                SplashActivity.adManager?.loadInterstitial(this)

                                finish()
                            }


                        } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                            finish()
                        } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                            //  Can not show


                            finish()
                            // no ad
                        } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                            // no ad

                            //  Can not show


                            finish()
                        } else {


                            // Can not show

                            finish()
                        }


                    } else {

                        finish()

                    }


                } else {

                    // The IS_FIRST_TIME_LAUNCH key defaults to true when it is absent, so a device
                    // that has never stored it takes the ad-choosing path. The !! on prefs throws
                    // if prefs is unset, and the outer catch then ends routing.
                    if (ViewFinder.prefs!!.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
                        val isDialogShowing = AdsRemoteConfig.showSwitchWebModes
                        if (!BillingManager.billingReady) {
                            if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {


                                InterstitialAdmob.showInterstitialAdmobWithFinishA(
                                    this, HomeActivity::class.java

                                )

                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {

                                if (AdManager.interstitialAd.isReady()) {
                                    SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                        this, HomeActivity::class.java
                                    )
                                } else {
                                    SplashActivity.adManager?.loadInterstitial(this)

                                    val intent6 = Intent(this, HomeActivity::class.java)
                                    startActivity(intent6)
                                    finish()

                                }


                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                                //  Can not show


                                val intent6 = Intent(this, HomeActivity::class.java)
                                startActivity(intent6)
                                finish()
                                // no ad
                            } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                                // no ad

                                //  Can not show


                                val intent6 = Intent(this, HomeActivity::class.java)
                                startActivity(intent6)
                                finish()
                            } else {


                                // Can not show

                                val intent6 = Intent(this, HomeActivity::class.java)
                                startActivity(intent6)
                                finish()
                            }


                        } else {
                            // On first launch with billing ready, HomeActivity opens directly with
                            // no ad.
                            val intent6 = Intent(this, HomeActivity::class.java)
                            startActivity(intent6)
                            finish()

                        }


                    } else {

                        // When it is not the first launch, HomeActivity opens at once. Neither
                        // billingReady nor the interstitial setting is consulted.
                        val intent6 = Intent(this, HomeActivity::class.java)
                        startActivity(intent6)
                        finish()


                    }

                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Called from the one-second check in onCreate. It clears purchaseCompleted after showing
     * PaymentResultDialog with argument 1, so the dialog appears once per flagged purchase rather
     * than on every reopen.
     */
    fun showWelcomeDialog() {
        val dialog = PaymentResultDialog(this, 1)
        dialog.show()

        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false
    }
    /**
     * Trims zeros only when the text contains a dot, then drops a dot left at the very end.
     * Examples: "$4.50" becomes "$4.5", "$5.00" becomes "$5" via "$5.", "10.00 USD" stays
     * unchanged because it does not end in zero, and null or empty text is returned as given.
     */
    fun stripTrailingZeros(str: String?): String? {
        if (str == null || str.length == 0) {
            return str
        }
        var stripped: String = str
        // The dot check keeps whole amounts intact. Without it, the zero pattern would turn "100"
        // into "1".
        if (stripped.indexOf(".") >= 0) {
            // Remove trailing zeros
            stripped = Pattern.compile("0*$").matcher(stripped).replaceAll("")
            // Remove trailing dot
            stripped = Pattern.compile("\\.$").matcher(stripped).replaceAll("")
        }
        return stripped
    }

    /**
     * Repeats the scan-block and from_no_ad exits of routeAfterLaunch, with the same billingReady
     * and inAppCancelButtonInterstitial choices. super.onBackPressed is not called. When neither
     * extra is set, including the goHome case, pressing back does nothing.
     */
    override fun onBackPressed() {
        // Handle back navigation
        if (intent.getStringExtra("from") == "scan_block") {
            if (!BillingManager.billingReady) {
                if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {
                    // back to interstitial


                    InterstitialAdmob.showInterstitialAdmobWithFinishA(
                        this, WhatScanBlockActivity::class.java
                    )

                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {

                    // As in routeAfterLaunch, a ready interstitial is shown with the target class.
                    // Otherwise a load is started and WhatScanBlockActivity opens right away.
                    if (AdManager.interstitialAd.isReady()) {


                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                            this, WhatScanBlockActivity::class.java
                        )
                    } else {
                        SplashActivity.adManager?.loadInterstitial(this)

                        val intent3 = Intent(this, WhatScanBlockActivity::class.java)
                        startActivity(intent3)
                        finish()
                    }

                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("3")) {
                    // Here "3" leaves with no ad, the same result as "0", null and any unlisted
                    // value.
                    startActivity(Intent(this, WhatScanBlockActivity::class.java))
                    finish()
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                    //  Can not show



                    val intent3 = Intent(this, WhatScanBlockActivity::class.java)
                    startActivity(intent3)
                    finish()
                    // no ad
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                    // no ad

                    //  Can not show



                    val intent3 = Intent(this, WhatScanBlockActivity::class.java)
                    startActivity(intent3)
                    finish()
                } else {


                    // Can not show

                    val intent3 = Intent(this, WhatScanBlockActivity::class.java)
                    startActivity(intent3)
                    finish()
                }


            } else {
                val intent3 = Intent(this, WhatScanBlockActivity::class.java)
                startActivity(intent3)
                finish()

            }


        } else if (intent.getBooleanExtra("from_no_ad", false)) {
            if (!BillingManager.billingReady) {
                // As in routeAfterLaunch, "3" has no case for this origin. It reaches the final
                // else, which only finishes.
                if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("1")) {


                    // No target class is passed, matching the from_no_ad branch of
                    // routeAfterLaunch.
                    InterstitialAdmob.showInterstitialAdmobInAppA(this)


                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("2")) {

                    if (AdManager.interstitialAd.isReady()) {
                        SplashActivity.adManager?.showInterstitialThenFinish(this)
                    } else {
                        SplashActivity.adManager?.loadInterstitial(this)

                        finish()

                    }

                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals("0")) {

                    //  Can not show



                    finish()
                    // no ad
                } else if (AdsRemoteConfig.inAppCancelButtonInterstitial.equals(null)) {
                    // no ad

                    //  Can not show



                    finish()
                } else {


                    // Can not show

                    finish()
                }


            } else {


                // With billing ready, back on this origin only closes the screen and starts
                // nothing.
                finish()


            }


        }


    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
