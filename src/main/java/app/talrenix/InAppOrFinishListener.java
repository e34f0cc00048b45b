/*
 * Handles clicks for StatusSaverActivity1 through one class whose mode is fixed at construction:
 * mode 0 opens InAppActivity3 with the boolean extra from_no_ad set to true, and every other mode
 * finishes the owning activity.
 */
package app.talrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import kotlin.jvm.internal.Intrinsics;

public final class InAppOrFinishListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially, so any other value, negatives included, acts as the finish
     * mode.
     */
    public final int mode;
    public final StatusSaverActivity1 owner;

    public InAppOrFinishListener(StatusSaverActivity1 statusSaverActivity1, int i) {
        this.mode = i;
        this.owner = statusSaverActivity1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.owner;
                int i = StatusSaverActivity1.NO_REQUEST;
                // Fails at once if owner is null, before any intent is built or the activity is
                // finished.
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true));
                return;

            default:
                Activity activity = this.owner;
                int i2 = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
