/*
 * Reacts to check changes for two unrelated screens, picked by mode: mode 0 drives the
 * pattern-lock switch on FingerPrintLockActivity, and any other mode drives a check box on
 * SurveyActivity. The host is stored as a LocalizationActivity and cast in each branch, so mode
 * and host type must match or the cast throws ClassCastException. On the lock screen, turning on
 * defers to patternLayout's click handler while turning off clears the stored pattern. On the
 * survey screen every change rechecks whether any box is still ticked to decide whether submit can
 * be pressed.
 */
package app.clicks3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import app.ui.binding.FingerPrintLockBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered as an OnCheckedChangeListener, so onCheckedChanged runs after the button's state has
 * changed and isChecked is the new state.
 */
public final class LockCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{

    // 0 handles the pattern lock switch, any other value a survey check box
    public final int mode;
    /**
     * Either a FingerPrintLockActivity or a SurveyActivity, matching mode; its fields are read and
     * set directly.
     */
    public final LocalizationActivity host;

    public LockCheckedChangeListener(LocalizationActivity localizationActivity, int i) {
        this.mode = i;
        this.host = localizationActivity;
    }



    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int i = this.mode;


        switch (i) {

            case 0 :

                // Mode 0 requires a FingerPrintLockActivity host; any other host fails this cast.
                FingerPrintLockActivity fingerPrintLockActivity = (FingerPrintLockActivity) this.host;
                Intrinsics.checkNotNullParameter(fingerPrintLockActivity, "this$0");
                // Turning the switch on does not store a pattern here. It clicks patternLayout so
                // that button's own handler does the work.
                if (isChecked)
                {
                    FingerPrintLockBinding fingerPrintLockBinding = fingerPrintLockActivity.binding;
                    if (fingerPrintLockBinding == null)
                    {
                        // Throws if the activity has not yet set its binding; the throw null after
                        // it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fingerPrintLockBinding.patternLayout.performClick();
                } else
                {
                    SharedPreferences sharedPreferences = fingerPrintLockActivity.prefs;
                    // With no prefs the editor is null and checkNotNull below throws, so turning
                    // the lock off needs prefs to be set.
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    Intrinsics.checkNotNull(edit);
                    // Disabling stores an empty string under "pattern" instead of removing the
                    // key, so a later getString on "pattern" returns "" rather than its default.
                    edit.putString("pattern", "");
                    edit.apply();
                    edit.commit();
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fingerPrintLockActivity, fingerPrintLockActivity.getString(R.string.pattern_disable), 1).show();

                    FingerPrintLockBinding fingerPrintLockBinding2 = fingerPrintLockActivity.binding;
                    if (fingerPrintLockBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // CompoundButton notifies listeners only when its state changes, so this does
                    // not re-enter while patternSwitch is already unchecked.
                    fingerPrintLockBinding2.patternSwitch.setChecked(false);
                }
                break;

            default :

                // Any mode other than 0 requires a SurveyActivity host; a FingerPrintLockActivity
                // here fails the cast.
                SurveyActivity surveyActivity = (SurveyActivity) this.host;
                Intrinsics.checkNotNullParameter(surveyActivity, "this$0");
                // Checking this box unchecks five of the reason boxes, enables and restyles the
                // submit button, and disables the free-text field. checkBox4 (can't scan) is left as it
                // is.
                if (isChecked)
                {
                    View view = surveyActivity.btnSubmit;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                        throw null;
                    }
                    // btn_bg is the enabled look; it is paired with setClickable(true) below and
                    // undone by the btn_bg_disabled path further down.
                    view.setBackground(ContextCompat.getDrawable(surveyActivity, R.drawable.btn_bg));
                    View view2 = surveyActivity.btnSubmit;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                        throw null;
                    }
                    view2.setClickable(true);
                    CompoundButton compoundButton = surveyActivity.checkBox1;

                    if (compoundButton == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                        throw null;
                    }

                    // Each setChecked(false) notifies that box's own listener only if the box was
                    // checked, so boxes already clear cause no extra callbacks.
                    compoundButton.setChecked(false);
                    CompoundButton compoundButton2 = surveyActivity.checkBox2;

                    if (compoundButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                        throw null;
                    }
                    compoundButton2.setChecked(false);
                    CompoundButton compoundButton3 = surveyActivity.checkBox3;
                    if (compoundButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                        throw null;
                    }
                    compoundButton3.setChecked(false);
                    CompoundButton compoundButton5 = surveyActivity.checkBox5;
                    if (compoundButton5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                        throw null;
                    }
                    compoundButton5.setChecked(false);
                    CompoundButton compoundButton6 = surveyActivity.checkBox6;
                    if (compoundButton6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                        throw null;
                    }
                    compoundButton6.setChecked(false);
                    View view3 = surveyActivity.editText;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    // Unchecking later leaves editText disabled; only the isChecked branch touches
                    // it.
                    view3.setEnabled(false);
                }

                // This part runs on both checking and unchecking, after the branch above has done
                // its clearing.
                CompoundButton compoundButton7 = surveyActivity.checkBox1;

                if (compoundButton7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox1");
                    throw null;
                }

                // the submit button is disabled again once no box is checked
                if (!compoundButton7.isChecked())
                {
                    CompoundButton compoundButton8 = surveyActivity.checkBox2;
                    if (compoundButton8 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBox2");
                        throw null;
                    }

                    if (!compoundButton8.isChecked())
                    {
                        CompoundButton compoundButton9 = surveyActivity.checkBox3;
                        if (compoundButton9 == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("checkBox3");
                            throw null;
                        }
                        if (!compoundButton9.isChecked())
                        {
                            // checkBox4 is tested here even though the isChecked branch never
                            // clears it, so a ticked checkBox4 on its own keeps submit enabled.
                            CompoundButton compoundButton10 = surveyActivity.checkBox4;
                            if (compoundButton10 == null)
                            {
                                Intrinsics.throwUninitializedPropertyAccessException("checkBox4");
                                throw null;
                            }
                            if (!compoundButton10.isChecked())
                            {
                                CompoundButton compoundButton11 = surveyActivity.checkBox5;
                                if (compoundButton11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("checkBox5");
                                    throw null;
                                }
                                if (!compoundButton11.isChecked())
                                {
                                    CompoundButton compoundButton12 = surveyActivity.checkBox6;
                                    if (compoundButton12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("checkBox6");
                                        throw null;
                                    }
                                    if (!compoundButton12.isChecked())
                                    {
                                        // Reached only when all six boxes read unchecked; for
                                        // example, with only checkBox2 ticked the chain stops at
                                        // the second test and submit keeps its current state.
                                        View view4 = surveyActivity.btnSubmit;
                                        if (view4 == null)
                                        {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                            throw null;
                                        }
                                        view4.setClickable(false);
                                        View view5 = surveyActivity.btnSubmit;
                                        if (view5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                                            throw null;
                                        }
                                        // Look and clickability change together, mirroring the
                                        // enabling steps in the isChecked branch.
                                        view5.setBackground(ContextCompat.getDrawable(surveyActivity, R.drawable.btn_bg_disabled));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
