/*
 * Handles a tap on a one-month or lifetime purchase button, with kind choosing the branch. Both
 * branches have the same shape and differ only in product details, string key, toast and timer
 * class. Each checks the network and remote-config fetch, then the billing connection and product
 * details, then whether the item is already in SplashActivity.purchasedItems, and stops with a
 * toast at the first failure. Otherwise it shows the PurchaseDialog, sets activity.pendingFlag and
 * starts a countdown timer with the remote-config timeout.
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

public final class OneMonthPurchaseListener implements View.OnClickListener {
   // 0 handles the one-month plan, anything else the lifetime plan.
   public final int kind;
   /**
    * Source of the toast and item strings, target of pendingFlag, and passed to the timer.
    */
   public final InAppActivity3 activity;
   /**
    * Shown when the countdown starts and passed to the timer together with the activity.
    */
   public final PurchaseDialog dialog;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            InAppActivity3 activity = this.activity;
            PurchaseDialog dialog = this.dialog;
            InAppActivity3.Companion companion = InAppActivity3.Companion;

            // Exceptions thrown anywhere in these checks, or while starting the dialog and timer,
            // are caught and ignored, so nothing further happens.
            try {
               if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                  // Both the connection flag and the one-month details must be present; if either
                  // is missing, the unable-to-fetch toast is shown.
                  if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                     // The set is copied to a list and searched with equals for the exact onemonth
                     // string; a match blocks a second purchase.
                     if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.onemonth))) {
                        Toast.makeText(activity, activity.getString(R.string.inapp_fourweek_already), Toast.LENGTH_SHORT).show();
                     } else {
                        // The dialog cannot be dismissed by the user, and pendingFlag is set
                        // before the timer starts with the remote-config timeout.
                        dialog.setCancelable(false);
                        dialog.show();
                        activity.pendingFlag = true;
                        MyCustomApplication.AppState stateBefore = MyCustomApplication.appState;
                        long timeout = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                        // Started after the dialog is showing and pendingFlag is set, with the
                        // same activity and dialog.
                        new OneMonthTimer(activity, dialog, timeout).start();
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
                  // The lifetime branch uses subsDetailsE and the lifetime string, and starts
                  // LifetimeTimer instead.
                  if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                     if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.lifetime))) {
                        Toast.makeText(activity, activity.getString(R.string.inapp_lifetime_already), Toast.LENGTH_SHORT).show();
                     } else {
                        dialog.setCancelable(false);
                        dialog.show();
                        activity.pendingFlag = true;
                        MyCustomApplication.AppState stateBefore = MyCustomApplication.appState;
                        long timeout = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                        new LifetimeTimer(activity, dialog, timeout).start();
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
    * Any kind other than 0 selects the lifetime branch.
    */
   public OneMonthPurchaseListener(InAppActivity3 activity, PurchaseDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }
}
