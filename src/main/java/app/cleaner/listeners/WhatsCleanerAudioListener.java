/*
 * Handles clicks on three buttons of WhatsCleanerActivity1, and the action value picks the target
 * screen: 0 opens InAppActivity3, while 1 and any other value open CleanerActivity1 with a
 * category string. The activity is the Context that both builds and starts each intent.
 */
package app.cleaner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;

public final class WhatsCleanerAudioListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int action;
    public final WhatsCleanerActivity1 activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Context context = this.activity;
                    // Passes true under the key from_no_ad to the in-app screen.
                    Intent intent = new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true);
                    context.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    // The category travels as a string extra under the key value: audios here, and
                    // gifs for any action other than 0 or 1.
                    intent.putExtra("value", "audios");
                    context.startActivity(intent);
                    return;
                }
            // Values outside 0 and 1, including negatives, land here.
            default:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "gifs");
                    context.startActivity(intent);
                    return;
                }
        }
    }

    public WhatsCleanerAudioListener(WhatsCleanerActivity1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
