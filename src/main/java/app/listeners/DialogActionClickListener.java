/*
 * Serves four unrelated buttons chosen by variant, with three untyped captured values cast
 * differently in each branch. Variant 0 hides a player cover image and starts video playback, and
 * variant 1 closes a privacy bottom sheet only when its checkbox is ticked. Variant 2 saves a
 * bitmap or, with no bitmap, opens the all-files-access settings screen, and any other value
 * switches the scan activity to advanced web mode. The branches share no state.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.potyvideo.library.AndExoPlayerView;

import app.cleaner.tabs.ImageSaver;
import app.ui.binding.ModeSelectionBinding;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own cases; any other value runs the web-mode branch.
     */
    public final int variant;
    /**
     * Its meaning depends on variant: a Long, a Ref wrapper, a Bitmap or a BottomSheetDialog, in
     * branch order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogActionClickListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int currentVariant = this.variant;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        boolean notAccepted = false;
        switch (currentVariant) {
            case 0:
                // The Long is only logged; playback resumes through setPlayWhenReady, with no seek
                // to this value.
                Long playbackPosition = (Long) firstValue;
                ImageView imageView = (ImageView) secondValue;
                AndExoPlayerView andExoPlayerView = (AndExoPlayerView) thirdValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$ivPlayer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(andExoPlayerView, "$videoView");
                Log.d("TAG", "possss: " + playbackPosition);
                // 8 is View.GONE, so the cover image stops taking layout space before playback
                // starts.
                imageView.setVisibility(8);
                andExoPlayerView.setPlayWhenReady(true);
                return;
            case 1:
                // Kotlin Ref.ObjectRef wrappers are read through element at click time, so they
                // reflect the checkbox and sheet as they are then, not when the listener was
                // built.
                kotlin.jvm.internal.Ref.ObjectRef checkBoxRef = (kotlin.jvm.internal.Ref.ObjectRef) firstValue;
                kotlin.jvm.internal.Ref.ObjectRef sheetRef = (kotlin.jvm.internal.Ref.ObjectRef) secondValue;
                PermissionsActivity permissionsActivity = (PermissionsActivity) thirdValue;
                int permissionsCode = PermissionsActivity.initialCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkBoxRef, "$privacy_check_box");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetRef, "$privacySheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                // A missing checkbox counts the same as an unticked one: both block dismissal.
                if (((CheckBox) checkBoxRef.element) == null || !((CheckBox) checkBoxRef.element).isChecked()) {
                    notAccepted = true;
                }
                if (notAccepted) {
                    // Duration 0 is Toast.LENGTH_SHORT; the sheet stays open until the box is
                    // ticked.
                    Toast.makeText(permissionsActivity, permissionsActivity.getString(R.string.accept_privacy_policy), 0).show();
                    return;
                } else {
                    ((BottomSheetDialog) sheetRef.element).dismiss();
                    return;
                }
            case 2:
                Bitmap bitmap = (Bitmap) firstValue;
                QrScannerResultActivity qrScannerResultActivity = (QrScannerResultActivity) secondValue;
                String imageLabel = (String) thirdValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrScannerResultActivity, "this$0");
                // With a bitmap, it is saved using the activity's resultName and the captured
                // label, with the final flag passed as true.
                if (bitmap != null) {
                    ImageSaver.saveBitmap(qrScannerResultActivity, bitmap, "whatScan", qrScannerResultActivity.resultName, imageLabel, true);
                    return;
                }
                // Without a bitmap the all-files-access settings screen is opened instead; any
                // exception, such as no activity handling that action, is caught and the click
                // ends quietly.
                try {
                    qrScannerResultActivity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) firstValue;
                WhatScanActivity whatScanActivity = (WhatScanActivity) secondValue;
                kotlin.jvm.internal.Ref.ObjectRef bindingRef = (kotlin.jvm.internal.Ref.ObjectRef) thirdValue;
                int scanCode = WhatScanActivity.clinitTrigger;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatScanActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingRef, "$binding3");
                // Order: dismiss the sheet, reload the web view, store WebMode 0 in preferences,
                // then update the binding's marks. 0 is View.VISIBLE and 4 is View.INVISIBLE, so
                // the advanced mark shows while the basic mark keeps its space but is hidden.
                bottomSheetDialog.dismiss();
                whatScanActivity.refreshWebView();
                whatScanActivity.getPrefs().edit().putInt("WebMode", 0).apply();
                ((ModeSelectionBinding) bindingRef.element).checkAdvanced.setVisibility(0);
                ((ModeSelectionBinding) bindingRef.element).checkBasic.setVisibility(4);
                // Set to the same 0 just stored in preferences, so the field and the saved value
                // agree after this click.
                whatScanActivity.webMode = 0;
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(whatScanActivity, whatScanActivity.getString(R.string.advanced_web_mode_selected), 1).show();
                return;
        }
    }
}
