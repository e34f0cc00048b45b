/*
 * Handles a tap on one of InAppActivity4's plan buttons: mode 0 sells the one-week product, any
 * other mode the one-year product. A tap proceeds only if the network is reachable,
 * AdsRemoteConfig.adsFetchSucceeded is true and BillingManager is connected with the branch's
 * details field set. That field is launchDetails for one week and subsDetailsD for one year;
 * otherwise a toast reports which check failed. If the plan is not in
 * SplashActivity.purchasedItems, the shared waiting dialog is shown, adShown is set on the
 * activity and OneWeekDelayTimer or OneYearCountdown starts.
 */
package app.purchase.timer;

import android.view.View;
import android.widget.Toast;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.PurchaseDialog;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import kotlin.collections.CollectionsKt;

/**
 * Click handler for the purchase buttons of {@link InAppActivity4}.
 * Mode 0 handles the one-week plan, any other mode the one-year plan.
 */
public final class InAppActivity4OneWeekListener implements View.OnClickListener {
    /**
     * Tested only against 0; for instance, 1 and 7 both select the one-year branch.
     */
    public final int mode;
    public final InAppActivity4 activity;
    /**
     * The one dialog instance that both branches show and pass on to their countdown.
     */
    public final PurchaseDialog dialog;

    /**
     * No checks here; null arguments are only detected when onClick runs.
     */
    public InAppActivity4OneWeekListener(final InAppActivity4 activity, final PurchaseDialog dialog, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final InAppActivity4 activity = this.activity;
                final PurchaseDialog inApp_dialog_waiting = this.dialog;
                final int default_INDEX = InAppActivity4.DEFAULT_INDEX;
                // Placed before the try block, so a failure here is not swallowed by the catch
                // that follows.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inApp_dialog_waiting, "$inApp_dialog_waiting");
                // Any exception inside is caught with no toast or log, so the tap just stops at
                // that point.
                try {
                    // Network reachability alone is not enough: online with adsFetchSucceeded
                    // false still yields inapp_newtwor_unavail.
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        // launchDetails is the field the one-week branch needs; a disconnected
                        // client or a null value gives inapp_unable_to_fetch.
                        if (BillingManager.connected && BillingManager.launchDetails != null) {
                            // Ownership is matched by the text of R.string.oneweek, so only
                            // entries the purchased list holds under that exact string count.
                            if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneweek))) {
                                Toast.makeText(activity, activity.getString(R.string.inapp_oneweek_already), 0).show();
                            }
                            else {
                                // The dialog is made non-cancelable and shown, and
                                // adShown is set, before the countdown starts with the
                                // remote-config duration.
                                inApp_dialog_waiting.setCancelable(false);
                                inApp_dialog_waiting.show();
                                activity.adShown = true;
                                final MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                // Duration is AdsRemoteConfig.inAppDialogCountDownMilliSec as it
                                // stands at tap time.
                                new OneWeekDelayTimer(activity, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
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
                // Required: a missing return would let a one-week tap fall through and run the
                // one-year branch too.
                return;

            // Same sequence as case 0, gated on subsDetailsD and matched against R.string.oneyear.
            default:
                final InAppActivity4 activity2 = this.activity;
                final PurchaseDialog inApp_dialog_waiting2 = this.dialog;
                final int default_INDEX2 = InAppActivity4.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inApp_dialog_waiting2, "$inApp_dialog_waiting");
                try {
                    if (AdsRemoteConfig.isNetworkAvailable(activity2) && AdsRemoteConfig.adsFetchSucceeded) {
                        if (BillingManager.connected && BillingManager.subsDetailsD != null) {
                            // Both branches here check the purchased list before opening the dialog. An
                            // owned plan only produces a toast.
                            if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity2.getString(R.string.oneyear))) {
                                Toast.makeText(activity2, activity2.getString(R.string.inapp_oneyear_already), 0).show();
                            }
                            else {
                                // Made non-cancelable before show() so a back press cannot close
                                // it after it appears.
                                inApp_dialog_waiting2.setCancelable(false);
                                inApp_dialog_waiting2.show();
                                activity2.adShown = true;
                                final MyCustomApplication.AppState appState3 = MyCustomApplication.appState;
                                new OneYearCountdown(activity2, inApp_dialog_waiting2, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                final MyCustomApplication.AppState appState4 = MyCustomApplication.appState;
                            }
                        }
                        else {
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
