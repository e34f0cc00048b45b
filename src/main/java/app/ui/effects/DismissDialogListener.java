/*
 * Closes whichever dialog was clicked, ignoring the button index in p1; it keeps no state, so the
 * one INSTANCE can serve any dialog.
 */
package app.ui.effects;

import android.content.DialogInterface;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int p1) {
        int i = WhatScanWithPinActivity.CLASS_INIT;
        // Throws if the dialog passed in is null.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
