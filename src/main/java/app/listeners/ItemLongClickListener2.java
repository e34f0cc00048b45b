/*
 * Turns on selection mode for one of three adapters when a row is long-pressed. The action code
 * picks the adapter the same way ItemClickListener does: 0 is VideoAdapter, 1 is
 * MediaGalleryAdapter, and any other value is SelectableMediaAdapter. After setting the flag, it
 * calls notifyDataSetChanged so every visible row is rebound. From then on, clicks toggle check
 * icons instead of opening or reporting items.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;

    public ItemLongClickListener2(RecyclerView.Adapter adapter, int i) {
        this.action = i;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.action;
        // Any value other than 0 and 1 falls to the SelectableMediaAdapter branch.
        if (i != 0) {
            if (i != 1) {
                SelectableMediaAdapter selectableMediaAdapter = (SelectableMediaAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(selectableMediaAdapter, "this$0");
                selectableMediaAdapter.selectionMode = true;
                selectableMediaAdapter.notifyDataSetChanged();
                // Returning true consumes the long press, as the View.OnLongClickListener contract
                // defines.
                return true;
            }
            MediaGalleryAdapter mediaGalleryAdapter = (MediaGalleryAdapter) this.adapter;
            Intrinsics.checkNotNullParameter(mediaGalleryAdapter, "this$0");
            mediaGalleryAdapter.selectionMode = true;
            mediaGalleryAdapter.notifyDataSetChanged();
            return true;
        }
        VideoAdapter videoAdapter = (VideoAdapter) this.adapter;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        videoAdapter.selectionMode = true;
        videoAdapter.notifyDataSetChanged();
        return true;
    }
}
