/*
 * Shows a short "Canceled" toast, using the context of the fragment it holds, when a
 * CancellationSignal is cancelled.
 */
package app.recentstatus;

import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.cleaner.gifs.ReceiveGifsFragment;

public final class FragmentCancelListener implements CancellationSignal.OnCancelListener {
    public final Fragment fragment;
    public final int type;

    public FragmentCancelListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Type 0 casts to SaveStatusVideoFragment and any other value to ReceiveGifsFragment, so a
        // fragment of the wrong class throws ClassCastException only when cancel fires.
        switch (this.type) {
            case 0:
                Toast.makeText(((SaveStatusVideoFragment) this.fragment).getContext(), "Canceled", 0).show();
                return;
            default:
                Toast.makeText(((ReceiveGifsFragment) this.fragment).getContext(), "Canceled", 0).show();
                return;
        }
    }
}
