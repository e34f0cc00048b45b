/*
 * Forwards a tap on an InAppActivity3 view to that activity's routeByIntentExtras. The mode given
 * at construction selects a switch branch, but both branches make the same call, so the mode has
 * no effect on the result.
 */
package app.purchase.timer;

import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;

/**
 * Click handler for {@link InAppActivity3}; every mode runs the same action.
 */
public final class InAppActivity3ClickListener implements View.OnClickListener {
    public final int mode;
    public final InAppActivity3 activity;

    public InAppActivity3ClickListener(final InAppActivity3 activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                final InAppActivity3 activity = this.activity;
                final InAppActivity3.Companion sentinel = InAppActivity3.Companion;
                // Throws if the stored activity is null, before any routing happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.routeByIntentExtras();
                return;

            default:
                final InAppActivity3 activity2 = this.activity;
                final InAppActivity3.Companion sentinel2 = InAppActivity3.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.routeByIntentExtras();
                return;
        }
    }
}
