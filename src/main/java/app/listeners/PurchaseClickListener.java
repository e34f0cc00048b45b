/*
 * Dispatches clicks for several screens through one View.OnClickListener, with the int kind
 * choosing how the captured target and argument are cast and used. Kinds 0 and 1 forward row
 * clicks from two QR history adapters to their listeners. Kind 2 logs a grab_this_deal analytics
 * event and starts the purchase flow for the product picked by InAppActivity3.randomSlot, and kind
 * 3 opens InAppActivity3 from a dialog. Kinds 4, 5 and default hand a dialog to a fragment or
 * activity. Ownership checks read SplashActivity.purchasedItems, and product details come from
 * static BillingManager fields.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import com.android.billingclient.api.ProductDetails;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PurchaseClickListener implements View.OnClickListener {

    // Selects which of the captured click handlers runs.
    public final int kind;
    /**
     * Object the handler acts on, such as an adapter, dialog or Ref.ObjectRef; its type must match
     * kind or the cast in onClick throws.
     */
    public final Object target;
    /**
     * Second captured value, such as a view holder, activity, context or fragment, typed by kind.
     */
    public final Object argument;

    /**
     * Stores the values as given; a mismatched kind, target or argument only fails when the view
     * is clicked.
     */
    public PurchaseClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns after its work; kinds above 5 or below 0 go to default and are cast as
        // TalreNixFragment, throwing ClassCastException for any other argument.
        switch (kind) {
            case 0: {
                QrHistoryAdapter self = (QrHistoryAdapter) target;
                QrHistoryAdapter.QrHistoryHolder holder = (QrHistoryAdapter.QrHistoryHolder) argument;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                QrHistoryAdapter.QrItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    // getPosition gives the holder's position, which the adapter's listener
                    // receives as an item click.
                    mClickListner.onItemClick(holder.getPosition());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mClickListner");
                    throw null;
                }
            }
            case 1: {
                QrHistoryAdapter2 self = (QrHistoryAdapter2) target;
                QrHistoryAdapter2.HistoryViewHolder holder = (QrHistoryAdapter2.HistoryViewHolder) argument;
                int typeDefault = QrHistoryAdapter2.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // QrHistoryAdapter2 has its own listener type; here the click means share, and an
                // unset listener throws.
                QrHistoryAdapter2.OnHistoryItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    mClickListner.onShare(holder.getPosition());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mClickListner");
                    throw null;
                }
            }
            case 2: {
                // mFirebaseAnalytics is held in a Ref.ObjectRef, so its element is read only at
                // click time; checkNotNull throws if it is still null, and this happens before the
                // try block, so that failure is not swallowed.
                Ref.ObjectRef mFirebaseAnalytics = (Ref.ObjectRef) target;
                Activity activity = (Activity) argument;
                Intrinsics.checkNotNullParameter(mFirebaseAnalytics, "$mFirebaseAnalytics");
                Intrinsics.checkNotNullParameter(activity, "$context");
                Bundle bundle = new Bundle();
                // The event name and the bundle key are both "grab_this_deal".
                bundle.putString("grab_this_deal", "grab deal button clicked");
                Object analyticsValue = mFirebaseAnalytics.element;
                Intrinsics.checkNotNull(analyticsValue);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsValue;
                firebaseAnalytics.logEvent("grab_this_deal", bundle);
                InAppActivity3.Companion sentinel = InAppActivity3.Companion;
                // The slot decides which product this button sells. The first matching branch
                // wins: 4 is lifetime (subsDetailsE), 1 is one week, 2 is one month, 3 is four months, 5 is six
                // months and 6 is one year. Any other value does nothing.
                int integer = InAppActivity3.randomSlot;
                // Exceptions from the ownership checks or flow launches are swallowed, so the
                // click then ends with no toast.
                try {
                    if (integer == 4) {
                        // Each slot follows one pattern: an owned product shows already_purchased;
                        // otherwise a connected client with loaded details launches the flow and
                        // returns, and a disconnected client or null details falls through to
                        // failed_to_load.
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.lifetime))) {
                            if (BillingManager.connected) {
                                ProductDetails productCatalog = BillingManager.subsDetailsE;
                                if (productCatalog != null) {
                                    // Lifetime uses launchPurchaseFlow, while every other slot
                                    // uses launchSubscriptionFlow.
                                    BillingManager.launchPurchaseFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 1) {
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneweek))) {
                            if (BillingManager.connected) {
                                // One week reads BillingManager.launchDetails rather than a
                                // subsDetails field.
                                ProductDetails productCatalog = BillingManager.launchDetails;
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
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.onemonth))) {
                            if (BillingManager.connected) {
                                ProductDetails productCatalog = BillingManager.subsDetailsA;
                                if (productCatalog != null) {
                                    BillingManager.launchSubscriptionFlow(activity, productCatalog);
                                    return;
                                }
                            }
                            Toast.makeText(activity, activity.getString(R.string.failed_to_load), 0).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.already_purchased), 0).show();
                        }
                    } else if (integer == 3) {
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.fourmonths))) {
                            if (BillingManager.connected) {
                                ProductDetails productCatalog = BillingManager.subsDetailsB;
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
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                            if (BillingManager.connected) {
                                ProductDetails productCatalog = BillingManager.subsDetailsC;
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
                        if (!CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.oneyear))) {
                            if (BillingManager.connected) {
                                ProductDetails productCatalog = BillingManager.subsDetailsD;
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
                return;
            }
            case 3: {
                AlertDialog alertDialog1 = (AlertDialog) target;
                Context context = (Context) argument;
                Intrinsics.checkNotNullParameter(alertDialog1, "$alertDialog1");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The dialog is dismissed first, then InAppActivity3 starts from the captured
                // context with the extra from_no_ad set to true.
                alertDialog1.dismiss();
                Boolean showSwitchWebModes = AdsRemoteConfig.showSwitchWebModes;
                Intent intent = new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                \u2026Extra(\"from_no_ad\", true)");
                context.startActivity(intent);
                return;
            }
            case 4: {
                AlertDialog alertDialog = (AlertDialog) target;
                MoreFragment self = (MoreFragment) argument;
                // Both the dialog and the fragment go to MoreFragment.requestStorageAccess, so
                // what happens to the dialog is decided there.
                MoreFragment.requestStorageAccess(alertDialog, self);
                return;
            }
            case 5: {
                AlertDialog alertDialog1 = (AlertDialog) target;
                StatusSaverActivity1 self = (StatusSaverActivity1) argument;
                int defaultState = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter(alertDialog1, "$alertDialog1");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Dismiss, then resume the activity's flow, matching InAppClickListener kind 4.
                alertDialog1.dismiss();
                self.proceedAfterDialog();
                return;
            }
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                TalreNixFragment self = (TalreNixFragment) argument;
                // Passes the dialog and fragment to TalreNixFragment.requestMediaAccess; this case
                // also receives every unlisted kind.
                TalreNixFragment.requestMediaAccess(alertDialog, self);
                break;
        }
    }
}
