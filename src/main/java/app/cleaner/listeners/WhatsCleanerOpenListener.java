/*
 * Handles two buttons of WhatsCleanerActivity1 by opening CleanerActivity1 with a category string
 * extra under the key value: action 0 sends videos, and every other value sends databases.
 */
package app.cleaner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;

public final class WhatsCleanerOpenListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int action;
    public final WhatsCleanerActivity1 activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // The activity is the Context used both to build the intent and to start it.
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "videos");
                    context.startActivity(intent);
                    return;
                }
            // There is no case 1, so 1, negatives and larger numbers all open the databases
            // category.
            default:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "databases");
                    context.startActivity(intent);
                    return;
                }
        }
    }

    public WhatsCleanerOpenListener(WhatsCleanerActivity1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
