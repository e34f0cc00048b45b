/*
 * Serves clicks on rows of three RecyclerView adapters through one class. The action code picks
 * the adapter: 0 is VideoAdapter, 1 is MediaGalleryAdapter, and any other value is
 * SelectableMediaAdapter. The stored adapter and holder are cast to match. While the adapter's
 * selectionMode flag is set, a click toggles the row's check icon and reports the new state to the
 * adapter's listener. Otherwise a video row opens its file in a viewing activity, and the two
 * media adapters report the position and full list through onSelectionChanged.
 * ItemLongClickListener2 sets selectionMode.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * The action must match the runtime types of adapter and holder, or the casts in onClick throw
     * ClassCastException.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed at construction and used at click time to index the adapter's items or allImages list.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int i) {
        this.action = i;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Stays null if the holder has no selectedIcon. In selection mode the checkNotNull that
        // follows then throws, so every selectable row needs that icon.
        Boolean checked = null;
        switch (i) {
            case 0: {
                VideoAdapter videoAdapter = (VideoAdapter) this.adapter;
                VideoAdapter.VideoViewHolder videoViewHolder = (VideoAdapter.VideoViewHolder) this.holder;
                int position = this.position;
                // Kotlin's checkNotNullParameter throws NullPointerException when the cast value
                // is null.
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
                if (videoAdapter.selectionMode) {
                    CompoundButton selectedIcon = videoViewHolder.selectedIcon;
                    if (selectedIcon != null) {
                        checked = Boolean.valueOf(selectedIcon.isChecked());
                    }
                    Intrinsics.checkNotNull(checked);
                    // The listener is told the opposite of the current state, then the icon is
                    // flipped. For example, a checked icon sends onVideoSelected(false, file) and
                    // ends unchecked.
                    if (checked.booleanValue()) {
                        VideoAdapter.VideoActionListener listener = videoAdapter.listener;
                        if (listener != null) {
                            // The listener is optional. With none set, the icon still flips.
                            listener.onVideoSelected(false, videoAdapter.items.get(position).file);
                        }
                        CompoundButton icon = videoViewHolder.selectedIcon;
                        Intrinsics.checkNotNull(icon);
                        icon.setChecked(false);
                        return;
                    }
                    VideoAdapter.VideoActionListener listener = videoAdapter.listener;
                    if (listener != null) {
                        listener.onVideoSelected(true, videoAdapter.items.get(position).file);
                    }
                    CompoundButton icon = videoViewHolder.selectedIcon;
                    Intrinsics.checkNotNull(icon);
                    icon.setChecked(true);
                    return;
                }
                // Outside selection mode a click opens the file in an external viewer
                File file = videoAdapter.items.get(position).file;
                Intrinsics.checkNotNullParameter(file, "file");
                // Converts the file to a content URI served by the FileProvider under this
                // authority. The file must sit in a path that provider is configured to share, or
                // getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(videoAdapter.context, "com.example.pdf.provider", file);
                Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, \"…mple.pdf.provider\", file)");
                // The resolver may return null for an unknown type. checkNotNull then throws
                // before any intent is built.
                String type = videoAdapter.context.getContentResolver().getType(uriForFile);
                Intrinsics.checkNotNull(type);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uriForFile, type);
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the content URI.
                intent.addFlags(1);
                // If no installed activity handles VIEW for this type, startActivity throws
                // ActivityNotFoundException.
                videoAdapter.context.startActivity(intent);
                return;
            }
            case 1: {
                MediaGalleryAdapter mediaGalleryAdapter = (MediaGalleryAdapter) this.adapter;
                MediaGalleryAdapter.MediaHolder mediaHolder = (MediaGalleryAdapter.MediaHolder) this.holder;
                int position = this.position;
                Intrinsics.checkNotNullParameter(mediaGalleryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaHolder, "$holder");
                if (mediaGalleryAdapter.selectionMode) {
                    CompoundButton selectedIcon = mediaHolder.selectedIcon;
                    if (selectedIcon != null) {
                        checked = Boolean.valueOf(selectedIcon.isChecked());
                    }
                    Intrinsics.checkNotNull(checked);
                    // Besides telling the listener and flipping the icon, this case records the
                    // new state on the image item itself through setChecked.
                    if (checked.booleanValue()) {
                        MediaGalleryAdapter.MediaListener listener = mediaGalleryAdapter.listener;
                        if (listener != null) {
                            listener.onFileChecked(mediaGalleryAdapter.allImages.get(position).getPath(), false);
                        }
                        // The item's flag is set to false to match the now-unchecked icon.
                        mediaGalleryAdapter.allImages.get(position).setChecked(false);
                        CompoundButton icon = mediaHolder.selectedIcon;
                        Intrinsics.checkNotNull(icon);
                        icon.setChecked(false);
                        return;
                    }
                    MediaGalleryAdapter.MediaListener listener = mediaGalleryAdapter.listener;
                    if (listener != null) {
                        listener.onFileChecked(mediaGalleryAdapter.allImages.get(position).getPath(), true);
                    }
                    // A previously unchecked item is marked true here, in the same order as the
                    // uncheck path: listener, item, then icon.
                    mediaGalleryAdapter.allImages.get(position).setChecked(true);
                    CompoundButton icon = mediaHolder.selectedIcon;
                    Intrinsics.checkNotNull(icon);
                    icon.setChecked(true);
                    return;
                }
                MediaGalleryAdapter.MediaListener listener = mediaGalleryAdapter.listener;
                if (listener != null) {
                    // The whole allImages list is passed with the clicked position. Nothing
                    // happens when no listener is set.
                    listener.onSelectionChanged(position, mediaGalleryAdapter.allImages);
                    return;
                }
                return;
            }
            // Handles every action value other than 0 and 1.
            default: {
                SelectableMediaAdapter selectableMediaAdapter = (SelectableMediaAdapter) this.adapter;
                SelectableMediaAdapter.SelectableMediaHolder selectableMediaHolder = (SelectableMediaAdapter.SelectableMediaHolder) this.holder;
                int position = this.position;
                Intrinsics.checkNotNullParameter(selectableMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(selectableMediaHolder, "$holder");
                if (selectableMediaAdapter.selectionMode) {
                    CompoundButton selectedIcon = selectableMediaHolder.selectedIcon;
                    if (selectedIcon != null) {
                        checked = Boolean.valueOf(selectedIcon.isChecked());
                    }
                    Intrinsics.checkNotNull(checked);
                    // Unlike the gallery case, only the listener and the icon are updated. The
                    // item in allImages gets no checked flag here.
                    if (checked.booleanValue()) {
                        SelectableMediaAdapter.SelectableMediaListener listener = selectableMediaAdapter.listener;
                        if (listener != null) {
                            listener.onFileChecked(selectableMediaAdapter.allImages.get(position).getPath(), false);
                        }
                        CompoundButton icon = selectableMediaHolder.selectedIcon;
                        if (icon != null) {
                            icon.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SelectableMediaAdapter.SelectableMediaListener listener = selectableMediaAdapter.listener;
                    if (listener != null) {
                        listener.onFileChecked(selectableMediaAdapter.allImages.get(position).getPath(), true);
                    }
                    CompoundButton icon = selectableMediaHolder.selectedIcon;
                    if (icon != null) {
                        icon.setChecked(true);
                        return;
                    }
                    return;
                }
                SelectableMediaAdapter.SelectableMediaListener listener = selectableMediaAdapter.listener;
                if (listener != null) {
                    // As in the gallery case, the whole list and the clicked position are
                    // reported, and nothing happens without a listener.
                    listener.onSelectionChanged(position, selectableMediaAdapter.allImages);
                    return;
                }
                return;
            }
        }
    }
}
