/*
 * Handles clicks for two unrelated screens, picking the branch by the mode fixed at construction
 * and casting the three untyped slots to what that branch needs. In mode 0 it writes a bitmap to
 * the public Downloads folder and closes the dialog only once the file exists. In mode 1 it closes
 * the sheet, switches the scan screen to basic web mode, stores that choice and moves the check
 * mark. Any other mode returns without doing anything.
 */
package app.ui.effects;

import app.ui.binding.ModeSelectionBinding;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Multi-purpose click listener; {@link #mode} selects the handler:
 * <ul>
 *   <li>{@code 0} = save the bitmap as a PNG in Downloads and dismiss the dialog.</li>
 *   <li>{@code 1} = switch {@code WhatScanActivity} to basic web mode.</li>
 *   <li>any other value = AppLovin ad view internals, left out (library not served).</li>
 * </ul>
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final java.lang.Object payload;
    public final android.app.Activity activity;
    public final java.lang.Object extra;

    /**
     * The caller must pair payload, activity and extra with the mode. Mode 0 needs a Bitmap, a
     * WhatScanWithPinActivity and an AlertDialog. Mode 1 needs a BottomSheetDialog, a
     * WhatScanActivity and a Ref.ObjectRef holding a ModeSelectionBinding. A mismatch throws
     * ClassCastException on click, before any work is done.
     */
    public ActionClickListener(java.lang.Object payload, android.app.Activity activity, java.lang.Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                final android.graphics.Bitmap bitmap = (android.graphics.Bitmap) this.payload;
                final WhatScanWithPinActivity pinActivity = (WhatScanWithPinActivity) this.activity;
                final androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog) this.extra;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog2, "$alertDialog2");
                // Creates the Download folder under the external storage root when it is missing,
                // so the FileOutputStream below does not fail for lack of a parent directory.
                java.io.File sdCardDirectory = android.os.Environment.getExternalStorageDirectory();
                java.io.File downloadDir = new java.io.File(sdCardDirectory, "Download");
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                java.lang.String downloadsType = android.os.Environment.DIRECTORY_DOWNLOADS;
                // The file name is the current time in milliseconds, e.g. 1234567890123.png, so
                // saves made in different milliseconds get different files.
                java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(downloadsType), System.currentTimeMillis() + ".png");
                try {
                    // Try-with-resources closes the stream before the exists check. PNG is
                    // lossless, so the quality value of 100 has no effect.
                    try (java.io.FileOutputStream outputStream = new java.io.FileOutputStream(file)) {
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream);
                    }
                    boolean saved = file.exists();
                    if (saved) {
                        android.widget.Toast.makeText(pinActivity, "File saved", android.widget.Toast.LENGTH_LONG).show();
                        alertDialog2.dismiss();
                    }
                } catch (Exception e) {
                    android.widget.Toast.makeText(pinActivity, pinActivity.getString(R.string.error_screenshot), android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                final BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) payload;
                final WhatScanActivity scanActivity = (WhatScanActivity) activity;
                final kotlin.jvm.internal.Ref.ObjectRef binding3 = (kotlin.jvm.internal.Ref.ObjectRef) extra;
                int j = WhatScanActivity.clinitTrigger;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$binding3");
                bottomSheetDialog2.dismiss();
                scanActivity.applyBasicMode();
                scanActivity.getPrefs().edit().putInt("WebMode", 1).apply();
                ((ModeSelectionBinding) binding3.element).checkAdvanced.setVisibility(4);
                ((ModeSelectionBinding) binding3.element).checkBasic.setVisibility(0);
                // apply() writes the preference asynchronously. The field is set as well, so the
                // running activity sees mode 1 without reading preferences again.
                scanActivity.webMode = 1;
                android.widget.Toast.makeText(scanActivity, scanActivity.getString(R.string.basic_web_mode_selected), android.widget.Toast.LENGTH_LONG).show();
                return;
            default:
                // The other modes served AppLovin's ad view internals (not served here): left out.
                return;
        }
    }
}
