/*
 * Switches the character limit chips of EmptyMessageActivity, with the constructor's mode choosing
 * the chip. Mode 0 highlights limit5Text, sizes blankView to 100 by 60 pixels and stores 10 in
 * selectedLimit. Every other mode highlights limit100Text, sizes blankView to 500 by 60 and stores
 * 58. Each branch resets all five chip backgrounds so only one shows the selected drawable, and
 * ShareStatusListener later reads selectedLimit to build the message.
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

public final class TextLimit10Listener implements View.OnClickListener {
    /**
     * 0 picks the limit5Text chip, and any other value picks limit100Text.
     */
    public final int mode;
    /**
     * The activity whose binding views and selectedLimit field are changed, held for the
     * listener's whole life.
     */
    public final EmptyMessageActivity owner;

    public TextLimit10Listener(EmptyMessageActivity emptyMessageActivity, int i) {
        this.mode = i;
        this.owner = emptyMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EmptyMessageActivity emptyMessageActivity = this.owner;
                int i = EmptyMessageActivity.requestCode;
                // Fails at once if owner is null, before any view is touched.
                Intrinsics.checkNotNullParameter(emptyMessageActivity, "this$0");
                // The binding field is read again before every view access rather than once. Each
                // read is null-checked, and a null at any point throws
                // UninitializedPropertyAccessException naming binding.
                EmptyMessageFragmentBinding emptyMessageFragmentBinding = emptyMessageActivity.binding;
                if (emptyMessageFragmentBinding != null) {
                    ((TextView) emptyMessageFragmentBinding.limit5Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_selected_limit_text_bg));
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding2 = emptyMessageActivity.binding;
                    if (emptyMessageFragmentBinding2 != null) {
                        ((TextView) emptyMessageFragmentBinding2.limit10Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding3 = emptyMessageActivity.binding;
                        if (emptyMessageFragmentBinding3 != null) {
                            ((TextView) emptyMessageFragmentBinding3.limit20Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                            EmptyMessageFragmentBinding emptyMessageFragmentBinding4 = emptyMessageActivity.binding;
                            if (emptyMessageFragmentBinding4 != null) {
                                ((TextView) emptyMessageFragmentBinding4.limit50Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                EmptyMessageFragmentBinding emptyMessageFragmentBinding5 = emptyMessageActivity.binding;
                                if (emptyMessageFragmentBinding5 != null) {
                                    ((TextView) emptyMessageFragmentBinding5.limit100Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                    // 100 pixels for the smallest chip. Widths grow with the chip
                                    // (180, 270, 380 and 500 in the other branches), so
                                    // blankView's width follows the chosen limit.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 60);
                                    layoutParams.gravity = 1;
                                    EmptyMessageFragmentBinding emptyMessageFragmentBinding6 = emptyMessageActivity.binding;
                                    if (emptyMessageFragmentBinding6 != null) {
                                        emptyMessageFragmentBinding6.blankView.setLayoutParams(layoutParams);
                                        // Written last, after all views are updated, so a binding
                                        // failure at an earlier step leaves the previous limit in
                                        // place.
                                        emptyMessageActivity.selectedLimit = 10;
                                        return;
                                    }
                                    // Reached only if binding became null after the earlier reads;
                                    // the helper throws, so throw null never runs.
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
            // Reached for any mode other than 0.
            default:
                EmptyMessageActivity emptyMessageActivity2 = this.owner;
                int i2 = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity2, "this$0");
                // Runs the same reset-and-highlight sequence as mode 0, with limit100Text as the
                // selected chip.
                EmptyMessageFragmentBinding emptyMessageFragmentBinding7 = emptyMessageActivity2.binding;

                if (emptyMessageFragmentBinding7 != null) {
                    ((TextView) emptyMessageFragmentBinding7.limit5Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding8 = emptyMessageActivity2.binding;
                    if (emptyMessageFragmentBinding8 != null) {
                        ((TextView) emptyMessageFragmentBinding8.limit10Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding9 = emptyMessageActivity2.binding;
                        if (emptyMessageFragmentBinding9 != null) {
                            ((TextView) emptyMessageFragmentBinding9.limit20Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                            EmptyMessageFragmentBinding emptyMessageFragmentBinding10 = emptyMessageActivity2.binding;
                            if (emptyMessageFragmentBinding10 != null) {
                                ((TextView) emptyMessageFragmentBinding10.limit50Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                                EmptyMessageFragmentBinding emptyMessageFragmentBinding11 = emptyMessageActivity2.binding;
                                if (emptyMessageFragmentBinding11 != null) {
                                    ((TextView) emptyMessageFragmentBinding11.limit100Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_selected_limit_text_bg));
                                    // 500 by 60 pixels, the widest blankView among the five chips.
                                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(500, 60);
                                    layoutParams2.gravity = 1;
                                    EmptyMessageFragmentBinding emptyMessageFragmentBinding12 = emptyMessageActivity2.binding;
                                    if (emptyMessageFragmentBinding12 != null) {
                                        emptyMessageFragmentBinding12.blankView.setLayoutParams(layoutParams2);
                                        // ShareStatusListener's loop uses this value as its bound,
                                        // giving 59 passes there.
                                        emptyMessageActivity2.selectedLimit = 58;
                                        return;
                                    }
                                    // A failure this late leaves the chips already restyled but
                                    // selectedLimit unchanged.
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
                // Only reached when the first read of binding is null, before any chip is touched.
                throw null;
        }
    }
}
