/*
 * Reacts to three different on/off switches, chosen by kind. Kind 0 and the default kind store a
 * PREMIUM flag for two activities, and kind 1 turns fingerprint unlock on or off. The premium
 * paths act only while billing is ready, log an analytics event when enabling, save the flag with
 * commit and then refresh the screen. The fingerprint path enables unlock only after a pattern and
 * a qus1 value are saved. Otherwise it flips the switch back and either shows a setup message or
 * opens the question screen.
 */
package app.ui.effects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import ads_config.BillingManager;

import app.ui.binding.FingerPrintLockBinding;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.QuestionsActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * The concrete type must match kind: WhatScanWithPinActivity for 0, FingerPrintLockActivity for 1
 * and WhatScanActivity for any other value, or the cast throws.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LocalizationActivity activity;
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                WhatScanWithPinActivity this$0 = (WhatScanWithPinActivity) this.activity;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Readiness comes from a field of the activity here, whereas the default kind
                // reads the static BillingManager flag. When it is false the change is ignored and
                // nothing is saved, though the switch itself stays where the user moved it.
                if (this$0.billingReady) {
                    if (isChecked) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this$0);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(activity)");
                        Bundle bundle = new Bundle();
                        bundle.putString("toggle_enabled", "privacy toggle enabled");
                        firebaseAnalytics.logEvent("toggle_enabled", bundle);
                        // commit finishes writing before updateUi runs.
                        this$0.getPrefs().edit().putBoolean("PREMIUM", true).commit();
                        this$0.updateUi();
                        return;
                    }
                    this$0.getPrefs().edit().putBoolean("PREMIUM", false).commit();
                    this$0.updateUi();
                    return;
                }
                return;
            case 1:
                FingerPrintLockActivity fingerPrintLockActivity = (FingerPrintLockActivity) this.activity;
                int i2 = FingerPrintLockActivity.defaultMode;
                Intrinsics.checkNotNullParameter(fingerPrintLockActivity, "this$0");
                SharedPreferences.Editor editor = null;
                if (isChecked) {
                    SharedPreferences sharedPreferences = fingerPrintLockActivity.prefs;
                    // A null prefs object and an absent or empty "pattern" both count as no
                    // pattern, so enabling is refused.
                    String string = sharedPreferences != null ? sharedPreferences.getString("pattern", "") : null;
                    if (string == null || string.length() == 0) {
                        FingerPrintLockBinding fingerPrintLockBinding = fingerPrintLockActivity.binding;
                        if (fingerPrintLockBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The switch is forced back off, so the screen never shows fingerprint
                        // unlock as on when nothing was saved.
                        fingerPrintLockBinding.fingerPrintSwitch.setChecked(false);
                        Toast.makeText(fingerPrintLockActivity.getApplicationContext(), fingerPrintLockActivity.getString(R.string.setup_pattern), Toast.LENGTH_LONG).show();
                        return;
                    }
                    SharedPreferences sharedPreferences2 = fingerPrintLockActivity.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    // Reached only when prefs was non-null above, so the checkNotNull holds; an
                    // empty qus1 sends the user to QuestionsActivity instead of enabling.
                    String qus1 = sharedPreferences2.getString("qus1", "");
                    Intrinsics.checkNotNull(qus1);
                    if (qus1.length() == 0) {
                        FingerPrintLockBinding fingerPrintLockBinding2 = fingerPrintLockActivity.binding;
                        if (fingerPrintLockBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fingerPrintLockBinding2.fingerPrintSwitch.setChecked(false);
                        fingerPrintLockActivity.startActivity(new Intent(fingerPrintLockActivity, QuestionsActivity.class));
                        return;
                    }
                    SharedPreferences sharedPreferences3 = fingerPrintLockActivity.prefs;
                    if (sharedPreferences3 != null) {
                        editor = sharedPreferences3.edit();
                    }
                    // editor stays null when prefs is null, and checkNotNull then throws a
                    // NullPointerException instead of saving.
                    Intrinsics.checkNotNull(editor);
                    // Written true only after both the pattern check and the qus1 check have
                    // passed.
                    editor.putBoolean("isFingerPrintUnlockEnable", true);
                    editor.apply();
                    editor.commit();
                    Toast.makeText(fingerPrintLockActivity.getApplicationContext(), fingerPrintLockActivity.getString(R.string.fingerprint_enable), Toast.LENGTH_LONG).show();
                    return;
                }
                // Turning the switch off needs no checks and always stores false, but a null prefs
                // still throws at checkNotNull below.
                SharedPreferences sharedPreferences4 = fingerPrintLockActivity.prefs;
                if (sharedPreferences4 != null) {
                    editor = sharedPreferences4.edit();
                }
                Intrinsics.checkNotNull(editor);
                editor.putBoolean("isFingerPrintUnlockEnable", false);
                editor.apply();
                editor.commit();
                Toast.makeText(fingerPrintLockActivity.getApplicationContext(), fingerPrintLockActivity.getString(R.string.fingerprint_disable), Toast.LENGTH_LONG).show();
                return;
            default:
                WhatScanActivity whatscanActivity = (WhatScanActivity) this.activity;
                int i3 = WhatScanActivity.clinitTrigger;
                Intrinsics.checkNotNullParameter(whatscanActivity, "this$0");
                // Same premium logic as kind 0, but readiness is read from the static
                // BillingManager.billingReady rather than from the activity.
                if (BillingManager.billingReady) {
                    if (isChecked) {
                        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(whatscanActivity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(activity)");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("toggle_enabled", "privacy toggle enabled");
                        firebaseAnalytics2.logEvent("toggle_enabled", bundle2);
                        whatscanActivity.getPrefs().edit().putBoolean("PREMIUM", true).commit();
                        whatscanActivity.updateUi();
                        return;
                    }
                    whatscanActivity.getPrefs().edit().putBoolean("PREMIUM", false).commit();
                    whatscanActivity.updateUi();
                    return;
                }
                return;
        }
    }

    /**
     * kind selects the branch in onCheckedChanged; only 0 and 1 are matched, and every other value
     * runs the WhatScanActivity branch.
     */
    public SwitchChangeListener(LocalizationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
