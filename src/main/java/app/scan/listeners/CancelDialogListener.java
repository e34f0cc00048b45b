/*
 * Dialog button handler that closes its dialog on click. Three shared instances carry index 0, 1
 * and 2, and every index makes the same cancel call, whichever button was pressed.
 */
package app.scan.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public static final CancelDialogListener plainCancel = new CancelDialogListener(0);
    public static final CancelDialogListener alternateCancel = new CancelDialogListener(1);
    public static final CancelDialogListener thirdCancel = new CancelDialogListener(2);
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
    public CancelDialogListener(int i) {
        this.index = i;
    }
}
