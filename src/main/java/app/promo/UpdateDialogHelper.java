/*
 * Implements several callback interfaces in one class, storing two objects and an actionType. Each
 * interface method casts first and second to the types it expects, so a given instance works only
 * for the callback it was built for. onSuccess shows an update prompt for AppUpdateInfo results.
 * handle and invoke dispatch on actionType, execute sends a request through a processor's HTTP
 * client, and onActivityCreated forwards to a static helper.
 */
package app.promo;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;
import com.applovin.exoplayer2.am;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import billing.PurchaseEvents;
import billing.SubscriptionPurchaseTask;
import components.ComponentInitializer;
import config.ConfigEntry;
import counters.Counter;
import defaults.ConfigDefaults;
import deferred.DeferredValue;
import deferred.ValueProvider;
import events.EventDispatcher;
import lifecycle.ActivityCallback;
import processing.DataProcessor;
import purchases.PurchaseToken;
import refresh.Refreshable;
import requests.Request;
import com.google.android.gms.tasks.OnSuccessListener;
import sync.SyncGuard;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class UpdateDialogHelper implements OnSuccessListener, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2, SyncGuard.ExecuteCallback, EventDispatcher.ValueCallback,
        DeferredValue.TaskCallback, ActivityCallback {
    public final int actionType;
    public final Object first;
    public final Object second;

    @Override
    public final void handle(ValueProvider provider) {
        // Type 12 runs both stored callbacks in order with the same provider; any other value
        // treats the provider's value as a ComponentInitializer and initializes it.
        switch (actionType) {
            case 12: {
                DeferredValue.TaskCallback firstCallback = (DeferredValue.TaskCallback) this.first;
                DeferredValue.TaskCallback secondCallback = (DeferredValue.TaskCallback) this.second;
                ConfigEntry entry = ConfigDefaults.DEFAULT;
                firstCallback.handle(provider);
                secondCallback.handle(provider);
                return;
            }
            default:
                ((ComponentInitializer) provider.get()).initialize();
                return;
        }
    }

    @Override
    public final void invoke(Object object) {
        // Cases 1 to 5 each pass first, second and the argument to a different static method, so
        // the stored objects must match that case's casts.
        switch (actionType) {
            case 1:
                com.applovin.exoplayer2.a.a_2.F((com.applovin.exoplayer2.a.b_2.a_2) this.first, (String) this.second,
                        (com.applovin.exoplayer2.a.b_2) object);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.S((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second, (com.applovin.exoplayer2.a.b_2) object);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.first, (am) this.second,
                        (com.applovin.exoplayer2.a.b_2) object);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.m.o_2) this.second, (com.applovin.exoplayer2.a.b_2) object);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.h.m_2) this.second, (com.applovin.exoplayer2.a.b_2) object);
                return;
            // Reports the stored task's product and the stored token to the listener passed in.
            case 8: {
                SubscriptionPurchaseTask task = (SubscriptionPurchaseTask) this.first;
                PurchaseToken token = (PurchaseToken) this.second;
                ((PurchaseEvents.Listener) object).onPurchase(task.product, token);
                return;
            }
            // Calls beginRefresh and then endRefresh on the argument, reading counter.count in
            // between.
            case 9: {
                Counter counter = (Counter) this.second;
                Refreshable refreshable = (Refreshable) object;
                refreshable.beginRefresh();
                int count = counter.count;
                refreshable.endRefresh();
                return;
            }
            case 10:
                ((Refreshable) object).refresh();
                return;
            // Every other value, including 6, 7, 11 and 12, stops the argument.
            default:
                ((Refreshable) object).stop();
                return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        // For this callback, first must be the hosting Activity and second the AppUpdateManager.
        Activity activity = (Activity) this.first;
        AppUpdateManager launcher = (AppUpdateManager) this.second;
        AppUpdateInfo status = (AppUpdateInfo) object;
        // The dialog appears only when availability is 2 and update type 0 (flexible) is
        // allowed. Otherwise only a debug line is logged.
        if (status.updateAvailability() == 2 && status.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater factory = LayoutInflater.from(activity);
            // The layout is inflated with a null parent, and the builder's setView attaches it to
            // the dialog.
            View view = factory.inflate(R.layout.update_dialog, null);
            builder.setView(view);
            View updateButton = (AppCompatButton) view.findViewById(R.id.update_btn);
            View closeButton = (RelativeLayout) view.findViewById(R.id.close_btn);
            AlertDialog alertDialog = builder.create();
            // Exceptions from show are swallowed, and the button listeners are still attached
            // afterwards.
            try {
                alertDialog.show();
            } catch (Exception exception) {}
            // The update button receives the manager, info and activity in the order
            // MultiActionClickListener type 0 casts them; the close button only dismisses.
            updateButton.setOnClickListener(new MultiActionClickListener(launcher, status, activity, 0));
            closeButton.setOnClickListener(new DialogDismissListener(alertDialog, 0));
            try {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    // Replaces the window background with a ColorDrawable of color 0, which is
                    // fully transparent.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            } catch (Exception exception) {}
        } else {
            Log.d("ContentValues", "No Update available");
        }
    }

    /**
     * first and second must suit whichever callback method this instance will receive.
     */
    public UpdateDialogHelper(Object first, Object second, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        DataProcessor processor = (DataProcessor) this.first;
        Request request = (Request) this.second;
        // Returns the HTTP client's result for the stored request directly.
        return processor.httpClient.request(request);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // Forwards the stored pair and the newly created activity to a static helper; first and
        // second must have the cast types.
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) first,
                (com.applovin.impl.sdk.n_2) second, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
