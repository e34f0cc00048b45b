/*
 * Handles checkbox changes for two screens. For the survey types, checking a box enables submit,
 * unchecks the other survey boxes and disables the text field, so the options act as a single
 * choice. After any change, whether a check or an uncheck, submit is made unclickable and greyed
 * out once all six boxes are off. Any other type stores the new state on the text repeater
 * activity and starts a coroutine on the IO dispatcher. The survey views must be initialised
 * before a change fires, or the null checks throw.
 */
package app.ui.anim;

import kotlinx.coroutines.BuildersKt;
import app.ads.banner.ToggleCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.widget.CompoundButton;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import androidx.core.content.ContextCompat;

public final class MultiCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: first survey option, 1: fifth survey option, otherwise the text repeater toggle
    public final int type;
    /**
     * Cast to SurveyActivity or TextRepeaterActivity according to type, so the two constructor
     * arguments must match or the change fails with a ClassCastException.
     */
    public final LocalizationActivity activity;

    public MultiCheckListener(LocalizationActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        int i = this.type;
        if (i == 0) {
            SurveyActivity this$0 = (SurveyActivity) this.activity;
            int classInit = SurveyActivity.defaultCode;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Enabling submit and clearing the other boxes happen only on a check; an uncheck goes
            // straight to the all-off test below.
            if (isChecked) {
                View view2 = this$0.btnSubmit;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                // btn_bg is the enabled look; btn_bg_disabled is applied only in the all-off case.
                view2.setBackground(ContextCompat.getDrawable(this$0, R.drawable.btn_bg));
                View view3 = this$0.btnSubmit;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                view3.setClickable(true);
                CompoundButton compoundButton = this$0.checkBox2;
                if (compoundButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                    throw null;
                }
                // If the sibling boxes have their own change listeners, setChecked(false) fires
                // them for each box that was checked, before this method goes on.
                compoundButton.setChecked(false);
                CompoundButton compoundButton2 = this$0.checkBox3;
                if (compoundButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                    throw null;
                }
                compoundButton2.setChecked(false);
                CompoundButton compoundButton3 = this$0.checkBox4;
                if (compoundButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                    throw null;
                }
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
                // The free-text field is disabled while this option is chosen; nothing in this
                // method enables it again.
                view4.setEnabled(false);
            }
            // The nested checks form an all-off test: submit is disabled only when boxes 1 through
            // 6 are all unchecked. For example, unchecking box 1 while box 3 is on stops at box 3,
            // and submit keeps its current state.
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
                                    // Clickability and background change together, so the button
                                    // both looks and acts disabled.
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
        } else if (i == 1) {
            // Same flow as type 0, but for the fifth option: it clears boxes 1, 2, 3, 4 and 6 and
            // leaves checkBox5 alone.
            SurveyActivity this$02 = (SurveyActivity) this.activity;
            int classInit2 = SurveyActivity.defaultCode;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            // A check of the fifth option enables submit at once, whatever the other boxes showed
            // before.
            if (isChecked) {
                View view7 = this$02.btnSubmit;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                view7.setBackground(ContextCompat.getDrawable(this$02, R.drawable.btn_bg));
                View view8 = this$02.btnSubmit;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                view8.setClickable(true);
                CompoundButton compoundButton12 = this$02.checkBox1;
                if (compoundButton12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                    throw null;
                }
                compoundButton12.setChecked(false);
                CompoundButton compoundButton13 = this$02.checkBox2;
                if (compoundButton13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                    throw null;
                }
                compoundButton13.setChecked(false);
                CompoundButton compoundButton14 = this$02.checkBox3;
                if (compoundButton14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                    throw null;
                }
                compoundButton14.setChecked(false);
                CompoundButton compoundButton15 = this$02.checkBox4;
                if (compoundButton15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                    throw null;
                }
                compoundButton15.setChecked(false);
                CompoundButton compoundButton16 = this$02.checkBox6;
                if (compoundButton16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                    throw null;
                }
                // checkBox5 is skipped here, since it is the box that was just checked.
                compoundButton16.setChecked(false);
                View view9 = this$02.editText;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
                view9.setEnabled(false);
            }
            // Same all-off test as in type 0, so unchecking the fifth box with nothing else on
            // disables submit.
            CompoundButton compoundButton17 = this$02.checkBox1;
            if (compoundButton17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                throw null;
            }
            if (!compoundButton17.isChecked()) {
                CompoundButton compoundButton18 = this$02.checkBox2;
                if (compoundButton18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                    throw null;
                }
                if (!compoundButton18.isChecked()) {
                    CompoundButton compoundButton19 = this$02.checkBox3;
                    if (compoundButton19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                        throw null;
                    }
                    if (!compoundButton19.isChecked()) {
                        CompoundButton compoundButton20 = this$02.checkBox4;
                        if (compoundButton20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                            throw null;
                        }
                        if (!compoundButton20.isChecked()) {
                            CompoundButton compoundButton21 = this$02.checkBox5;
                            if (compoundButton21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                throw null;
                            }
                            if (!compoundButton21.isChecked()) {
                                CompoundButton compoundButton22 = this$02.checkBox6;
                                if (compoundButton22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                    throw null;
                                }
                                if (!compoundButton22.isChecked()) {
                                    View view10 = this$02.btnSubmit;
                                    if (view10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                        throw null;
                                    }
                                    // Reached only when every box is off, which a check event
                                    // never produces for this box.
                                    view10.setClickable(false);
                                    View view11 = this$02.btnSubmit;
                                    if (view11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                        throw null;
                                    }
                                    view11.setBackground(ContextCompat.getDrawable(this$02, R.drawable.btn_bg_disabled));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Any type other than 0 or 1 lands here, so such listeners must be built with a
            // TextRepeaterActivity.
            TextRepeaterActivity this$03 = (TextRepeaterActivity) this.activity;
            int classInit3 = TextRepeaterActivity.clinitTrigger;
            Intrinsics.checkNotNullParameter(this$03, "this$0");
            // Written on the calling thread before the coroutine is launched, so ToggleCoroutine
            // is created after the new value is stored.
            this$03.optionChecked = isChecked;
            // A new scope on Dispatchers.IO is created for each change and not kept, so nothing in
            // this listener cancels the job. CoroutineStart.DEFAULT schedules it immediately.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCoroutine(this$03, null));
        }
    }
}
