/*
 * Runnable that picks its action by kind. Kind 0 resets a BillingServiceConnection's client and
 * reports a timeout. Kind 1 hands an empty list to a ListResultListener. Any other kind cleans up
 * split-compat storage.
 */
package app.billing;

import android.util.Log;

import java.util.ArrayList;

import splitcompat.SplitStorageHolder;

public final class BillingTask implements Runnable {

    public final int kind;
    /**
     * Its runtime type must match kind, since each case casts it.
     */
    public final Object target;

    public BillingTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Connection timed out: reset the client and report the timeout
                BillingServiceConnection connection = (BillingServiceConnection) this.target;
                connection.client.connectionState = 0;
                connection.client.service = null;
                // Reported only after the service is cleared, so the listener sees a disconnected
                // client.
                connection.notifyResult(BillingResponses.SERVICE_TIMEOUT);
                return;
            case 1:
                ListResultListener listener = (ListResultListener) this.target;
                BillingResponse result = BillingResponses.SERVICE_TIMEOUT;
                // A fresh empty list, never null, so the listener can iterate it safely.
                listener.onListResult(new ArrayList());
                return;
            default:
                try {
                    ((SplitStorageHolder) this.target).storage.cleanup();
                } catch (Exception exc) {
                    // Cleanup failures are logged and swallowed, so run never throws from this
                    // case.
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", exc);
                }
                return;
        }
    }
}
