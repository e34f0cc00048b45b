package app.ui.effects;

import android.content.DialogInterface;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int p1) {
        int i = WhatScanWithPinActivity.defaultState;
        jc.f_2.o(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
