/*
 * A stateless listener whose click only dismisses its dialog, so the single INSTANCE can serve any
 * number of dialogs.
 */
package app.ui.anim;

import android.content.DialogInterface;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = WhatScanActivity.clinitTrigger;
        // A null dialog throws here, before dismiss.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
