/*
 * Shows a plan purchase screen. It fills the discount and price labels from remote config and
 * BillingManager product details, badges plans already in SplashActivity.purchasedItems, and wires
 * the plan buttons to purchase listeners that share one PurchaseDialog. After a delay or at once,
 * it reveals one of two slot views at random. onCreate and onResume both make sure
 * ViewFinder.prefs exists and force the stored "isPurchase" flag to false while billing is not
 * ready. Leaving goes through onBackPressed or routeByIntentExtras, which choose the destination
 * from intent extras and the ad behaviour from the remote cancel-button mode string.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ads.AdManager
import app.cleaner.tabs.ImageSaver
import app.listeners.InAppClickListener
import app.promo.PaymentResultDialog
import app.promo.PurchaseDialog
import app.purchase.timer.FourMonthPurchaseListener
import app.purchase.timer.InAppActivity3ClickListener
import app.purchase.timer.OneMonthPurchaseListener
import app.purchase.timer.OneWeekPurchaseListener
import app.ui.binding.InAppBinding2
import ads_config.AdsRemoteConfig.displayPlanDialogEveryTime as Display_Plan_Dialog_Everytime
import ads_config.AdsRemoteConfig.adsFetchSucceeded
import ads_config.AdsRemoteConfig.fetchRemoteConfig
import ads_config.AdsRemoteConfig.inAppCountDownMilliSec
import ads_config.AdsRemoteConfig.inAppPurchaseButtonText
import ads_config.AdsRemoteConfig.inAppCancelButtonInterstitial as isInAppCancelButtonInterstitial
import ads_config.AdsRemoteConfig.isInAppCrossOn as isInAppCrossOnOff
import ads_config.AdsRemoteConfig.isNetworkAvailable
import ads_config.AdsRemoteConfig.showSwitchWebModes as isSwitchWebModes
import ads_config.AdsRemoteConfig.lifetimeDiscountText
import ads_config.AdsRemoteConfig.oneMonthDiscountText
import ads_config.AdsRemoteConfig.oneWeekDiscountText
import ads_config.AdsRemoteConfig.oneYearDiscountText
import ads_config.AdsRemoteConfig.sixMonthDiscountText
import ads_config.AdsRemoteConfig.threeMonthDiscountText
import ads_config.AdsRemoteConfig.toastForAds
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob.showInterstitialAdmobInAppA
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob.showInterstitialAdmobWithFinishA
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.romainpiel.shimmer.Shimmer
import androidx.core.content.ContextCompat
import kotlin.random.Random
import preferences.ViewFinder

/**
 * viewBinding is lateinit and assigned only in onCreate, so the timer callbacks and every method
 * that touches views rely on onCreate having run first.
 */
class InAppActivity3 : LocalizationActivity() {
    companion object {
        /**
         * Shared by all instances. The HomeActivity routes in routeByIntentExtras set it to true,
         * and nothing here sets it back to false.
         */
        var homeOpened  = false
        /**
         * Holds a value from pickRandomSlot, from 1 to 6. Because it lives in the companion, it
         * keeps its value across activity instances, and initRandomSlot relies on that when it
         * picks only once.
         */
        @JvmField var randomSlot = 1

    }

