/*
 * Turns on multi-select for one of three adapters on a long press, then redraws the whole list.
 * Variant 0 sets a photo cleaner adapter's selectionMode, 1 sets showCheckboxes on the audio
 * adapter, and any other value sets it on the document adapter.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.ui.WhatsAudioAdapter;
import app.duplicate.ui.WhatsDocumentAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final RecyclerView.Adapter adapter;

    public ItemLongClickListener(RecyclerView.Adapter adapter, int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int currentVariant = this.variant;
        RecyclerView.Adapter target = this.adapter;
        // The flag is set before notifyDataSetChanged so the rebound rows see the new value; this
        // listener only ever sets it to true.
        switch (currentVariant) {
            case 0:
                PhotoCleanerAdapter photoCleanerAdapter = (PhotoCleanerAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoCleanerAdapter, "this$0");
                photoCleanerAdapter.selectionMode = true;
                photoCleanerAdapter.notifyDataSetChanged();
                break;
            case 1:
                WhatsAudioAdapter whatsAudioAdapter = (WhatsAudioAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsAudioAdapter, "this$0");
                whatsAudioAdapter.showCheckboxes = true;
                whatsAudioAdapter.notifyDataSetChanged();
                break;
            default:
                WhatsDocumentAdapter whatsDocumentAdapter = (WhatsDocumentAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsDocumentAdapter, "this$0");
                whatsDocumentAdapter.showCheckboxes = true;
                whatsDocumentAdapter.notifyDataSetChanged();
                break;
        }
        // Returning true consumes the long press, so the same gesture is not also delivered as a
        // click.
        return true;
    }
}
