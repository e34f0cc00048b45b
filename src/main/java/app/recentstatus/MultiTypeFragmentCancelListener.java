package app.recentstatus;

import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.cleaner.fragment.ReceiveVideoFragment;
import app.gallery.video.WhatsGalleryVideoFragment;

public final class MultiTypeFragmentCancelListener implements CancellationSignal.OnCancelListener {
    public final Fragment fragment;
    public final int type;

    public MultiTypeFragmentCancelListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The cast must match the type: 0 needs a RecentStatusVideoFragment1, 1 a ReceiveVideoFragment,
        // any other value a WhatsGalleryVideoFragment. A mismatched pair throws ClassCastException
        // only when cancel fires.
        switch (this.type) {
            case 0:
                Toast.makeText(((RecentStatusVideoFragment1) this.fragment).getContext(), "Canceled", 0).show();
                return;
            case 1:
                Toast.makeText(((ReceiveVideoFragment) this.fragment).getContext(), "Canceled", 0).show();
                return;
            default:
                Toast.makeText(((WhatsGalleryVideoFragment) this.fragment).getContext(), "Canceled", 0).show();
                return;
        }
    }
}
