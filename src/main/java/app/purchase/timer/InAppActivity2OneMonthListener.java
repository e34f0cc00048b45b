/*
 * Handles a tap on one of InAppActivity2's plan buttons, with the mode fixed at construction
 * choosing the plan. Each branch runs the same chain of checks: network reachable and
 * AdsRemoteConfig.adsFetchSucceeded true, then a connected BillingManager with the plan's details
 * field non-null, then a lookup of the plan's string in SplashActivity.purchasedItems. The waiting
 * dialog is locked open, the activity's isAdShown set and a plan-specific countdown started only
 * if every check passes and the plan is not owned. Each failing check shows a toast instead.
 */
package app.purchase.timer;

import android.view.View;
import android.widget.Toast;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.PurchaseDialog;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import kotlin.collections.CollectionsKt;

/**
 * Click handler for the purchase buttons of {@link InAppActivity2}.
 * Mode 0 handles the one-month plan, any other mode the lifetime plan.
 */
public final class InAppActivity2OneMonthListener implements View.OnClickListener {
    /**
     * Only compared against 0: any other value, for example 1 or -1, runs the lifetime branch.
     */
    public final int mode;
    public final InAppActivity2 activity;
    /**
     * Waiting dialog, shared by both branches, that is shown and then handed to the countdown.
     */
    public final PurchaseDialog dialog;

    public InAppActivity2OneMonthListener(final InAppActivity2 activity, final PurchaseDialog dialog, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final InAppActivity2 activity = this.activity;
                final PurchaseDialog inApp_dialog_waiting = this.dialog;
                final int default_CODE = InAppActivity2.DEFAULT_CODE;
                // These null checks sit before the try block, so a null activity or dialog makes
                // checkNotNullParameter throw out of onClick rather than being caught below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inApp_dialog_waiting, "$inApp_dialog_waiting");
                // Any exception from the checks, toasts or countdown start is caught and
                // discarded, leaving the tap with no further effect.
                try {
                    // Both must hold: with the network up but adsFetchSucceeded false, the tap
                    // still ends in the inapp_newtwor_unavail toast.
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                            // Ownership is matched by the text of R.string.onemonth, so only
                            // entries the purchased list holds under that exact string count.
                            if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.onemonth))) {
                                // A duration of 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(activity, activity.getString(R.string.inapp_fourweek_already), 0).show();
                            }
                            else {
                                // Made non-cancelable before show() so a back press cannot close
                                // the dialog once it is up.
                                inApp_dialog_waiting.setCancelable(false);
                                inApp_dialog_waiting.show();
                                activity.isAdShown = true;
                                final MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                // The countdown gets the activity, the dialog and the duration in
                                // milliseconds read from AdsRemoteConfig at tap time.
                                new OneMonthTimer3(activity, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                final MyCustomApplication.AppState appState2 = MyCustomApplication.appState;
                            }
                        }
                        else {
                            Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), 0).show();
                        }
                    }
                    else {
                        Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), 0).show();
                    }
                }
                catch (Exception ex) {}
                // Without this return, control would fall through into the default branch and run
                // the lifetime checks too.
                return;

            // Same chain as case 0 but gated on subsDetailsE, matched against R.string.lifetime
            // and ending in LifetimeTimer2.
            default:
                final InAppActivity2 activity2 = this.activity;
                final PurchaseDialog inApp_dialog_waiting2 = this.dialog;
                final int default_CODE2 = InAppActivity2.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inApp_dialog_waiting2, "$inApp_dialog_waiting");
                try {
                    if (AdsRemoteConfig.isNetworkAvailable(activity2) && AdsRemoteConfig.adsFetchSucceeded) {
                        if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                            // This lifetime branch checks the purchased list against R.string.lifetime;
                            // it has no billingReady shortcut to another screen.
                            if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity2.getString(R.string.lifetime))) {
                                Toast.makeText(activity2, activity2.getString(R.string.inapp_lifetime_already), 0).show();
                            }
                            else {
                                inApp_dialog_waiting2.setCancelable(false);
                                inApp_dialog_waiting2.show();
                                activity2.isAdShown = true;
                                final MyCustomApplication.AppState appState3 = MyCustomApplication.appState;
                                new LifetimeTimer2(activity2, inApp_dialog_waiting2, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                final MyCustomApplication.AppState appState4 = MyCustomApplication.appState;
                            }
                        }
                        else {
                            // Reached when billing is disconnected or subsDetailsE is still null.
                            Toast.makeText(activity2, activity2.getString(R.string.inapp_unable_to_fetch), 0).show();
                        }
                    }
                    else {
                        Toast.makeText(activity2, activity2.getString(R.string.inapp_newtwor_unavail), 0).show();
                    }
                }
                catch (Exception ex2) {}
        }
    }
}
