/*
 * Closes the AlertDialog it was constructed with when the attached view is clicked; both branches
 * of the switch dismiss the same stored dialog.
 */
package app.ui.effects;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    /**
     * kind is only compared with 0, so every other value takes the default branch.
     */
    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertDialog $alertDialog2 = this.dialog;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                // A null dialog makes Kotlin's parameter check throw here rather than failing
                // later on dismiss.
                Intrinsics.checkNotNullParameter($alertDialog2, "$alertDialog2");
                $alertDialog2.dismiss();
                return;
            default:
                AlertDialog $alertDialog1 = this.dialog;
                int i2 = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter($alertDialog1, "$alertDialog1");
                $alertDialog1.dismiss();
        }
    }
}
