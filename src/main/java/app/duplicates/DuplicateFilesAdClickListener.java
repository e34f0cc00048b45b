/*
 * Click handler for the duplicate-files screen. Kind 0 opens InAppActivity3 with from_no_ad set to
 * true. Any other kind opens DuplicateActivity1 with pos set to "audios".
 */
package app.duplicates;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ads_config.AdsRemoteConfig;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1;

public final class DuplicateFilesAdClickListener implements View.OnClickListener {

    /**
     * Chosen by the creator and fixed for the listener's lifetime; only 0 is special and every
     * other value takes the default case.
     */
    public final int kind;
    public final DuplicateFilesActivity1 activity;

    public DuplicateFilesAdClickListener(DuplicateFilesActivity1 duplicateFilesActivity1, int i) {
        this.kind = i;
        this.activity = duplicateFilesActivity1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The activity is used as the Context, so the new screen starts from it.
                Context context = this.activity;
                Boolean premium = AdsRemoteConfig.showNoAdView;
                Intent intent = new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true);
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = this.activity;
                Intent intent = new Intent(context, DuplicateActivity1.class);
                // DuplicateActivity1 reads this pos string to pick the category, so the spelling
                // must match exactly.
                intent.putExtra("pos", "audios");
                context.startActivity(intent);
                return;
            }
        }
    }
}
