/*
 * Four row-tap behaviours chosen by variant, with the captured objects cast per branch. Variant 0
 * is the photo cleaner open-or-toggle flow, and 1 passes an audio item and position to the
 * duplicate-audio adapter's player. Variant 2 toggles a duplicate-document checkbox and reports it
 * to the listener. Any other value toggles a photo or video checkbox, reports it to both the
 * adapter's activity and listener, stores the state on the file entry, and redraws the list.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import models.AudioItem;
import app.duplicate.ui.AudioDuplicateAdapter;
import app.duplicate.ui.DocumentDuplicateAdapter;
import app.duplicate.ui.WhatsPhotoVideoAdapter;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

public final class SelectionClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Adapter for variants 0 and 1, but the view holder for 2 and the default.
     */
    public final Object first;
    /**
     * Holder for 0, AudioItem for 1, and the adapter for 2 and the default.
     */
    public final Object second;
    public final int position;

    public SelectionClickListener(Object first, Object second, int position, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Boolean videoChecked;
        Boolean documentChecked;
        int currentVariant = this.variant;
        Object target = this.first;
        switch (currentVariant) {
            case 0:
                PhotoCleanerAdapter photoCleanerAdapter = (PhotoCleanerAdapter) target;
                PhotoCleanerAdapter.PhotoViewHolder photoViewHolder = (PhotoCleanerAdapter.PhotoViewHolder) this.second;
                int photoPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoCleanerAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                // Not selecting: the tap passes the position and a freshly built list of every
                // image's file, in allImages order, to the listener; with no listener the tap does
                // nothing.
                if (!photoCleanerAdapter.selectionMode) {
                    PhotoCleanerAdapter.SelectionListener openListener = photoCleanerAdapter.selectionListener;
                    if (openListener != null) {
                        openListener.onSelectionChanged(photoPosition, photoCleanerAdapter.allImages.stream().map(item -> item.file).collect(java.util.stream.Collectors.toList()));
                        return;
                    }
                    return;
                }
                CompoundButton photoIcon = photoViewHolder.selectedIcon;
                Boolean photoChecked = photoIcon != null ? Boolean.valueOf(photoIcon.isChecked()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(photoChecked);
                // Toggles from the state before the tap: the listener hears the file and the new
                // state first, then the icon changes.
                if (photoChecked.booleanValue()) {
                    PhotoCleanerAdapter.SelectionListener uncheckListener = photoCleanerAdapter.selectionListener;
                    if (uncheckListener != null) {
                        uncheckListener.onImageChecked(false, photoCleanerAdapter.allImages.get(photoPosition).file);
                    }
                    CompoundButton uncheckedIcon = photoViewHolder.selectedIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedIcon);
                    uncheckedIcon.setChecked(false);
                    return;
                }
                PhotoCleanerAdapter.SelectionListener checkListener = photoCleanerAdapter.selectionListener;
                if (checkListener != null) {
                    checkListener.onImageChecked(true, photoCleanerAdapter.allImages.get(photoPosition).file);
                }
                CompoundButton checkedIcon = photoViewHolder.selectedIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedIcon);
                checkedIcon.setChecked(true);
                return;
            case 1:
                AudioDuplicateAdapter audioDuplicateAdapter = (AudioDuplicateAdapter) target;
                AudioItem audioItem = (AudioItem) this.second;
                int audioPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDuplicateAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "$currentItem");
                // No checkbox logic here: each tap goes straight to the player with the captured
                // item and position.
                audioDuplicateAdapter.player.onItemClick(audioItem, audioPosition);
                return;
            case 2:
                // In this branch first holds the view holder and second the adapter.
                DocumentDuplicateAdapter.DocumentDuplicateViewHolder documentViewHolder = (DocumentDuplicateAdapter.DocumentDuplicateViewHolder) target;
                DocumentDuplicateAdapter documentDuplicateAdapter = (DocumentDuplicateAdapter) this.second;
                int documentPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentViewHolder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentDuplicateAdapter, "this$0");
                CompoundButton documentBox = documentViewHolder.checkBox;
                if (documentBox != null) {
                    documentChecked = Boolean.valueOf(documentBox.isChecked());
                } else {
                    documentChecked = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(documentChecked);
                // No selection-mode check, so each tap toggles. The box changes first, then the
                // optional listener gets the file at this position with the new state; the entry's
                // checked field is left as it was.
                if (documentChecked.booleanValue()) {
                    CompoundButton uncheckedDocumentBox = documentViewHolder.checkBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedDocumentBox);
                    uncheckedDocumentBox.setChecked(false);
                    DuplicateActivity1 uncheckActivity = documentDuplicateAdapter.listener;
                    if (uncheckActivity != null) {
                        uncheckActivity.onDeleteToggled(documentDuplicateAdapter.files.get(documentPosition).file, false);
                        return;
                    }
                    return;
                }
                CompoundButton checkedDocumentBox = documentViewHolder.checkBox;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedDocumentBox);
                checkedDocumentBox.setChecked(true);
                DuplicateActivity1 checkActivity = documentDuplicateAdapter.listener;
                if (checkActivity != null) {
                    checkActivity.onDeleteToggled(documentDuplicateAdapter.files.get(documentPosition).file, true);
                    return;
                }
                return;
            // Any variant value other than 0, 1 or 2 lands here.
            default:
                WhatsPhotoVideoAdapter.WhatsPhotoVideoViewHolder whatsPhotoVideoViewHolder = (WhatsPhotoVideoAdapter.WhatsPhotoVideoViewHolder) target;
                WhatsPhotoVideoAdapter whatsPhotoVideoAdapter = (WhatsPhotoVideoAdapter) this.second;
                int videoPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsPhotoVideoViewHolder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsPhotoVideoAdapter, "this$0");
                CompoundButton videoBox = whatsPhotoVideoViewHolder.checkBox;
                if (videoBox != null) {
                    videoChecked = Boolean.valueOf(videoBox.isChecked());
                } else {
                    videoChecked = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoChecked);
                // Each toggle takes four steps: set the box, tell the adapter's activity through
                // toggleSelection, tell the optional listener, then write checked on the file
                // entry. Example: unchecking position 4 passes files.get(4).file with false to
                // both and then stores false.
                if (videoChecked.booleanValue()) {
                    CompoundButton uncheckedVideoBox = whatsPhotoVideoViewHolder.checkBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedVideoBox);
                    uncheckedVideoBox.setChecked(false);
                    whatsPhotoVideoAdapter.activity.toggleSelection(whatsPhotoVideoAdapter.files.get(videoPosition).file, false);
                    DuplicateActivity1 uncheckVideoActivity = whatsPhotoVideoAdapter.listener;
                    if (uncheckVideoActivity != null) {
                        uncheckVideoActivity.onDeleteToggled(whatsPhotoVideoAdapter.files.get(videoPosition).file, false);
                    }
                    whatsPhotoVideoAdapter.files.get(videoPosition).checked = false;
                    // Rebinds every row after each single toggle, not just the tapped one.
                    whatsPhotoVideoAdapter.notifyDataSetChanged();
                    return;
                }
                CompoundButton checkedVideoBox = whatsPhotoVideoViewHolder.checkBox;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedVideoBox);
                checkedVideoBox.setChecked(true);
                whatsPhotoVideoAdapter.activity.toggleSelection(whatsPhotoVideoAdapter.files.get(videoPosition).file, true);
                DuplicateActivity1 checkVideoActivity = whatsPhotoVideoAdapter.listener;
                if (checkVideoActivity != null) {
                    checkVideoActivity.onDeleteToggled(whatsPhotoVideoAdapter.files.get(videoPosition).file, true);
                }
                whatsPhotoVideoAdapter.files.get(videoPosition).checked = true;
                whatsPhotoVideoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
