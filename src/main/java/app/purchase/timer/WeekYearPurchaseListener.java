/*
 * Handles taps on the one-week and one-year purchase options of InAppActivity; kind 0 chooses the
 * week flow and any other kind chooses the year flow. A tap first needs network access and a
 * successful remote config fetch. It then needs a connected BillingManager with the right product
 * details, and finally the item must be absent from SplashActivity.purchasedItems. When all hold,
 * the waiting dialog is locked against dismissal and shown, pendingCancelable is set and a timer
 * runs for AdsRemoteConfig.inAppDialogCountDownMilliSec. Otherwise a toast explains which check
 * failed.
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

public final class WeekYearPurchaseListener implements View.OnClickListener {
    public final InAppActivity activity;
    public final PurchaseDialog waitingDialog;
    /**
     * 0 selects the one-week flow, and any other value, for example 1 or 3, selects the one-year
     * flow.
     */
    public final int kind;

    public WeekYearPurchaseListener(InAppActivity activity_inApp, PurchaseDialog dialog_inApp_waiting, int kind) {
        this.activity = activity_inApp;
        this.waitingDialog = dialog_inApp_waiting;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                // One week click
                int marker = InAppActivity.classMarker;
                InAppActivity activity = this.activity;
                PurchaseDialog dialog = this.waitingDialog;
                // Run before the try, so a null activity or dialog escapes onClick as an exception
                // instead of being caught.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$inApp_dialog_waiting");
                try {
                    // The network and remote config check comes first. If it fails, the user gets
                    // inapp_newtwor_unavail and no billing field is touched.
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        // The week flow depends on BillingManager.launchDetails, unlike the other
                        // flows, which check a subsDetails field. Without it,
                        // inapp_unable_to_fetch is shown.
                        if (BillingManager.connected && BillingManager.launchDetails != null) {
                            // Looks for the exact R.string.oneweek text in a list copy of
                            // purchasedItems. A hit shows inapp_oneweek_already and skips the
                            // dialog and timer.
                            boolean bl = kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneweek));
                            if (bl) {
                                Toast.makeText(activity, activity.getString(R.string.inapp_oneweek_already), Toast.LENGTH_SHORT).show();
                            } else {
                                // The dialog cannot be dismissed by the user. pendingCancelable
                                // is set before the timer starts, so the timer always sees it as
                                // true.
                                dialog.setCancelable(false);
                                dialog.show();
                                activity.pendingCancelable = true;
                                MyCustomApplication.AppState statePrev = MyCustomApplication.appState;
                                // The countdown is read on each tap, so the timer length follows
                                // the current remote config value.
                                long countDownMilliSec = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                                new OneWeekTimer2(activity, dialog, countDownMilliSec).start();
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
                // One year click
                int marker2 = InAppActivity.classMarker;
                InAppActivity activity2 = this.activity;
                PurchaseDialog dialog2 = this.waitingDialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$inApp_dialog_waiting");
                try {
                    if (AdsRemoteConfig.isNetworkAvailable(activity2) && AdsRemoteConfig.adsFetchSucceeded) {
                        // The year flow needs subsDetailsD and checks ownership against
                        // R.string.oneyear.
                        if (BillingManager.connected && BillingManager.subsDetailsD != null) {
                            boolean bl2 = kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity2.getString(R.string.oneyear));
                            if (bl2) {
                                Toast.makeText(activity2, activity2.getString(R.string.inapp_oneyear_already), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog2.setCancelable(false);
                                dialog2.show();
                                activity2.pendingCancelable = true;
                                MyCustomApplication.AppState statePrevY = MyCustomApplication.appState;
                                long countDownMilliSecY = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                                // Starts OneYearDelayTimer with the same dialog and the same
                                // remote countdown length as the week flow.
                                new OneYearDelayTimer(activity2, dialog2, countDownMilliSecY).start();
                                MyCustomApplication.AppState stateAfterY = MyCustomApplication.appState;
                            }
                        } else {
                            Toast.makeText(activity2, activity2.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity2, activity2.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused) {}
                return;
        }
    }
}
