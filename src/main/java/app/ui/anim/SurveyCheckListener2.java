/*
 * Applies the same single-choice rule as the survey branches of MultiCheckListener, with checkBox3
 * as the chosen box. A check enables and restyles submit, unchecks boxes 1, 2, 4, 5 and 6, and
 * disables the free-text field. After every change, nested tests make submit unclickable and grey
 * once all six boxes are off.
 */
package app.ui.anim;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import androidx.core.content.ContextCompat;

public final class SurveyCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Every view read from this activity is null-checked and throws
     * UninitializedPropertyAccessException when unset, so the listener must only fire after the
     * views are bound.
     */
    public final SurveyActivity activity;

    public SurveyCheckListener2(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        SurveyActivity this$0 = this.activity;
        int classInit = SurveyActivity.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only a check enables submit; an uncheck skips to the all-off test.
        if (isChecked) {
            View view2 = this$0.btnSubmit;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                throw null;
            }
            // btn_bg is the enabled look, while btn_bg_disabled is set only in the all-off case
            // below.
            view2.setBackground(ContextCompat.getDrawable(this$0, R.drawable.btn_bg));
            View view3 = this$0.btnSubmit;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                throw null;
            }
            view3.setClickable(true);
            CompoundButton compoundButton = this$0.checkBox1;
            if (compoundButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                throw null;
            }
            // If the other boxes have change listeners, each setChecked(false) that flips a box
            // fires its listener with isChecked false.
            compoundButton.setChecked(false);
            CompoundButton compoundButton2 = this$0.checkBox2;
            if (compoundButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                throw null;
            }
            compoundButton2.setChecked(false);
            CompoundButton compoundButton3 = this$0.checkBox4;
            if (compoundButton3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                throw null;
            }
            // checkBox3 is missing from this list of cleared boxes, so the box just checked stays
            // on.
            compoundButton3.setChecked(false);
            CompoundButton compoundButton4 = this$0.checkBox5;
            if (compoundButton4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                throw null;
            }
            compoundButton4.setChecked(false);
            CompoundButton compoundButton5 = this$0.checkBox6;
            if (compoundButton5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                throw null;
            }
            compoundButton5.setChecked(false);
            View view4 = this$0.editText;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editText");
                throw null;
            }
            // The text field stays disabled afterwards, since this method never enables it.
            view4.setEnabled(false);
        }
        // The chain is an all-off test that stops at the first checked box. For example,
        // unchecking box 3 while box 5 is on stops at box 5 and leaves submit as it was;
        // unchecking it with nothing else on runs all six tests and disables submit.
        CompoundButton compoundButton6 = this$0.checkBox1;
        if (compoundButton6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
            throw null;
        }
        if (!compoundButton6.isChecked()) {
            CompoundButton compoundButton7 = this$0.checkBox2;
            if (compoundButton7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                throw null;
            }
            if (!compoundButton7.isChecked()) {
                CompoundButton compoundButton8 = this$0.checkBox3;
                if (compoundButton8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                    throw null;
                }
                if (!compoundButton8.isChecked()) {
                    CompoundButton compoundButton9 = this$0.checkBox4;
                    if (compoundButton9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                        throw null;
                    }
                    if (!compoundButton9.isChecked()) {
                        CompoundButton compoundButton10 = this$0.checkBox5;
                        if (compoundButton10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                            throw null;
                        }
                        if (!compoundButton10.isChecked()) {
                            CompoundButton compoundButton11 = this$0.checkBox6;
                            if (compoundButton11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                throw null;
                            }
                            if (!compoundButton11.isChecked()) {
                                View view5 = this$0.btnSubmit;
                                if (view5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                    throw null;
                                }
                                // Clickability and background are both reset so the button looks
                                // and acts disabled.
                                view5.setClickable(false);
                                View view6 = this$0.btnSubmit;
                                if (view6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                    throw null;
                                }
                                view6.setBackground(ContextCompat.getDrawable(this$0, R.drawable.btn_bg_disabled));
                            }
                        }
                    }
                }
            }
        }
    }
}
