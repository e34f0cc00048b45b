/*
 * Serves two buttons of WhatScanWithPinActivity, chosen by the mode given at construction. Mode 0
 * opens WhatScanBlockActivity on top of the current screen. For any other mode, when billingReady
 * is false, it logs a toggle_clicked analytics event, opens the in-app purchase screen with its
 * source tag and finishes the current activity.
 */
package app.ui.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for {@code WhatScanWithPinActivity}. {@link #mode} 0 opens
 * {@code WhatScanBlockActivity}; any other value, for non-premium users, logs the
 * privacy toggle click and opens the in-app purchase screen.
 */
public final class WhatScanPinClickListener implements View.OnClickListener {
    public final int mode;
    public final WhatScanWithPinActivity activity;

    public WhatScanPinClickListener(WhatScanWithPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.activity;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Uses an explicit intent with no extras, and this activity stays in the back
                // stack.
                context.startActivity(new Intent(context, WhatScanBlockActivity.class));
                return;
            default:
                final WhatScanWithPinActivity pinActivity = this.activity;
                int i2 = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // When billingReady is true the click is ignored: no event is logged and no screen
                // opens.
                if (pinActivity.billingReady) {
                    return;
                }
                final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(pinActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(activity)");
                final Bundle bundle = new Bundle();
                bundle.putString("toggle_clicked", "privacy toggle clicked");
                firebaseAnalytics.logEvent("toggle_clicked", bundle);

                // The intent carries from=whatsapppin to the purchase screen. finish() removes
                // this activity, so leaving the purchase screen does not come back here.
                pinActivity.startActivity(new Intent(pinActivity, InAppActivity3.class).putExtra("from", "whatsapppin"));
                pinActivity.finish();
                return;
        }
    }
}
