/*
 * Applies the basic web mode choice for WhatScanWithPinActivity when that option is tapped in the
 * mode selection sheet. It closes the sheet and shows the loading container and animation. It then
 * switches the page through applyBasicMode, stores WebMode 1 in preferences, moves the tick from
 * advanced to basic and sets the activity's webMode field to match.
 */
package app.ui.effects;

import android.view.View;

import app.ui.binding.ModeAwareBinding;
import app.ui.binding.ModeSelectionBinding;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches {@code WhatScanWithPinActivity} to basic web mode from the mode
 * selection bottom sheet.
 */
public final class WebModeClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final WhatScanWithPinActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef binding;

    /**
     * binding is a Ref.ObjectRef whose element must hold a ModeSelectionBinding by the time of the
     * click, because onClick casts it.
     */
    public WebModeClickListener(BottomSheetDialog bottomSheetDialog, WhatScanWithPinActivity activity, kotlin.jvm.internal.Ref.ObjectRef binding) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        final BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
        final WhatScanWithPinActivity pinActivity = this.activity;
        final kotlin.jvm.internal.Ref.ObjectRef binding3 = this.binding;
        int i = WhatScanWithPinActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(pinActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding3, "$binding3");
        // The sheet is dismissed first. If the activity binding is unset, the sheet is already
        // closed when UninitializedPropertyAccessException is thrown, and the mode stays
        // unchanged.
        bottomSheetDialog2.dismiss();
        ModeAwareBinding binding = pinActivity.binding;
        if (binding != null) {
            ((android.widget.LinearLayout) binding.contentGroup).setVisibility(0);
            ModeAwareBinding binding2 = pinActivity.binding;
            if (binding2 != null) {
                ((com.airbnb.lottie.LottieAnimationView) binding2.dividerThree).setVisibility(0);
                pinActivity.applyBasicMode();
                pinActivity.getPrefs().edit().putInt("WebMode", 1).apply();
                ((ModeSelectionBinding) binding3.element).checkAdvanced.setVisibility(4);
                ((ModeSelectionBinding) binding3.element).checkBasic.setVisibility(0);
                pinActivity.webMode = 1;
                android.widget.Toast.makeText(pinActivity, pinActivity.getString(R.string.basic_web_mode_selected), android.widget.Toast.LENGTH_LONG).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
