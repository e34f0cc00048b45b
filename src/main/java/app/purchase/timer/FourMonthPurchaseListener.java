/*
 * Handles a tap on one of two purchase buttons, with kind choosing the branch. Each branch checks,
 * in order, that the network is up and remote config was fetched, then that BillingManager is
 * connected and holds that branch's product details, and shows a separate toast at the first check
 * that fails. Once all checks pass, it shows the dialog, sets activity.pendingFlag and starts a
 * countdown timer with the remote-config timeout. The default branch instead routes the activity
 * at once when billingReady is set.
 */
package app.purchase.timer;

import android.view.View;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.PurchaseDialog;
import kotlin.collections.CollectionsKt;

public final class FourMonthPurchaseListener implements View.OnClickListener {
   // 0 handles the four-month plan, anything else the lifetime plan.
   public final int kind;
   /**
    * Supplies the strings for the toasts and the purchase check, receives pendingFlag and is
    * handed to the timer.
    */
   public final InAppActivity3 activity;
   public final PurchaseDialog dialog;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            InAppActivity3 activity = this.activity;
            PurchaseDialog dialog = this.dialog;
            InAppActivity3.Companion companion = InAppActivity3.Companion;

            // Any exception from these checks, the toasts or the dialog setup is caught and
            // dropped, so the tap just ends.
            try {
               // Network and config are tested before billing, so with no connection the network
               // toast is shown even if billing is also down.
               if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                  if (BillingManager.connected && BillingManager.subsDetailsB != null) {
                     // purchasedItems is copied to a list and searched with equals for the exact
                     // fourmonths string.
                     if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.fourmonths))) {
                        Toast.makeText(activity, activity.getString(R.string.inapp_threemonth_already), Toast.LENGTH_SHORT).show();
                     } else {
                        // The dialog cannot be dismissed by the user, and pendingFlag is set
                        // before the timer starts with the remote-config timeout.
                        dialog.setCancelable(false);
                        dialog.show();
                        activity.pendingFlag = true;
                        MyCustomApplication.AppState stateBefore = MyCustomApplication.appState;
                        long timeout = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                        // The timer gets the same activity and dialog that were just shown and
                        // flagged.
                        new FourMonthsTimer(activity, dialog, timeout).start();
                        MyCustomApplication.AppState stateAfter = MyCustomApplication.appState;
                     }
                  } else {
                     Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                  }
               } else {
                  Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
               }
            } catch (Exception e) {
            }
            break;
         }
         default: {
            InAppActivity3 activity = this.activity;
            PurchaseDialog dialog = this.dialog;
            InAppActivity3.Companion companion = InAppActivity3.Companion;

            try {
               if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                  if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                     // With billingReady already true, no dialog or timer is used and
                     // routeByIntentExtras decides where the activity goes.
                     if (BillingManager.billingReady) {
                        activity.routeByIntentExtras();
                     } else {
                        dialog.setCancelable(false);
                        dialog.show();
                        activity.pendingFlag = true;
                        MyCustomApplication.AppState stateBefore = MyCustomApplication.appState;
                        long timeout = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                        // This path has no already-purchased check before the dialog and
                        // InAppTimer.
                        new InAppTimer(activity, dialog, timeout).start();
                        MyCustomApplication.AppState stateAfter = MyCustomApplication.appState;
                     }
                  } else {
                     Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                  }
               } else {
                  Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
               }
            } catch (Exception e) {
            }
         }
      }

   }

   /**
    * Any kind other than 0 takes the default branch.
    */
   public FourMonthPurchaseListener(InAppActivity3 activity, PurchaseDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }
}
