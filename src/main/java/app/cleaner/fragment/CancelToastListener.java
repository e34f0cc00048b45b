/*
 * Reacts to cancellation of an Android CancellationSignal by showing a short "Canceled" toast in
 * the owning SendVideoFragment's context.
 */
package app.cleaner.fragment;

import android.os.CancellationSignal;
import android.widget.Toast;

public final class CancelToastListener implements CancellationSignal.OnCancelListener {
    public final SendVideoFragment owner;

    public CancelToastListener(SendVideoFragment sendVideoFragment) {
        this.owner = sendVideoFragment;
    }

    @Override
    public final void onCancel() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.getContext(), "Canceled", 0).show();
    }
}