    @JvmField var pendingFlag = false
     lateinit var viewBinding: InAppBinding2
        /**
         * One Shimmer per activity instance. onCreate starts it on purchaseButton after the button
         * text is set.
         */
        var shimmer = Shimmer()
        /**
         * Trims a formatted price by dropping trailing zeros after a decimal point and then a
         * dangling point. "12.50" becomes "12.5", and "10.00" becomes "10." and then "10". Null or
         * empty input is returned unchanged.
         */
        fun removeTrailingZeros(tmpStr: String?): String? {
            var tmpStr = tmpStr
            if (tmpStr == null || tmpStr.length <= 0) {
                return tmpStr
            }
            // The dot check protects whole numbers. Without it, "100" would lose its zeros and
            // become "1". A string with no "." at all, such as "4,90", is returned unchanged.
            if (tmpStr.indexOf(".") >= 0) {
                tmpStr = tmpStr.replace("0*$".toRegex(), "") // replace last zeros
                tmpStr = tmpStr.replace("\\.$".toRegex(), "") // if the last digit is .
            }
            return tmpStr
        }
        /**
         * Back is routed only for the "scan_block" and from_no_ad entries. For any other extras
         * neither branch runs and super is not called, so the press is consumed and the screen
         * stays open. Mode "3" leaves with no ad, as mode "0" does.
         */
        override fun onBackPressed() {
            // The "from" extra is compared with ==, so a missing extra (null) fails this test and
            // falls through to the from_no_ad check.
            if (intent.getStringExtra("from") == "scan_block") {
                // When billingReady is true, no ad is considered and the user goes straight to
                // WhatScanBlockActivity. Only when it is false does the remote cancel-button mode
                // choose the ad behaviour.
                if (!BillingManager.billingReady) {
                    if (isInAppCancelButtonInterstitial == "1") {
                        // Mode "1" hands navigation to showInterstitialAdmobWithFinishA with the
                        // target class. This branch does not call finish itself.
                        showInterstitialAdmobWithFinishA(
                            this@InAppActivity3,
                            WhatScanBlockActivity::class.java
                        )
                    } else if (isInAppCancelButtonInterstitial == "2") {
                        if (AdManager.interstitialAd.isReady()) {
                            // Mode "2" with a loaded interstitial lets adManager show it, then
                            // start the target and finish. If SplashActivity.adManager is null,
                            // the safe call skips and nothing else runs in this branch.
                            SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                this,
                                WhatScanBlockActivity::class.java
                            )
                        } else {
                            // With no ad loaded, a load is requested and navigation happens at
                            // once without waiting for it.
                            SplashActivity.adManager?.loadInterstitial(this@InAppActivity3)
                            startActivity(
                                Intent(
                                    this@InAppActivity3,
                                    WhatScanBlockActivity::class.java
                                )
                            )
                            finish()
                        }
                    } else if (isInAppCancelButtonInterstitial == "3") {
                        startActivity(Intent(this@InAppActivity3, WhatScanBlockActivity::class.java))
                        finish()
                    } else if (isInAppCancelButtonInterstitial == "0") {
                        startActivity(Intent(this@InAppActivity3, WhatScanBlockActivity::class.java))
                        finish()
                    } else if (isInAppCancelButtonInterstitial == null) {
                        startActivity(Intent(this@InAppActivity3, WhatScanBlockActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this@InAppActivity3, WhatScanBlockActivity::class.java))
                        finish()
                    }
                } else {
                    startActivity(Intent(this@InAppActivity3, WhatScanBlockActivity::class.java))
                    finish()
                }
            } else if (intent.getBooleanExtra("from_no_ad", false)) {
                if (!BillingManager.billingReady) {
                    if (isInAppCancelButtonInterstitial == "1") {
                        // showInterstitialAdmobInAppA gets no target class, and this branch does
                        // not finish the activity itself.
                        showInterstitialAdmobInAppA(this@InAppActivity3)
                    } else if (isInAppCancelButtonInterstitial == "2") {
                        if (AdManager.interstitialAd.isReady()) {
                            SplashActivity.adManager?.showInterstitialThenFinish(this)
                        } else {
                            SplashActivity.adManager?.loadInterstitial(this@InAppActivity3)
                            finish()
                        }
                    } else if (isInAppCancelButtonInterstitial == "0") {
                        finish()
                    } else if (isInAppCancelButtonInterstitial == null) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            viewBinding = InAppBinding2.inflate(layoutInflater)
            setContentView(viewBinding.getRoot())

            // Setup is retried when the device is offline or the last remote config fetch did not
            // succeed. Both calls share one try, so an exception from fetchRemoteConfig skips
            // initBilling and is only printed.
            if (!isNetworkAvailable(this) || !adsFetchSucceeded) {
                try {
                    fetchRemoteConfig(this)
                    BillingManager.initBilling(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs on every create, whichever way the check above went.
            BillingManager.refreshPurchases()
            // prefs is created here before the !! dereference in the else branch below. Without
            // it, that branch would throw whenever prefs had not been set before.
            if (ViewFinder.prefs == null) {
                ViewFinder.prefs = getSharedPreferences(
                    this@InAppActivity3.packageName,
                    MODE_PRIVATE
                )
            }

            if (BillingManager.billingReady) {
                if (ViewFinder.prefs == null) {
                    ViewFinder.prefs = getSharedPreferences(
                        this@InAppActivity3.packageName,
                        MODE_PRIVATE
                    )
                }
            } else {
                // With billing not ready, the stored purchase flag is forced to false and written
                // at once through commit. With billing ready, the stored value is left as it is.
                ViewFinder.prefs!!.edit().putBoolean("isPurchase", false).commit()
            }

            // Cleared on every open of this screen, and cleared again in routeByIntentExtras and
            // showLaunchDialog.
            SplashActivity.cancelInAppDialog = false
            // Forces a left-to-right layout whatever locale LocalizationActivity has applied.
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR



            // The six discount labels and the button text come from remote config. They share one
            // try, so if any setText throws, the remaining labels and shimmer.start are skipped.
            try {
                viewBinding.oneWeekDiscount
                    .setText(oneWeekDiscountText)
                viewBinding.oneMonthDiscount
                    .setText(oneMonthDiscountText)
                viewBinding.threeMonthDiscount
                    .setText(threeMonthDiscountText)
                viewBinding.sixMonthDiscount
                    .setText(sixMonthDiscountText)
                viewBinding.oneYearDiscount
                    .setText(oneYearDiscountText)
                viewBinding.lifetimeDiscount
                    .setText(lifetimeDiscountText)
                viewBinding.purchaseButton
                    .setText(inAppPurchaseButtonText)

                shimmer.start(viewBinding.purchaseButton)
            } catch (ignored: java.lang.Exception) {
            }

            // Runs before the timers. The slot revealed below comes from a fresh pickRandomSlot
            // call, not from randomSlot.
            initRandomSlot()

            viewBinding.slotTwo.setOnClickListener(InAppActivity3ClickListener(this, 0))
            try {
                // A one-shot delay of about one second with an empty onTick. When it ends, the
                // result dialog is shown only if SplashActivity.purchaseCompleted is true at that
                // moment. A flag set after the timer fires is not picked up by this timer.
                object : CountDownTimer(1000, 100) {
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        if (SplashActivity.purchaseCompleted == true) showLaunchDialog()
                    }
                }.start()
                // The delayed reveal applies only when the cross option is on, billing is not
                // ready and interstitialTimerDone is false; otherwise the reveal is immediate.
                // Example: with inAppCountDownMilliSec at 3000, a slot appears about three seconds
                // after creation.
                if (isInAppCrossOnOff && !BillingManager.billingReady && SplashActivity.interstitialTimerDone == false) {
                    object : CountDownTimer(inAppCountDownMilliSec.toLong(), 100) {
                        override fun onTick(l: Long) {}
                        override fun onFinish() {
                            // Even results (2, 4, 6) reveal slotOne and odd ones (1, 3, 5) reveal
                            // slotTwo. Only an INVISIBLE slot is changed, so a chosen slot that is
                            // GONE or already VISIBLE stays as it is, and the other slot is not
                            // tried instead.
                            if (pickRandomSlot() % 2 == 0) {
                                if (
                                    viewBinding.slotOne.visibility == View.INVISIBLE
                                ) viewBinding.slotOne.visibility = View.VISIBLE
                            } else if (
                                viewBinding.slotTwo.visibility == View.INVISIBLE
                            ) viewBinding.slotTwo.visibility = View.VISIBLE
                        }
                    }.start()
                } else {
                    // Set back to false here, so a true value from SplashActivity affects only one
                    // open of this screen.
                    SplashActivity.interstitialTimerDone = false
                    if (pickRandomSlot() % 2 == 0) {
                        if (
                            viewBinding.slotOne.visibility == View.INVISIBLE
                        ) viewBinding.slotOne.visibility = View.VISIBLE
                    } else if (
                        viewBinding.slotTwo.visibility == View.INVISIBLE
                    ) viewBinding.slotTwo.visibility = View.VISIBLE
                }
            } catch (ignored: java.lang.Exception) {
            }

            try {
                // Each owned product id found in purchasedItems switches crownView and upgradeView
                // to the owned artwork and shows that plan's badge. Example: owning the oneweek
                // and lifetime ids shows oneWeekBadge and lifetimeBadge, and the backgrounds are
                // simply set twice. One try covers all six checks, so an exception stops the ones
                // after it.
                val purchasedPackages = SplashActivity.purchasedItems
                if (purchasedPackages.toList().contains(getString(R.string.oneweek))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.oneWeekBadge.visibility = View.VISIBLE
                }
                if (purchasedPackages.toList().contains(getString(R.string.onemonth))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.oneMonthBadge.visibility = View.VISIBLE
                }
                if (purchasedPackages.toList().contains(getString(R.string.fourmonths))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.fourMonthsBadge.visibility = View.VISIBLE
                }
                if (purchasedPackages.toList().contains(getString(R.string.sixmonths))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.sixMonthsBadge.visibility = View.VISIBLE
                }
                if (purchasedPackages.toList().contains(getString(R.string.oneyear))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.oneYearBadge.visibility = View.VISIBLE
                }
                if (purchasedPackages.toList().contains(getString(R.string.lifetime))) {
                    viewBinding.crownView.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.inapp_crown_after_3
                    )
                    viewBinding.upgradeView.background = ContextCompat.getDrawable(
                        this, R.drawable.permium_version_upgrade_inapp2
                    )
                    viewBinding.lifetimeBadge.visibility = View.VISIBLE
                }
            } catch (ignored: Exception) {
            }
            // Each price is read in its own try block. A null subscriptionOfferDetails (thrown by !!) or an
            // empty offer or phase list leaves only that label at its layout default and does not
            // affect the others. The first pricing phase of the first offer is what is shown.
            try {
                // Example: a formatted price of "$9.90" is shown as "$9.9", and "$10.00" as "$10".
                viewBinding.launchPrice
                    .setText(
                        removeTrailingZeros(
                            BillingManager.launchDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }

            try {
                viewBinding.subsPriceA
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsA.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceB
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsB.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceC
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsC.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceD
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsD.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            // This product and pendingDetails are priced through oneTimePurchaseOfferDetails rather than the
            // offer and phase lists.
            try {
                viewBinding.subsPriceE
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsE.oneTimePurchaseOfferDetails!!
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceF
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsF.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceG
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsG.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.subsPriceH
                    .setText(
                        removeTrailingZeros(
                            BillingManager.subsDetailsH.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }

            try {
                viewBinding.inAppPrice
                    .setText(
                        removeTrailingZeros(
                            BillingManager.inAppDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.weekSubPrice
                    .setText(
                        removeTrailingZeros(
                            BillingManager.weekSubDetails.subscriptionOfferDetails!!.get(0).pricingPhases.pricingPhaseList.get(0)
                                .formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            try {
                viewBinding.pendingPrice
                    .setText(
                        removeTrailingZeros(
                            BillingManager.pendingDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                        )
                    )
            } catch (ignored: Exception) {
            }
            // One dialog instance, created with 3, is shared by all seven plan listeners below.
            // oneWeekButton, oneMonthButton and fourMonthsButton pass 0; the two alternate
            // buttons, sixMonthsButton and purchaseButton pass 1.
            val purchaseDialog = PurchaseDialog(this@InAppActivity3, 3)
            viewBinding.oneWeekButton.setOnClickListener(
                OneWeekPurchaseListener
                    (this, purchaseDialog, 0)
            )
            viewBinding.oneMonthButton.setOnClickListener(
                OneMonthPurchaseListener
                    (this, purchaseDialog, 0)
            )
            viewBinding.fourMonthsButton.setOnClickListener(
                FourMonthPurchaseListener
                    (this, purchaseDialog, 0)
            )
            viewBinding.sixMonthsButton.setOnClickListener(
                InAppClickListener(
                    this, purchaseDialog
                    , 1
                )
            )
            viewBinding.oneWeekAltButton.setOnClickListener(
                OneWeekPurchaseListener
                    (this, purchaseDialog, 1)
            )
            viewBinding.oneMonthAltButton.setOnClickListener(
                OneMonthPurchaseListener
                    (this, purchaseDialog, 1)
            )
            // purchaseButton, which carries the shimmer and the remote button text, uses the
            // four-month listener.
            viewBinding.purchaseButton.setOnClickListener(
                FourMonthPurchaseListener
                    (this, purchaseDialog, 1)
            )
            // slotOne and slotTwo get the same listener class, with 1 and 0 respectively, so one
            // class handles whichever slot the timer reveals.
            viewBinding.slotOne.setOnClickListener(InAppActivity3ClickListener(this, 1))

            // Set last, so it is reached only when the setup above finishes without an uncaught
            // exception.
            MyCustomApplication.shownOnce = true
        }

        override fun onDestroy() {
            super.onDestroy()
            PurchaseDialog(this@InAppActivity3, 2).dismiss()
            PaymentResultDialog(this@InAppActivity3, 1).dismiss()
        }

        /**
         * Repeats onCreate's prefs rule each time the screen returns to the foreground, so the
         * stored purchase flag is reset to false again for as long as billing is not ready.
         */
        override fun onResume() {
            super.onResume()
            if (ViewFinder.prefs == null) {
                ViewFinder.prefs = getSharedPreferences(
                    this@InAppActivity3.packageName,
                    MODE_PRIVATE
                )
            }

            if (BillingManager.billingReady) {
                if (ViewFinder.prefs == null) ViewFinder.prefs = getSharedPreferences(
                    this@InAppActivity3.packageName,
                   MODE_PRIVATE
                )
            } else {
                ViewFinder.prefs!!.edit().putBoolean("isPurchase", false).commit()
            }

        }

        /**
         * After about 400 ms, shows a PurchaseDialog created with 2. Each call builds a new
         * dialog, so two calls show two dialogs.
         */
        fun showPlanDialogDelayed() {
            object : CountDownTimer(400, 100) {
                override fun onTick(l: Long) {}
                override fun onFinish() {
                    val dialog = PurchaseDialog(this@InAppActivity3, 2)
                    dialog.show()
                }
            }.start()
        }

        fun pickRandomSlot(): Int {
            val t = System.currentTimeMillis()
            // The seed comes only from the current time, low 32 bits and high 32 bits of the
            // millisecond clock, so two calls within the same millisecond pass identical seeds to
            // Random. Callers only test the result for evenness to choose between slotOne
            // and slotTwo.
            val randomSeeder = Random(t)
            // nextInt(1, 7) excludes its upper bound and yields 1 to 6. That is three even and
            // three odd values, so each slot has equal odds.
            val randomResult = randomSeeder.nextInt(1, 7)
            Log.d("result is", randomResult.toString())
            return randomResult
        }

        /**
         * Chooses randomSlot either on every create or only once, depending on the remote
         * displayPlanDialogEveryTime flag.
         */
        fun initRandomSlot() {

            if (Display_Plan_Dialog_Everytime) {
                randomSlot = pickRandomSlot()
            } else {
                Log.d("Number Generated", SplashActivity.inAppNumberSet.toString())
                // The first open picks a value and sets inAppNumberSet. Later opens keep that
                // randomSlot, because the companion value outlives this activity, until
                // SplashActivity.inAppNumberSet is cleared elsewhere.
                if (!SplashActivity.inAppNumberSet) {
                    randomSlot = pickRandomSlot()
                    Log.d("Number generated for inapp", randomSlot.toString())
                    SplashActivity.inAppNumberSet = true
                }
            }
        }

        /**
         * Chooses where to go when the user leaves the screen. The when checks run in order:
         * "scan_block", from_no_ad, "whatsapp", "whatsapppin", goHome, ImageSaver.openedFromApp,
         * then the fallback. Example: from = "whatsapp" together with from_no_ad = true takes the
         * from_no_ad branch. Any exception, such as the prefs!! in the fallback while prefs is
         * null, is swallowed and the screen stays open.
         */
        fun routeByIntentExtras() {
            try {
                // Extract the extras from the intent if present
                val isGoHome = intent.getBooleanExtra("goHome", false)
                val from = intent.getStringExtra("from")
                val isNoAd = intent.getBooleanExtra("from_no_ad", false)

                // === Optional debug toast ===
                if (toastForAds) {
                    Toast.makeText(
                        this,
                        "Packages " + SplashActivity.purchasedItems.toList().toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // === Flags & core state ===
                SplashActivity.cancelInAppDialog = false

                // === Main navigation branches ===
                when {
                    // -------- scan_block --------
                    from == "scan_block" -> {
                        if (!BillingManager.billingReady) {
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> showInterstitialAdmobWithFinishA(
                                    this,
                                    WhatScanBlockActivity::class.java
                                )

                                "2" -> {
                                    // no action for this mode
                                }

                                "3" -> {
                                    startActivity(Intent(this, WhatScanBlockActivity::class.java))
                                    finish()
                                }

                                "0" -> {
                                    startActivity(Intent(this, WhatScanBlockActivity::class.java))
                                    finish()
                                }

                                null -> {
                                    startActivity(Intent(this, WhatScanBlockActivity::class.java))
                                    finish()
                                }

                                else -> {
                                    startActivity(Intent(this, WhatScanBlockActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            startActivity(Intent(this, WhatScanBlockActivity::class.java))
                            finish()
                        }
                    }

                    // -------- from_no_ad --------
                    isNoAd -> {
                        if (!BillingManager.billingReady) {
                            // Here mode "3" has no case of its own and falls into else, so it
                            // finishes, as "3" navigates with no ad in the other branches.
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> showInterstitialAdmobInAppA(this)
                                "2" -> {
                                    // With an ad ready, adManager shows it and finishes; no new
                                    // screen is started, so the user returns to the one below.
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenFinish(this)
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        finish()
                                    }
                                }

                                "0" -> finish()
                                null -> finish()
                                else -> finish()
                            }
                        } else {
                            finish()
                        }
                    }

                    // -------- whatsapp --------
                    from == "whatsapp" -> {
                        // Uses the same mode table as onBackPressed's scan_block branch, with
                        // WhatScanActivity as the target. With no ad loaded, mode "2" still starts
                        // the target at once.
                        if (!BillingManager.billingReady) {
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> showInterstitialAdmobWithFinishA(
                                    this,
                                    WhatScanActivity::class.java
                                )

                                "2" -> {
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                            this,
                                            WhatScanActivity::class.java
                                        )
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        startActivity(Intent(this, WhatScanActivity::class.java))
                                        finish()
                                    }
                                }

                                "3" -> {
                                    startActivity(Intent(this, WhatScanActivity::class.java))
                                    finish()
                                }

                                "0" -> {
                                    startActivity(Intent(this, WhatScanActivity::class.java))
                                    finish()
                                }

                                null -> {
                                    startActivity(Intent(this, WhatScanActivity::class.java))
                                    finish()
                                }

                                else -> {
                                    startActivity(Intent(this, WhatScanActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            startActivity(Intent(this, WhatScanActivity::class.java))
                            finish()
                        }
                    }

                    // -------- whatsapppin --------
                    from == "whatsapppin" -> {
                        // Matches the "whatsapp" branch except that the target is
                        // WhatScanWithPinActivity.
                        if (!BillingManager.billingReady) {
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> showInterstitialAdmobWithFinishA(
                                    this,
                                    WhatScanWithPinActivity::class.java
                                )

                                "2" -> {
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                            this,
                                            WhatScanWithPinActivity::class.java
                                        )
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                                        finish()
                                    }
                                }

                                "3" -> {
                                    startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                                    finish()
                                }

                                "0" -> {
                                    startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                                    finish()
                                }

                                null -> {
                                    startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                                    finish()
                                }

                                else -> {
                                    startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            startActivity(Intent(this, WhatScanWithPinActivity::class.java))
                            finish()
                        }
                    }

                    // -------- goHome --------
                    isGoHome -> {
                        // In modes "1" and "2", homeOpened is set right after the ad helper call
                        // returns, so it can be true before HomeActivity has actually started.
                        if (!BillingManager.billingReady) {
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> {
                                    showInterstitialAdmobWithFinishA(this, HomeActivity::class.java)
                                    homeOpened = true
                                }

                                "2" -> {
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(
                                            this,
                                            HomeActivity::class.java
                                        )
                                        homeOpened = true
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        startActivity(Intent(this, HomeActivity::class.java))
                                        homeOpened = true
                                        finish()
                                    }
                                }

                                "3" -> {
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }

                                "0" -> {
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }

                                null -> {
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }

                                else -> {
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                            homeOpened = true
                        }
                    }

                    // -------- ImageSaver --------
                    ImageSaver.openedFromApp -> {
                        // Reached when no earlier extra matched but ImageSaver.openedFromApp is
                        // true. Every no-ad path just finishes and returns to the screen below in
                        // the back stack.
                        if (!BillingManager.billingReady) {
                            when (isInAppCancelButtonInterstitial) {
                                "1" -> showInterstitialAdmobInAppA(this)
                                "2" -> {
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenFinish(this)
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        finish()
                                    }
                                }

                                "3" -> {
                                    finish()
                                }

                                "0" -> finish()
                                null -> finish()
                                else -> finish()
                            }
                        } else {
                            finish()
                        }
                    }

                    // -------- first time launch else --------
                    else -> {
                        // Every path in the fallback ends at HomeActivity. The first-launch
                        // preference reads as true when absent, so a fresh install takes the
                        // ad-mode branch. Once it is false, or once billing is ready, the user
                        // goes home with no ad.
                        if (ViewFinder.prefs!!.getBoolean("IS_FIRST_TIME_LAUNCH", true)
                        ) {
                            when (isSwitchWebModes) {
                                else -> {}
                            }
                            if (!BillingManager.billingReady) {
                                if(isInAppCancelButtonInterstitial=="1"){
                                    showInterstitialAdmobWithFinishA(
                                        this,
                                        HomeActivity::class.java
                                    )
                                    homeOpened = true

                                }
                                else if(isInAppCancelButtonInterstitial=="2"){
                                    if (AdManager.interstitialAd.isReady) {
                                        SplashActivity.adManager?.showInterstitialThenStartAndFinish(this, HomeActivity::class.java)
                                        homeOpened = true
                                    } else {
                                        SplashActivity.adManager?.loadInterstitial(this)
                                        startActivity(Intent(this, HomeActivity::class.java))
                                        homeOpened = true
                                        finish()
                                    }
                                }
                                else if(isInAppCancelButtonInterstitial=="3"){
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }
                                else if(isInAppCancelButtonInterstitial=="0"){
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }
                                else if(isInAppCancelButtonInterstitial==null){
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }
                                else{
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    homeOpened = true
                                    finish()
                                }
                            }
                            else{
                                startActivity(Intent(this, HomeActivity::class.java))
                                homeOpened = true
                                finish()
                            }
                        } else {
                            startActivity(Intent(this, HomeActivity::class.java))
                            homeOpened = true
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shows the payment result dialog created with 1, then clears purchaseCompleted. Clearing
         * it stops the one-second timer in onCreate from showing the dialog again on the next
         * open; cancelInAppDialog is cleared as well.
         */
        fun showLaunchDialog() {

            PaymentResultDialog(
                this, 1
            ).show()
            SplashActivity.purchaseCompleted = false
            SplashActivity.cancelInAppDialog = false
        }
    }
