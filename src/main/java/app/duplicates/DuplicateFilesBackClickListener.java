/*
 * Click handler for the duplicate-files screen. Kind 0 acts like the back button on the activity.
 * Any other kind opens DuplicateActivity1 with pos set to "voices".
 */
package app.duplicates;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1;

public final class DuplicateFilesBackClickListener implements View.OnClickListener {

    public final int kind;
    public final DuplicateFilesActivity1 activity;

    public DuplicateFilesBackClickListener(DuplicateFilesActivity1 duplicateFilesActivity1, int i) {
        this.kind = i;
        this.activity = duplicateFilesActivity1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Delegates to the activity's normal back handling rather than finishing it
                // directly.
                this.activity.onBackPressed();
                return;
            }
            default: {
                Context context = this.activity;
                Intent intent = new Intent(context, DuplicateActivity1.class);
                // Same pos key as the other listeners; only the category value differs.
                intent.putExtra("pos", "voices");
                context.startActivity(intent);
                return;
            }
        }
    }
}
