/*
 * Reacts to a survey checkbox in SurveyActivity being ticked or cleared, keeping the submit button
 * and the free-text field in step with the boxes. A mode fixed at construction picks the branch.
 * Mode 0 clears the other reason boxes it names and disables the text field; every other mode
 * enables the text field and clears checkBox1 to checkBox5. Both branches then scan checkBox1 to
 * checkBox6 and turn the submit button off again only when none is checked. All state lives in the
 * activity's view fields, which are read on each call. Each must be assigned before any box
 * changes, or an UninitializedPropertyAccessException naming the field is thrown.
 */
package app.ui.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the mode and the activity. Every view is re-read from the activity on each call, so
 * views the activity reassigns are picked up.
 */
public final class SurveyCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 takes the first branch, and any other value,
     * including negatives, takes the default branch.
     */
    public final int mode;
    /**
     * Owns every view touched here and serves as the Context for loading drawables. It is not
     * null-checked in the constructor, only in each branch on first use.
     */
    public final SurveyActivity activity;

    public SurveyCheckListener(SurveyActivity surveyActivity, int mode) {
        this.mode = mode;
        this.activity = surveyActivity;
    }

    /**
     * Called with the box's new state. A setChecked(false) on another box re-enters listeners only
     * when that box was actually checked, since CompoundButton dispatches only on a real state
     * change.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            // Mode 0 branch. On a tick it enables submit and clears checkBox1, checkBox3,
            // checkBox4, checkBox5 and checkBox6, leaving checkBox2 as it is, then disables the
            // text field. On an untick nothing changes before the shared scan below.
            case 0: {
                SurveyActivity this$0 = this.activity;
                int defaultCode = SurveyActivity.defaultCode;
                // Fails at once with an exception naming "this$0" if the listener was built with a
                // null activity, before any view is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each view field is null-checked right before use. A null field throws through
                // Intrinsics.throwUninitializedPropertyAccessException with that field's name, and
                // the throw null after it is never reached because that call always throws. Steps
                // already applied, such as the new submit background, stay in place when a later
                // field turns out to be null.
                if (isChecked) {
                    View btnSubmit = this$0.btnSubmit;
                    if (btnSubmit != null) {
                        // Loads btn_bg through ContextCompat with the activity as Context to give
                        // the enabled look; clickability is set separately on the next read of
                        // btnSubmit.
                        Drawable submitBackground = ContextCompat.getDrawable(this$0, R.drawable.btn_bg);
                        btnSubmit.setBackground(submitBackground);
                        View btnSubmitAgain = this$0.btnSubmit;
                        if (btnSubmitAgain != null) {
                            btnSubmitAgain.setClickable(true);
                            // Each setChecked(false) here runs synchronously. If the cleared box
                            // was checked and has a listener, that listener finishes, including
                            // its own scan, before the next box is cleared.
                            CompoundButton checkBox1 = this$0.checkBox1;
                            if (checkBox1 != null) {
                                checkBox1.setChecked(false);
                                CompoundButton checkBox3 = this$0.checkBox3;
                                if (checkBox3 != null) {
                                    checkBox3.setChecked(false);
                                    CompoundButton checkBox4 = this$0.checkBox4;
                                    if (checkBox4 != null) {
                                        checkBox4.setChecked(false);
                                        CompoundButton checkBox5 = this$0.checkBox5;
                                        if (checkBox5 != null) {
                                            checkBox5.setChecked(false);
                                            CompoundButton checkBox6 = this$0.checkBox6;
                                            if (checkBox6 != null) {
                                                checkBox6.setChecked(false);
                                                // The text field is disabled, but its background is
                                                // left unchanged in this branch; the default branch
                                                // swaps both.
                                                View editText = this$0.editText;
                                                if (editText != null) {
                                                    editText.setEnabled(false);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("editText");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                        throw null;
                    }
                }
                // Submit is disabled again once no reason is checked
                CompoundButton checkBox1 = this$0.checkBox1;
                // Reached in either state: a tick falls through here once the boxes above are
                // cleared, and an untick comes straight here. The scan runs from checkBox1 to
                // checkBox6 and stops at the first checked box, returning without touching submit.
                if (checkBox1 != null) {
                    // Fields after the first checked box are never read, so a null checkBox5
                    // throws only when checkBox1 to checkBox4 are all unchecked. Example: with
                    // only checkBox3 checked, the scan reads boxes 1, 2 and 3 and returns at
                    // checkBox3.
                    if (!checkBox1.isChecked()) {
                        CompoundButton checkBox2 = this$0.checkBox2;
                        if (checkBox2 != null) {
                            if (!checkBox2.isChecked()) {
                                CompoundButton checkBox3 = this$0.checkBox3;
                                if (checkBox3 != null) {
                                    if (!checkBox3.isChecked()) {
                                        CompoundButton checkBox4 = this$0.checkBox4;
                                        if (checkBox4 != null) {
                                            if (!checkBox4.isChecked()) {
                                                CompoundButton checkBox5 = this$0.checkBox5;
                                                if (checkBox5 != null) {
                                                    if (!checkBox5.isChecked()) {
                                                        CompoundButton checkBox6 = this$0.checkBox6;
                                                        if (checkBox6 != null) {
                                                            if (!checkBox6.isChecked()) {
                                                                // Reached only when all six boxes are unchecked, for
                                                                // example after unticking the last ticked box.
                                                                // Submit then stops accepting clicks and takes the
                                                                // btn_bg_disabled look, reversing the enable steps
                                                                // above.
                                                                View btnSubmit = this$0.btnSubmit;
                                                                if (btnSubmit != null) {
                                                                    btnSubmit.setClickable(false);
                                                                    View btnSubmitAgain = this$0.btnSubmit;
                                                                    if (btnSubmitAgain != null) {
                                                                        Drawable disabledBackground = ContextCompat.getDrawable(this$0, R.drawable.btn_bg_disabled);
                                                                        // A fresh drawable is loaded on every all-clear
                                                                        // call; none is cached.
                                                                        btnSubmitAgain.setBackground(disabledBackground);
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                                                throw null;
                                                            }
                                                            // checkBox6 is checked, so submit keeps whatever
                                                            // state it had.
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                                        throw null;
                                                    }
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                                throw null;
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                                        throw null;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                throw null;
            }
            // Default branch for every mode other than 0. On a tick it gives the text field the
            // edit_text_border look and enables it, enables submit, then clears checkBox1 to
            // checkBox5; checkBox6 is not cleared here. On an untick it only turns the text field
            // off before the shared scan.
            default: {
                SurveyActivity this$0 = this.activity;
                int defaultCode = SurveyActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (isChecked) {
                    View editText = this$0.editText;
                    if (editText != null) {
                        // The border is swapped before setEnabled, and the text field is enabled
                        // before submit, so a null btnSubmit leaves an enabled text field behind.
                        Drawable inputBackground = ContextCompat.getDrawable(this$0, R.drawable.edit_text_border);
                        editText.setBackground(inputBackground);
                        View editTextAgain = this$0.editText;
                        if (editTextAgain != null) {
                            editTextAgain.setEnabled(true);
                            View btnSubmit = this$0.btnSubmit;
                            if (btnSubmit != null) {
                                Drawable submitBackground = ContextCompat.getDrawable(this$0, R.drawable.btn_bg);
                                btnSubmit.setBackground(submitBackground);
                                View btnSubmitAgain = this$0.btnSubmit;
                                if (btnSubmitAgain != null) {
                                    btnSubmitAgain.setClickable(true);
                                    // The clears run in order from 1 to 5, and each may
                                    // synchronously trigger that box's own listener if the box was
                                    // checked. A null field stops the chain, leaving earlier boxes
                                    // cleared and later ones as they were.
                                    CompoundButton checkBox1 = this$0.checkBox1;
                                    if (checkBox1 != null) {
                                        checkBox1.setChecked(false);
                                        CompoundButton checkBox2 = this$0.checkBox2;
                                        if (checkBox2 != null) {
                                            checkBox2.setChecked(false);
                                            CompoundButton checkBox3 = this$0.checkBox3;
                                            if (checkBox3 != null) {
                                                checkBox3.setChecked(false);
                                                CompoundButton checkBox4 = this$0.checkBox4;
                                                if (checkBox4 != null) {
                                                    checkBox4.setChecked(false);
                                                    CompoundButton checkBox5 = this$0.checkBox5;
                                                    if (checkBox5 != null) {
                                                        checkBox5.setChecked(false);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                } else {
                    // Untick path: the text field gets the diabled_edit_text_border look and is
                    // disabled. Submit is not touched here; whether it gets disabled is left to
                    // the scan below.
                    View editText = this$0.editText;
                    if (editText != null) {
                        Drawable inputBackground = ContextCompat.getDrawable(this$0, R.drawable.diabled_edit_text_border);
                        editText.setBackground(inputBackground);
                        View editTextAgain = this$0.editText;
                        if (editTextAgain != null) {
                            editTextAgain.setEnabled(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                }
                // Submit is disabled again once no reason is checked
                CompoundButton checkBox1 = this$0.checkBox1;
                // Same ordered scan as in mode 0: any checked box among the six ends the call, and
                // only an all-clear state disables submit. Example: unticking a box while
                // checkBox2 is still ticked returns at checkBox2, so submit stays clickable.
                if (checkBox1 != null) {
                    if (!checkBox1.isChecked()) {
                        CompoundButton checkBox2 = this$0.checkBox2;
                        if (checkBox2 != null) {
                            if (!checkBox2.isChecked()) {
                                CompoundButton checkBox3 = this$0.checkBox3;
                                if (checkBox3 != null) {
                                    if (!checkBox3.isChecked()) {
                                        CompoundButton checkBox4 = this$0.checkBox4;
                                        if (checkBox4 != null) {
                                            if (!checkBox4.isChecked()) {
                                                CompoundButton checkBox5 = this$0.checkBox5;
                                                if (checkBox5 != null) {
                                                    if (!checkBox5.isChecked()) {
                                                        CompoundButton checkBox6 = this$0.checkBox6;
                                                        if (checkBox6 != null) {
                                                            if (!checkBox6.isChecked()) {
                                                                View btnSubmit = this$0.btnSubmit;
                                                                if (btnSubmit != null) {
                                                                    btnSubmit.setClickable(false);
                                                                    View btnSubmitAgain = this$0.btnSubmit;
                                                                    if (btnSubmitAgain != null) {
                                                                        Drawable disabledBackground = ContextCompat.getDrawable(this$0, R.drawable.btn_bg_disabled);
                                                                        btnSubmitAgain.setBackground(disabledBackground);
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                                                throw null;
                                                            }
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                                        throw null;
                                                    }
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                                throw null;
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                                        throw null;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                        throw null;
                    }
                    return;
                }
                // Reached only when checkBox1 is null, so in this branch a missing checkBox1 fails
                // even when a different box fired.
                Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                throw null;
            }
        }
    }
}
