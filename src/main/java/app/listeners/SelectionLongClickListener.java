/*
 * Enters selection mode on a long press. For the photo, gallery and filter adapters (variants 0 to
 * 2) it sets selectionMode to true and redraws the list, while any other variant only redraws a
 * duplicate-audio adapter. The press is consumed in every case.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.ui.AudioDuplicateAdapter;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final RecyclerView.Adapter adapter;

    public SelectionLongClickListener(RecyclerView.Adapter adapter, int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int currentVariant = this.variant;
        RecyclerView.Adapter target = this.adapter;
        // Each flag is set before notifyDataSetChanged; once it is true, CheckBoxClickListener's
        // branches for these adapters toggle checkboxes instead of opening.
        switch (currentVariant) {
            case 0:
                PhotoAdapter photoAdapter = (PhotoAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                photoAdapter.selectionMode = true;
                photoAdapter.notifyDataSetChanged();
                break;
            case 1:
                ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageGalleryAdapter, "this$0");
                imageGalleryAdapter.selectionMode = true;
                imageGalleryAdapter.notifyDataSetChanged();
                break;
            case 2:
                ImageFilterAdapter imageFilterAdapter = (ImageFilterAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageFilterAdapter, "this$0");
                imageFilterAdapter.selectionMode = true;
                imageFilterAdapter.notifyDataSetChanged();
                break;
            default:
                // This branch changes no flag; it only asks the adapter to rebind all rows.
                AudioDuplicateAdapter audioDuplicateAdapter = (AudioDuplicateAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDuplicateAdapter, "this$0");
                audioDuplicateAdapter.notifyDataSetChanged();
                break;
        }
        // True marks the long press as handled, so it is not also delivered as a click.
        return true;
    }
}
