/*
 * Handles two clicks on EmptyMessageActivity, chosen by the constructor's mode. Mode 0 highlights
 * limit10Text, resets the other four chip backgrounds, sizes blankView to 180 by 60 pixels and
 * stores 20 in selectedLimit for ShareStatusListener to read. Any other mode simulates a tap on
 * limit5Text, so its result depends on whatever click listener that view carries.
 */
package app.talrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity;

import app.ui.binding.EmptyMessageFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class TextLimit20Listener implements View.OnClickListener {
    /**
     * 0 selects the limit10Text chip, and every other value forwards a click to limit5Text.
     */
    public final int mode;
    public final EmptyMessageActivity owner;
    public TextLimit20Listener(EmptyMessageActivity emptyMessageActivity, int i) {
        this.mode = i;
        this.owner = emptyMessageActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EmptyMessageActivity emptyMessageActivity = this.owner;
                int i = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity, "this$0");
                // Re-read before every view access. A null at any read throws
                // UninitializedPropertyAccessException naming binding and skips the rest,
                // selectedLimit included.
                EmptyMessageFragmentBinding emptyMessageFragmentBinding = emptyMessageActivity.binding;
                if (emptyMessageFragmentBinding != null) {
                    ((TextView) emptyMessageFragmentBinding.limit5Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding2 = emptyMessageActivity.binding;
                    if (emptyMessageFragmentBinding2 != null) {
                        ((TextView) emptyMessageFragmentBinding2.limit10Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_selected_limit_text_bg));
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding3 = emptyMessageActivity.binding;
                        if (emptyMessageFragmentBinding3 != null) {
                            ((TextView) emptyMessageFragmentBinding3.limit20Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                            EmptyMessageFragmentBinding emptyMessageFragmentBinding4 = emptyMessageActivity.binding;
                            if (emptyMessageFragmentBinding4 != null) {
                                ((TextView) emptyMessageFragmentBinding4.limit50Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                EmptyMessageFragmentBinding emptyMessageFragmentBinding5 = emptyMessageActivity.binding;
                                if (emptyMessageFragmentBinding5 != null) {
                                    ((TextView) emptyMessageFragmentBinding5.limit100Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                    // 180 pixels wide, between the 100 used for limit5Text and the
                                    // 270 for limit20Text in the other listeners.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, 60);
                                    layoutParams.gravity = 1;
                                    EmptyMessageFragmentBinding emptyMessageFragmentBinding6 = emptyMessageActivity.binding;
                                    if (emptyMessageFragmentBinding6 != null) {
                                        emptyMessageFragmentBinding6.blankView.setLayoutParams(layoutParams);
                                        // Set only after blankView is resized, so a binding
                                        // failure at an earlier step keeps the previous limit.
                                        emptyMessageActivity.selectedLimit = 20;
                                        return;
                                    }
                                    // The helper always throws, so throw null is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Reached for any mode other than 0.
                EmptyMessageActivity emptyMessageActivity2 = this.owner;
                int i2 = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity2, "this$0");
                EmptyMessageFragmentBinding emptyMessageFragmentBinding7 = emptyMessageActivity2.binding;
                if (emptyMessageFragmentBinding7 != null) {
                    ((TextView) emptyMessageFragmentBinding7.limit5Text).performClick();
                    return;
                }
                // Only reached if binding is null, in which case no click is forwarded.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
