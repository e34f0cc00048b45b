/*
 * Handles two buttons of the text repeater screen: mode 0 opens the in-app purchase screen,
 * flagged with from_no_ad, and any other mode shares the repeated text through the system share
 * sheet.
 */
package app.ads.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TextRepeaterClickListener implements View.OnClickListener
{
    // 0 opens the in-app purchase screen, any other value shares the text
    public final int mode;
    public final TextRepeaterActivity activity;

    public TextRepeaterClickListener(TextRepeaterActivity textRepeaterActivity, int i) {
        this.mode = i;
        this.activity = textRepeaterActivity;
    }



    @Override
    public final void onClick(View v) {

        int i = this.mode;

        switch (i)
        {

            case 0 :

                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");

                // from_no_ad is set true on this path; putExtra returns the same Intent, so the
                // null check below always passes.
                Intent putExtra = new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(\n                …Extra(\"from_no_ad\", true)");
                context.startActivity(putExtra);
                break;

                default :

                    TextRepeaterActivity textRepeaterActivity = this.activity;
                    Intrinsics.checkNotNullParameter(textRepeaterActivity, "this$0");
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Shares whatever resultText shows at click time, so an empty result is sent
                    // as an empty string.
                    String resultText = textRepeaterActivity.getBinding().resultText.getText().toString();
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "1");
                    intent.putExtra("android.intent.extra.TEXT", resultText);
                    // createChooser makes Android show its app picker titled "Share to :" instead
                    // of going straight to a remembered default app.
                    textRepeaterActivity.startActivity(Intent.createChooser(intent, "Share to :"));
                    break;

        }
    }
}
