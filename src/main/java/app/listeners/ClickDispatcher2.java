/*
 * Routes taps from several screens to one of six actions, chosen by an integer code. The actions
 * are: forward a history row position, start a plan-purchase countdown from two dialogs or two
 * in-app screens, or gate entry to the scan screen from a fragment. The constructor captures an
 * owner object and an extra value, and each handler casts them back to the types its code expects,
 * so the code and the pair must agree. The purchase handlers share one sequence: check network and
 * remote-config fetch, check the billing connection and the plan's detail object, refuse a plan
 * already in SplashActivity.purchasedItems, then show a non-cancelable waiting dialog, raise a
 * flag on the owner and start a countdown timer. Most of the state they read or write is static on
 * AdsRemoteConfig, BillingManager, SplashActivity and ScanFragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.ProDialog2;
import app.promo.PurchaseDialog;
import app.promo.WhatsWebProDialog;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

/**
 * Click listener shared by several screens; {@code type} selects which action runs,
 * {@code target} is the owning object and {@code extra} the captured value.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the handler in onClick: 0 history row, 1 ProDialog2 upgrade, 2 WhatsWebProDialog
     * purchase, 3 InAppActivity six-month plan, 4 InAppActivity2 six-month plan; every other
     * value, negatives included, runs the scan-screen flow.
     */
    public final int type;
    /**
     * Owner object cast by the chosen handler: QrHistoryAdapter2, ProDialog2, WhatsWebProDialog,
     * InAppActivity, InAppActivity2 or TalreNixFragment for types 0 to 4 and the default; a
     * mismatched object throws ClassCastException when the view is tapped.
     */
    public final Object target;
    /**
     * Second value, cast per type: a HistoryViewHolder for 0, the waiting PurchaseDialog for 1 to
     * 4, and a Kotlin Ref.ObjectRef holding the coin SharedPreferences for the default.
     */
    public final Object extra;

    /**
     * Arguments arrive in target, extra, type order, unlike the field order; nothing is checked
     * here, so a wrong pairing only fails at click time.
     */
    public ClickDispatcher2(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Each handler receives the tapped view but none reads it; everything it needs comes from
        // target and extra.
        switch (type) {
            case 0: onHistoryItemClick(v); break;
            case 1: onProDialogUpgrade(v); break;
            case 2: onWhatsWebDialogPurchase(v); break;
            case 3: onInAppSixMonthsClick(v); break;
            case 4: onInApp2SixMonthsClick(v); break;
            default: openWhatScan(v); break;
        }
    }



    /**
     * Forwards the tapped row's position to the adapter's item listener.
     */
    private void onHistoryItemClick(View v) {
        QrHistoryAdapter2 qrHistoryAdapter = (QrHistoryAdapter2) this.target;
        QrHistoryAdapter2.HistoryViewHolder holder = (QrHistoryAdapter2.HistoryViewHolder) this.extra;
        // The listener is read from the adapter on every click, not captured at construction, so
        // one assigned after this dispatcher was built still receives the tap.
        QrHistoryAdapter2.OnHistoryItemListener onHistoryItemListener = qrHistoryAdapter.mClickListner;
        // There is no try here, so a null mClickListner or holder throws out of onClick. The
        // position passed is the holder's current adapter position.
        onHistoryItemListener.onItemClick(holder.getPosition());
    }



    /**
     * The casts sit outside any try, so a wrong target or extra throws out of onClick instead of
     * being swallowed by the purchase routine's catch.
     */
    private void onProDialogUpgrade(View v) {
        ProDialog2 proDialog = (ProDialog2) this.target;
        PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) this.extra;
        initialUpgradeNow(proDialog, inApp_dialog_waiting, v);
    }

    /**
     * Chooses the plan from AdsRemoteConfig.targetInapp: 1 one week with launchDetails, 2 one
     * month with subsDetailsA, 3 four months with subsDetailsB, 4 six months with subsDetailsC, 5
     * one year with subsDetailsD, 6 lifetime with subsDetailsE. Any other value matches no branch
     * and the tap does nothing. Each branch stops at the first failing check and shows that
     * check's toast, so a tap yields at most one message or one countdown.
     */
    private static void initialUpgradeNow(app.promo.ProDialog2 proDialog, app.promo.PurchaseDialog inApp_dialog_waiting, android.view.View view) {
        // Any exception thrown inside, for example from a null context, is swallowed, leaving the
        // tap with no visible effect.
        try {
            if (ads_config.AdsRemoteConfig.targetInapp == 1) {
                // Network availability and a successful remote-config fetch are both required
                // before billing state is consulted; the 0 passed to makeText is
                // Toast.LENGTH_SHORT.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.launchDetails == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.oneweek))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_oneweek_already), 0).show();
                } else {
                    // Cancelability is turned off before show so the waiting dialog cannot be
                    // dismissed while the countdown runs; the timer receives both dialogs and the
                    // remotely configured length in milliseconds.
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    // cancelAllowed on the owning dialog is raised before the timer is started;
                    // every plan branch below repeats the same flag and order.
                    proDialog.cancelAllowed = true;
                    new app.promo.OneWeekTimer2(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInapp == 2) {
                // Branch 2: the one-month plan, keyed by the onemonth identifier, gated on
                // subsDetailsA and timed by OneMonthTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsA == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.onemonth))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_fourweek_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    proDialog.cancelAllowed = true;
                    new app.promo.OneMonthTimer(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInapp == 3) {
                // Branch 3: the four-month plan, gated on subsDetailsB and the fourmonths
                // identifier, timed by FourMonthsPromoTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsB == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.fourmonths))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_threemonth_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    proDialog.cancelAllowed = true;
                    new app.promo.FourMonthsPromoTimer(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInapp == 4) {
                // Branch 4: the six-month plan, gated on subsDetailsC and the sixmonths
                // identifier, timed by SixMonthsPromoTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsC == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.sixmonths))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_sixmonth_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    proDialog.cancelAllowed = true;
                    new app.promo.SixMonthsPromoTimer(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInapp == 5) {
                // Branch 5: the one-year plan, gated on subsDetailsD and the oneyear identifier,
                // timed by OneYearPromoTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsD == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.oneyear))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_oneyear_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    proDialog.cancelAllowed = true;
                    new app.promo.OneYearPromoTimer(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInapp == 6) {
                // Branch 6: the lifetime plan, gated on subsDetailsE and the lifetime identifier,
                // timed by LifetimePromoTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(proDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsE == null) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(proDialog.getContext().getString(com.miravel.pdf.maker.R.string.lifetime))) {
                    android.widget.Toast.makeText(proDialog.getContext(), proDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_lifetime_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    proDialog.cancelAllowed = true;
                    new app.promo.LifetimePromoTimer(proDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * Same unpacking as the upgrade handler, for the WhatsWebProDialog owner; these casts also sit
     * outside the routine's try.
     */
    private void onWhatsWebDialogPurchase(View v) {
        WhatsWebProDialog whatsWebDialog = (WhatsWebProDialog) this.target;
        PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) this.extra;
        purchaseNow(whatsWebDialog, inApp_dialog_waiting, v);
    }

    /**
     * Mirrors initialUpgradeNow but reads AdsRemoteConfig.targetInappWhatsWeb, so this dialog's
     * plan is configured separately from ProDialog2's. It sets cancelLocked instead of
     * cancelAllowed and starts its own timer classes. Values 1 to 6 map to one week, one month,
     * four months, six months, one year and lifetime, using the same billing detail objects; any
     * other value does nothing.
     */
    private static void purchaseNow(app.promo.WhatsWebProDialog whatsWebDialog, app.promo.PurchaseDialog inApp_dialog_waiting, android.view.View view) {
        try {
            if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 1) {
                // Offline, or an unfinished remote fetch, ends the tap here before any billing
                // state is read.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.launchDetails == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.oneweek))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_oneweek_already), 0).show();
                } else {
                    // The waiting dialog is locked and shown, then cancelLocked is raised on the
                    // owning dialog, and only then does OneWeekDelayTimer start.
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.OneWeekDelayTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 2) {
                // Branch 2: one month against subsDetailsA and the onemonth identifier, timed by
                // OneMonthDelayTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsA == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.onemonth))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_fourweek_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.OneMonthDelayTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 3) {
                // Branch 3: four months against subsDetailsB and the fourmonths identifier, timed
                // by FourMonthsTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsB == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.fourmonths))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_threemonth_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.FourMonthsTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 4) {
                // Branch 4: six months against subsDetailsC and the sixmonths identifier, timed by
                // SixMonthsTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsC == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.sixmonths))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_sixmonth_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.SixMonthsTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 5) {
                // Branch 5: one year against subsDetailsD and the oneyear identifier, timed by
                // OneYearTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsD == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.oneyear))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_oneyear_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.OneYearTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            } else if (ads_config.AdsRemoteConfig.targetInappWhatsWeb == 6) {
                // Branch 6: lifetime against subsDetailsE and the lifetime identifier, timed by
                // LifetimeTimer.
                if (!ads_config.AdsRemoteConfig.isNetworkAvailable(whatsWebDialog.getContext()) || !ads_config.AdsRemoteConfig.adsFetchSucceeded) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_newtwor_unavail), 0).show();
                } else if (!ads_config.BillingManager.connected || ads_config.BillingManager.subsDetailsE == null) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_unable_to_fetch), 0).show();
                } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.lifetime))) {
                    android.widget.Toast.makeText(whatsWebDialog.getContext(), whatsWebDialog.getContext().getString(com.miravel.pdf.maker.R.string.inapp_lifetime_already), 0).show();
                } else {
                    inApp_dialog_waiting.setCancelable(false);
                    inApp_dialog_waiting.show();
                    whatsWebDialog.cancelLocked = true;
                    new app.promo.LifetimeTimer(whatsWebDialog, inApp_dialog_waiting, ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                }
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * Always offers the six-month plan, whatever targetInapp holds. It runs the same checks
     * against subsDetailsC and the sixmonths identifier, then shows a locked waiting dialog and
     * starts SixMonthsDelayTimer. The casts come before the try, so only failures after them are
     * swallowed.
     */
    private void onInAppSixMonthsClick(View v) {
        InAppActivity inAppActivity = (InAppActivity) this.target;
        PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) this.extra;
        try {
            // The activity itself serves as the context for the network check, the string lookups
            // and the toasts.
            if (!AdsRemoteConfig.isNetworkAvailable(inAppActivity) || !AdsRemoteConfig.adsFetchSucceeded) {
                android.widget.Toast.makeText(inAppActivity, inAppActivity.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
            } else if (!BillingManager.connected || BillingManager.subsDetailsC == null) {
                android.widget.Toast.makeText(inAppActivity, inAppActivity.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
            } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(inAppActivity.getString(R.string.sixmonths))) {
                android.widget.Toast.makeText(inAppActivity, inAppActivity.getString(R.string.inapp_sixmonth_already), Toast.LENGTH_SHORT).show();
            } else {
                inApp_dialog_waiting.setCancelable(false);
                inApp_dialog_waiting.show();
                // pendingCancelable is set before the countdown timer starts.
                inAppActivity.pendingCancelable = true;
                new app.purchase.timer.SixMonthsDelayTimer(inAppActivity, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * Same six-month flow for InAppActivity2; it differs only in the flag it raises, isAdShown,
     * and in starting SixMonthsTimer from the purchase timer package.
     */
    private void onInApp2SixMonthsClick(View v) {
        InAppActivity2 inAppActivity2 = (InAppActivity2) this.target;
        PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) this.extra;
        try {
            if (!AdsRemoteConfig.isNetworkAvailable(inAppActivity2) || !AdsRemoteConfig.adsFetchSucceeded) {
                android.widget.Toast.makeText(inAppActivity2, inAppActivity2.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
            } else if (!BillingManager.connected || BillingManager.subsDetailsC == null) {
                android.widget.Toast.makeText(inAppActivity2, inAppActivity2.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
            } else if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(inAppActivity2.getString(R.string.sixmonths))) {
                android.widget.Toast.makeText(inAppActivity2, inAppActivity2.getString(R.string.inapp_sixmonth_already), Toast.LENGTH_SHORT).show();
            } else {
                inApp_dialog_waiting.setCancelable(false);
                inApp_dialog_waiting.show();
                // isAdShown is raised before the countdown starts, matching the order the other
                // handlers use for their owner's flag.
                inAppActivity2.isAdShown = true;
                new app.purchase.timer.SixMonthsTimer(inAppActivity2, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * Gates entry to the scan screen. It first records that the app is past its first open, then
     * branches on the fragment's ready flag and SplashActivity.dataFetched. When both are true it
     * continues to the scan screen, a coin deduction and an occasional interstitial; when the
     * fragment is ready without data it shows a progress indicator; the other combinations only
     * show a connectivity toast.
     */
    private void openWhatScan(View v) {
        final TalreNixFragment talreNixFragment = (TalreNixFragment) this.target;
        // The Ref.ObjectRef is read through its element at click time, so it yields whatever coin
        // SharedPreferences the fragment stored there, even if stored after this dispatcher was
        // built.
        kotlin.jvm.internal.Ref.ObjectRef sharedPrefCoin = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
        try {
            // The first-open preference is opened through getActivity and the counter preference
            // through getContext; each is null-checked before use.
            Context context = talreNixFragment.getActivity();
            SharedPreferences sharedPreferences = null;
            // "First Open" is written false on every click, before any connectivity check, so even
            // an offline tap clears it. SplashActivity.isFirstOpen keeps the in-memory copy in step.
            SharedPreferences sharedPreferences_First_start = context != null ? context.getSharedPreferences("First Open", 0) : null;
            // Each step of the edit chain is null-checked; when no preference file is available
            // nothing is written, but the static flag below is still cleared.
            if (sharedPreferences_First_start != null) {
                SharedPreferences.Editor editor = sharedPreferences_First_start.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("First Open",  false);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
            }

            SplashActivity.isFirstOpen = false;
            // The counter comes from the fragment's own prefsName file, opened with mode 0, which
            // is Context.MODE_PRIVATE.
            Context context2 = talreNixFragment.getContext();
            if (context2 != null) {
                sharedPreferences = context2.getSharedPreferences(talreNixFragment.prefsName, 0);
            }
            // When the whatscanCounter key is absent, AdsRemoteConfig.whatsScanBlockCounter is
            // returned as the default.
            Integer whatscanCounter = sharedPreferences != null ? sharedPreferences.getInt("whatscanCounter", AdsRemoteConfig.whatsScanBlockCounter) : null;
            int intValue = whatscanCounter.intValue();
            // Only this branch can start WhatScanActivity; the branches after it cover the
            // remaining combinations of ready and dataFetched.
            if (talreNixFragment.ready && SplashActivity.dataFetched) {
                // With billingReady true the scan screen opens at once, with no coin cost and no
                // interstitial.
                if (BillingManager.billingReady) {
                    talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                } else if (!"0".equals(ScanFragment.coinCount)) {
                    // the coin cost is taken only once per session
                    if (!SplashActivity.coinsDeducted) {
                        // The flag is raised before the new total is computed and saved, and
                        // nothing in this method clears it.
                        SplashActivity.coinsDeducted = true;
                        // Each deduction costs five coins: a stored count of "12" becomes 7, which
                        // is written to the "Total Coins" preference and then to
                        // ScanFragment.coinCount. A non-numeric count throws
                        // NumberFormatException, which the outer catch swallows.
                        int remainingCoins = Integer.parseInt(ScanFragment.coinCount) - 5;
                        SharedPreferences coinPrefs = (SharedPreferences) sharedPrefCoin.element;
                        if (coinPrefs != null) {
                            SharedPreferences.Editor coinEditor = coinPrefs.edit();
                            if (coinEditor != null) {
                                SharedPreferences.Editor updatedCoinEditor = coinEditor.putString("Total Coins", String.valueOf(remainingCoins));
                                if (updatedCoinEditor != null) {
                                    updatedCoinEditor.apply();
                                }
                            }
                        }
                        String newCoins = String.valueOf(remainingCoins);
                        ScanFragment.coinCount = newCoins;
                    }

                    // Every entry past the coin check increments the shared whatScanBackFlag. An
                    // interstitial is tried only when that count is a multiple of
                    // whatScanEnterCounter, so with a counter of 3 the third, sixth and ninth
                    // entries qualify. A counter of 0 makes the modulo throw ArithmeticException,
                    // and the tap ends in the catch.
                    int enterCount = ++AdsRemoteConfig.whatScanBackFlag;
                    if (!BillingManager.billingReady && enterCount % AdsRemoteConfig.whatScanEnterCounter == 0) {
                        // The remotely configured id picks the path: "1" hands off to
                        // InterstitialAdmob, "2" uses the shared AdManager, and "0", "3" or any
                        // other value opens the scan screen directly.
                        if (AdsRemoteConfig.whatScanEnterInterstitialId.equals("1")) {
                            androidx.fragment.app.FragmentActivity activity = talreNixFragment.requireActivity();
                            // This branch itself starts no activity; it passes the hosting
                            // activity and WhatScanActivity.class to the interstitial helper.
                            InterstitialAdmob.showInterstitialAdmobFragmentA(activity, WhatScanActivity.class);
                        } else if (!AdsRemoteConfig.whatScanEnterInterstitialId.equals("2")) {
                            if (!AdsRemoteConfig.whatScanEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.whatScanEnterInterstitialId.equals("0")) {
                                    talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                                } else if (AdsRemoteConfig.whatScanEnterInterstitialId.equals(null)) {
                                    talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                                } else {
                                    talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                                }
                            } else {
                                talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                            }
                        } else if (AdManager.interstitialAd.isReady()) {
                            // When the shared interstitial reports ready, navigation is handed to
                            // showInterstitialThenStartFragmentActivity with the scan activity
                            // class.
                            AdManager adManager = SplashActivity.adManager;
                            adManager.showInterstitialThenStartFragmentActivity(talreNixFragment.requireActivity(), WhatScanActivity.class);
                        } else {
                            // When no ad is ready, a load is requested if the manager exists, and
                            // the scan screen opens immediately instead of waiting for it.
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                adManager2.loadInterstitial((AppCompatActivity) talreNixFragment.requireActivity());
                            }
                            talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                        }
                    } else {
                        // Entries whose count is not a multiple of the counter go straight to the
                        // scan screen.
                        talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), WhatScanActivity.class));
                    }
                } else {
                    // A coin count of exactly "0" lands here: a long toast, then
                    // WhatScanBlockActivity instead of the scan screen.
                    android.widget.Toast.makeText(talreNixFragment.getActivity(), talreNixFragment.getString(R.string.watch_ad), Toast.LENGTH_LONG).show();
                    talreNixFragment.startActivity(new Intent(talreNixFragment.getActivity(), WhatScanBlockActivity.class));
                }
            } else if (!talreNixFragment.ready && !SplashActivity.dataFetched) {
                // Neither flag is set: the fragment is not ready and data was never fetched, so
                // the user is asked to connect.
                androidx.fragment.app.FragmentActivity activity = talreNixFragment.getActivity();
                android.widget.Toast.makeText(activity, "Please connect to the internet to continue fetching data", Toast.LENGTH_LONG).show();
            } else if (!talreNixFragment.ready && SplashActivity.dataFetched) {
                // Data is fetched but the fragment is not ready; a different connectivity message
                // is shown.
                androidx.fragment.app.FragmentActivity activity2 = talreNixFragment.getActivity();
                android.widget.Toast.makeText(activity2, "Please connect to the internet to continue", Toast.LENGTH_LONG).show();
            } else if (!SplashActivity.dataFetched) {
                // Reached when the fragment is ready but data is still missing. With no HUD
                // instance the tap returns silently; otherwise a cancellable spinning indicator
                // with a 0.5 dim is shown.
                com.kaopiz.kprogresshud.KProgressHUD progressHud = talreNixFragment.progressHud;
                if (progressHud == null) {
                    return;
                }
                progressHud.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
                progressHud.setLabel("Please wait");
                progressHud.setDetailsLabel("Downloading data");
                progressHud.setCancellable(true);
                progressHud.setAnimationSpeed(2);
                progressHud.setDimAmount(0.5f);
                progressHud.show();
            } else if (!talreNixFragment.ready) {
                androidx.fragment.app.FragmentActivity activity3 = talreNixFragment.getActivity();
                android.widget.Toast.makeText(activity3, "Please connect to the internet to continue to next screen", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }



}
