/*
 * Handles taps on the one-month and lifetime purchase options of InAppActivity, with kind 0
 * selecting one month and every other kind selecting lifetime. A tap must pass the network and
 * remote config check, then the billing connection and product details check, then a check that
 * the item is not already in SplashActivity.purchasedItems. On success, the shared waiting dialog
 * is made non-cancelable and shown, pendingCancelable is set on the activity and a countdown timer
 * is started. The timer's length comes from AdsRemoteConfig.inAppDialogCountDownMilliSec. Each
 * failed check ends with a short toast naming the reason.
 */
package app.purchase.timer;

import android.view.View;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.PurchaseDialog;

public final class MonthLifetimePurchaseListener implements View.OnClickListener {
    public final InAppActivity activity;
    public final PurchaseDialog waitingDialog;
    /**
     * 0 routes to the one-month flow, and every other value, for example 1 or -1, routes to the
     * lifetime flow.
     */
    public final int kind;

    public MonthLifetimePurchaseListener(InAppActivity activity, PurchaseDialog waitingDialog, int kind) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int marker = InAppActivity.classMarker;
                InAppActivity activity = this.activity;
                PurchaseDialog dialog = this.waitingDialog;
                // These checks sit outside the try block, so a null activity or dialog throws to
                // the caller instead of being silently caught.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$inApp_dialog_waiting");
                try {
                    // No network or a failed remote config fetch gives the inapp_newtwor_unavail
                    // toast before any billing field is read.
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        // The one-month flow requires a connected BillingManager and a non-null
                        // subsDetailsA; otherwise the inapp_unable_to_fetch toast is shown.
                        if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                            // The ownership test compares the exact R.string.onemonth text against
                            // a list copy of purchasedItems. When found, the
                            // inapp_fourweek_already toast is shown and no timer starts.
                            boolean bl = kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.onemonth));
                            if (bl) {
                                Toast.makeText(activity, activity.getString(R.string.inapp_fourweek_already), Toast.LENGTH_SHORT).show();
                            } else {
                                // The dialog cannot be dismissed by the user, and
                                // pendingCancelable is true before OneMonthTimer2 starts.
                                dialog.setCancelable(false);
                                dialog.show();
                                activity.pendingCancelable = true;
                                MyCustomApplication.AppState statePrev = MyCustomApplication.appState;
                                // Read fresh on every tap, so a remote config change applies from
                                // the next purchase attempt.
                                long countDownMilliSec = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                                new OneMonthTimer2(activity, dialog, countDownMilliSec).start();
                                MyCustomApplication.AppState stateAfter = MyCustomApplication.appState;
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused) {}
                return;

            case 1:
            default:
                int marker2 = InAppActivity.classMarker;
                InAppActivity activityL = this.activity;
                PurchaseDialog dialogL = this.waitingDialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityL, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogL, "$inApp_dialog_waiting");
                try {
                    if (AdsRemoteConfig.isNetworkAvailable(activityL) && AdsRemoteConfig.adsFetchSucceeded) {
                        // Lifetime uses subsDetailsE and R.string.lifetime, matching the lifetime
                        // branch of FourMonthLifetimePurchaseListener, but it starts
                        // LifetimeDelayTimer instead.
                        if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                            boolean bl2 = kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(activityL.getString(R.string.lifetime));
                            if (bl2) {
                                Toast.makeText(activityL, activityL.getString(R.string.inapp_lifetime_already), Toast.LENGTH_SHORT).show();
                            } else {
                                dialogL.setCancelable(false);
                                dialogL.show();
                                // pendingCancelable is set before LifetimeDelayTimer starts,
                                // matching the order of the monthly branch.
                                activityL.pendingCancelable = true;
                                MyCustomApplication.AppState statePrevL = MyCustomApplication.appState;
                                long countDownMilliSecL = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                                new LifetimeDelayTimer(activityL, dialogL, countDownMilliSecL).start();
                                MyCustomApplication.AppState stateAfterL = MyCustomApplication.appState;
                            }
                        } else {
                            Toast.makeText(activityL, activityL.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activityL, activityL.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused) {}
                return;
        }
    }
}
