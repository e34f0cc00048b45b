/*
 * Click handler for the duplicate-files screen that opens DuplicateActivity1 for one category.
 * Kind 0 passes pos "images", and any other kind passes "documents".
 */
package app.duplicates;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1;

public final class DuplicateFilesCategoryClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 selects images and any other value, negative included, selects
     * documents.
     */
    public final int kind;
    public final DuplicateFilesActivity1 activity;

    public DuplicateFilesCategoryClickListener(DuplicateFilesActivity1 duplicateFilesActivity1, int i) {
        this.kind = i;
        this.activity = duplicateFilesActivity1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = this.activity;
                Intent intent = new Intent(context, DuplicateActivity1.class);
                // The receiving activity sees only this string, so kind itself is never passed on.
                intent.putExtra("pos", "images");
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = this.activity;
                Intent intent = new Intent(context, DuplicateActivity1.class);
                intent.putExtra("pos", "documents");
                context.startActivity(intent);
                return;
            }
        }
    }
}
