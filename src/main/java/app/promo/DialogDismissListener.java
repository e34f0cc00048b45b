/*
 * Handles clicks by dismissing the held AlertDialog; actionType 0, 1 or any other value picks a
 * branch. Each branch dismisses the dialog, and branch 1 and the default read a static value
 * first.
 */
package app.promo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int actionType;
    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1 fall to the default branch.
        switch (actionType) {
            case 0: {
                AlertDialog dialog = this.alertDialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                AlertDialog dialog = this.alertDialog;
                int flag = TalreNixFragment.ZERO;
                dialog.dismiss();
                return;
            }
            default: {
                AlertDialog dialog = this.alertDialog;
                int flag = WhatScanActivity.clinitTrigger;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The dialog must be non-null, since every branch dismisses it directly.
     */
    public DialogDismissListener(AlertDialog alertDialog, int actionType) {
        this.actionType = actionType;
        this.alertDialog = alertDialog;
    }
}
