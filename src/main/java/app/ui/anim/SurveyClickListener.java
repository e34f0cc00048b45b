/*
 * Dispatches clicks for SurveyActivity based on the mode fixed at construction; the activity is
 * the only target, and nothing is kept between clicks.
 */
package app.ui.anim;

import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;

import ads_config.AdsRemoteConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for SurveyActivity views. Mode 0 opens InAppActivity3 with "from_no_ad" set to
 * true; every other mode submits through SurveyActivity.SendSurvey.
 */
public final class SurveyClickListener implements View.OnClickListener {
    public final int mode;
    public final SurveyActivity activity;

    public SurveyClickListener(SurveyActivity surveyActivity, int mode) {
        this.mode = mode;
        this.activity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SurveyActivity this$0 = this.activity;
                int defaultCode = SurveyActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Boolean remoteBool = AdsRemoteConfig.showNoAdView;
                // InAppActivity3 is started from the activity with a boolean extra, and the
                // listener does not wait for a result.
                Intent intent = new Intent(this$0, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                …Extra(\"from_no_ad\", true)");
                this$0.startActivity(intent);
                return;
            default:
                // The activity gets no null check here, unlike in mode 0, so a null activity fails
                // with a NullPointerException at this call.
                this.activity.SendSurvey();
                return;
        }
    }
}
