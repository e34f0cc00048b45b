package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.b_2;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.billing.ProductCatalog;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import holders.AdViewHolder;
import jc.f_2;
import purchases.PurchaseStore;

/**
 * One listener class serves several unrelated click sites. The kind value picks the handler and
 * fixes what target and argument must hold, so a mismatched pair fails with a ClassCastException
 * on click, not at construction.
 */
public final class PurchaseClickListener implements View.OnClickListener {

    // Selects which of the captured click handlers runs.
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order here (target, argument, kind) differs from the field order. Any kind
     * outside 0 to 5 runs the default case.
     */
    public PurchaseClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Kind 0: target is the adapter and argument is the row holder. The adapter's
                // listener must be set before the first click, or the else branch throws.
                QrHistoryAdapter self = (QrHistoryAdapter) target;
                QrHistoryAdapter.QrHistoryHolder holder = (QrHistoryAdapter.QrHistoryHolder) argument;
                f_2.o(self, "this$0");
                f_2.o(holder, "this$1");
                QrHistoryAdapter.QrItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    mClickListner.onItemClick(holder.getPosition());
                    return;
                } else {
                    f_2.L("mClickListner");
                    throw null;
                }
            }
            case 1: {
                // Kind 1 follows kind 0 for the second history adapter and its own listener type.
                QrHistoryAdapter2 self = (QrHistoryAdapter2) target;
                QrHistoryAdapter2.HistoryViewHolder holder = (QrHistoryAdapter2.HistoryViewHolder) argument;
                int typeDefault = QrHistoryAdapter2.HistoryViewHolder.TYPE_DEFAULT;
                f_2.o(self, "this$0");
                f_2.o(holder, "this$1");
                QrHistoryAdapter2.OnHistoryItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    mClickListner.onHistoryItemClick(holder.getPosition());
                    return;
                } else {
                    f_2.L("mClickListner");
                    throw null;
                }
            }
            case 2: {
                // Kind 2: target carries the analytics instance in its value field, and argument
                // is the activity that hosts billing. The event is logged before any purchase
                // check, so every click is counted, including ones that end in a toast.
                AdViewHolder mFirebaseAnalytics = (AdViewHolder) target;
                Activity activity = (Activity) argument;
                f_2.o(mFirebaseAnalytics, "$mFirebaseAnalytics");
                f_2.o(activity, "$context");
                Bundle bundle = new Bundle();
                bundle.putString("grab_this_deal", "grab deal button clicked");
                Object analyticsValue = mFirebaseAnalytics.value;
                f_2.l(analyticsValue);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsValue;
                firebaseAnalytics.logEvent("grab_this_deal", bundle);
                InAppActivity3.Sentinel sentinel = InAppActivity3.lockObject;
                // The slot decides which product this button sells. The first matching branch
                // wins: 4 is lifetime (subsDetailsE), 1 is one week, 2 is one month, 5 is six
                // months and 6 is one year. Any other value does nothing.
                int integer = InAppActivity3.randomInAppSlot;
                try {
                    if (integer == 4) {
                        // Ownership is tested against the localized resource text, so stored
                        // purchase ids must equal that string. An owned product shows the
                        // already-purchased toast instead of starting a second purchase.
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.lifetime))) {
                            // A flow starts only when billing is connected and the details are
                            // loaded. The return skips the failure toast, and either missing piece
                            // falls through to it.
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.subsDetailsE;
                                if (productCatalog != null) {
                                    // Only the lifetime product uses launchPurchaseFlow; the other
                                    // slots use launchSubscriptionFlow.
                                    BillingManager.launchPurchaseFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 1) {
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneweek))) {
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.launchDetails;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 2) {
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.onemonth))) {
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.subsDetailsA;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 4) {
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.fourmonths))) {
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.subsDetailsB;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 5) {
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.subsDetailsC;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 6) {
                        if (!PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneyear))) {
                            if (BillingManager.connected) {
                                ProductCatalog productCatalog = BillingManager.subsDetailsD;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    }
                } catch (Exception ignored) {

                }
                // Any exception in the purchase branches is swallowed, so a failing click shows
                // nothing.
                return;
            }
            case 3: {
                // Kind 3: target is the dialog and argument is the context that opens
                // InAppActivity3 with from_no_ad set to true.
                b_2 alertDialog1 = (b_2) target;
                Context context = (Context) argument;
                f_2.o(alertDialog1, "$alertDialog1");
                f_2.o(context, "$context");
                alertDialog1.dismiss();
                Boolean showSwitchWebModes = AdsRemoteConfig.showSwitchWebModes;
                Intent intent = new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true);
                f_2.n(intent, "Intent(\n                \u2026Extra(\"from_no_ad\", true)");
                context.startActivity(intent);
                return;
            }
            case 4: {
                b_2 alertDialog = (b_2) target;
                MoreFragment self = (MoreFragment) argument;
                // Kind 4 hands both the dialog and the fragment to
                // MoreFragment.requestStorageAccess.
                MoreFragment.requestStorageAccess(alertDialog, self);
                return;
            }
            case 5: {
                b_2 alertDialog1 = (b_2) target;
                StatusSaverActivity1 self = (StatusSaverActivity1) argument;
                int defaultState = StatusSaverActivity1.DEFAULT_STATE;
                f_2.o(alertDialog1, "$alertDialog1");
                f_2.o(self, "this$0");
                // Kind 5 dismisses the dialog before the activity continues, so it is closed
                // whatever proceedAfterDialog does.
                alertDialog1.dismiss();
                self.proceedAfterDialog();
                return;
            }
            default:
                b_2 alertDialog = (b_2) target;
                TalreNixFragment self = (TalreNixFragment) argument;
                TalreNixFragment.requestMediaAccess(alertDialog, self);
                break;
        }
    }
}
