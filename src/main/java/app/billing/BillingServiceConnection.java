/*
 * Bridges the Android service binding to a billing client. When the service connects, the binder
 * is stored on the client and a connect task is scheduled with a timeout action. Results reach the
 * setup listener through notifyResult. A disconnect clears the client's service and sets its
 * connection state to 0, the same reset the timeout path does.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzd;

import ads_config.BillingManager;

public final class BillingServiceConnection implements ServiceConnection {

    /**
     * Monitor held while notifyResult reads the listener.
     */
    public final Object lock;
    public final BillingClientImpl client;
    public ConnectionListener listener;

    public BillingServiceConnection(BillingClientImpl billingClient) {
        // Read once at construction, so later changes to BillingManager.setupListener do not reach
        // this connection.
        ConnectionListener defaultListener = BillingManager.setupListener;
        this.client = billingClient;
        this.lock = new Object();
        this.listener = defaultListener;
    }

    /**
     * Drops the result when no listener is set; a non-null listener must be a
     * BillingManager.SetupListener because of the cast.
     */
    public final void notifyResult(BillingResponse result) {
        synchronized (this.lock) {
            ConnectionListener currentListener = this.listener;
            if (currentListener != null) {
                ((BillingManager.SetupListener) currentListener).onSetupFinished(result);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzn("BillingClient", "Billing service connected.");
        BillingClientImpl billingClient = this.client;
        // The binder is stored on the client before the connect task is scheduled.
        billingClient.service = zzd.zzo(service);
        BillingClientImpl billingClient2 = this.client;
        // A null return means nothing was scheduled, so failure is reported at once; the kind-0
        // BillingTask, passed with the 30000L limit, resets the client and reports SERVICE_TIMEOUT
        // when run.
        if (billingClient2.executeAsync(new ConnectTask(this), 30000L, new BillingTask(this, 0), billingClient2.getCallbackHandler()) == null) {
            notifyResult(this.client.getExecutionFailedResponse());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        zzb.zzo("BillingClient", "Billing service disconnected.");
        this.client.service = null;
        this.client.connectionState = 0;
        synchronized (this.lock) {
        }
    }
}
