/*
 * Handles two buttons on the fingerprint lock screen: mode 0 opens the in-app purchase screen with
 * from_no_ad set true, and any other mode opens PatternLockActivity.
 */
package app.clicks3;

import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.PatternLockActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FingerPrintLockClickListener implements View.OnClickListener{
    // 0 opens the in-app purchase screen, any other value opens the pattern lock
    public final int mode;
    /**
     * Both branches start activities from this host, so it must be non-null; the parameter checks
     * throw otherwise.
     */
    public final FingerPrintLockActivity activity;

    public FingerPrintLockClickListener(FingerPrintLockActivity fingerPrintLockActivity, int i) {
        this.mode = i;
        this.activity = fingerPrintLockActivity;
    }



    @Override
    public final void onClick(View v) {
        int i = this.mode;
        switch (i)
        {

            case 0 :

                FingerPrintLockActivity fingerPrintLockActivity = this.activity;
                Intrinsics.checkNotNullParameter(fingerPrintLockActivity, "this$0");
                Intent putExtra = new Intent(fingerPrintLockActivity, InAppActivity3.class).putExtra("from_no_ad", true);
                // putExtra returns the same Intent, so this check always passes.
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(\n                …Extra(\"from_no_ad\", true)");
                fingerPrintLockActivity.startActivity(putExtra);

                break;

            default :

                FingerPrintLockActivity fingerPrintLockActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(fingerPrintLockActivity4, "this$0");
                // Starts the pattern screen with no extras; any value other than 0, including
                // negative ones, lands here.
                fingerPrintLockActivity4.startActivity(new Intent(fingerPrintLockActivity4, PatternLockActivity.class));
                break;
        }
    }
}
