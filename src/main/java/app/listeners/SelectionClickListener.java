package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.duplicate.model.AudioItem;
import app.duplicate.ui.AudioDuplicateAdapter;
import app.duplicate.ui.DocumentDuplicateAdapter;
import app.duplicate.ui.WhatsPhotoVideoAdapter;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

/**
 * Click handler for four targets. In variant 2 and the default the holder comes first and the
 * adapter second, the reverse of variant 0.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object first;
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
                jc.f_2.o(photoCleanerAdapter, "this$0");
                jc.f_2.o(photoViewHolder, "$holder");
                // Variant 0: outside selection mode the click passes the position and the full
                // image list to onSelectionChanged. Inside it the click toggles the row.
                if (!photoCleanerAdapter.selectionMode) {
                    PhotoCleanerAdapter.PhotoSelectionListener openListener = photoCleanerAdapter.selectionListener;
                    if (openListener != null) {
                        openListener.onSelectionChanged(photoPosition, photoCleanerAdapter.images);
                        return;
                    }
                    return;
                }
                CompoundButton photoIcon = photoViewHolder.selectedIcon;
                Boolean photoChecked = photoIcon != null ? Boolean.valueOf(photoIcon.isChecked()) : null;
                jc.f_2.l(photoChecked);
                // A checked row becomes unchecked and the reverse. The listener is called before
                // the icon changes, and a missing icon throws.
                if (photoChecked.booleanValue()) {
                    PhotoCleanerAdapter.PhotoSelectionListener uncheckListener = photoCleanerAdapter.selectionListener;
                    if (uncheckListener != null) {
                        uncheckListener.onImageChecked(false, photoCleanerAdapter.images.get(photoPosition).file);
                    }
                    CompoundButton uncheckedIcon = photoViewHolder.selectedIcon;
                    jc.f_2.l(uncheckedIcon);
                    uncheckedIcon.setChecked(false);
                    return;
                }
                PhotoCleanerAdapter.PhotoSelectionListener checkListener = photoCleanerAdapter.selectionListener;
                if (checkListener != null) {
                    checkListener.onImageChecked(true, photoCleanerAdapter.images.get(photoPosition).file);
                }
                CompoundButton checkedIcon = photoViewHolder.selectedIcon;
                jc.f_2.l(checkedIcon);
                checkedIcon.setChecked(true);
                return;
            case 1:
                AudioDuplicateAdapter audioDuplicateAdapter = (AudioDuplicateAdapter) target;
                AudioItem audioItem = (AudioItem) this.second;
                int audioPosition = this.position;
                jc.f_2.o(audioDuplicateAdapter, "this$0");
                jc.f_2.o(audioItem, "$currentItem");
                // Variant 1: plays the bound item on every click, passing its position along,
                // whatever the selection state.
                audioDuplicateAdapter.player.play(audioItem, audioPosition);
                return;
            case 2:
                DocumentDuplicateAdapter.DocumentDuplicateViewHolder documentViewHolder = (DocumentDuplicateAdapter.DocumentDuplicateViewHolder) target;
                DocumentDuplicateAdapter documentDuplicateAdapter = (DocumentDuplicateAdapter) this.second;
                int documentPosition = this.position;
                jc.f_2.o(documentViewHolder, "$holder");
                jc.f_2.o(documentDuplicateAdapter, "this$0");
                // Variant 2: there is no selection-mode gate, so every click toggles the box.
                CompoundButton documentBox = documentViewHolder.checkBox;
                if (documentBox != null) {
                    documentChecked = Boolean.valueOf(documentBox.isChecked());
                } else {
                    documentChecked = null;
                }
                jc.f_2.l(documentChecked);
                if (documentChecked.booleanValue()) {
                    // Here the box changes before the listener is told, the reverse of the order
                    // in variant 0.
                    CompoundButton uncheckedDocumentBox = documentViewHolder.checkBox;
                    jc.f_2.l(uncheckedDocumentBox);
                    uncheckedDocumentBox.setChecked(false);
                    DuplicateActivity1 uncheckActivity = documentDuplicateAdapter.listener;
                    if (uncheckActivity != null) {
                        uncheckActivity.onDeleteToggled(documentDuplicateAdapter.files.get(documentPosition).file, false);
                        return;
                    }
                    return;
                }
                CompoundButton checkedDocumentBox = documentViewHolder.checkBox;
                jc.f_2.l(checkedDocumentBox);
                checkedDocumentBox.setChecked(true);
                DuplicateActivity1 checkActivity = documentDuplicateAdapter.listener;
                if (checkActivity != null) {
                    checkActivity.onDeleteToggled(documentDuplicateAdapter.files.get(documentPosition).file, true);
                    return;
                }
                return;
            default:
                WhatsPhotoVideoAdapter.WhatsPhotoVideoViewHolder whatsPhotoVideoViewHolder = (WhatsPhotoVideoAdapter.WhatsPhotoVideoViewHolder) target;
                WhatsPhotoVideoAdapter whatsPhotoVideoAdapter = (WhatsPhotoVideoAdapter) this.second;
                int videoPosition = this.position;
                jc.f_2.o(whatsPhotoVideoViewHolder, "$holder");
                jc.f_2.o(whatsPhotoVideoAdapter, "this$0");
                CompoundButton videoBox = whatsPhotoVideoViewHolder.checkBox;
                if (videoBox != null) {
                    videoChecked = Boolean.valueOf(videoBox.isChecked());
                } else {
                    videoChecked = null;
                }
                jc.f_2.l(videoChecked);
                if (videoChecked.booleanValue()) {
                    CompoundButton uncheckedVideoBox = whatsPhotoVideoViewHolder.checkBox;
                    jc.f_2.l(uncheckedVideoBox);
                    uncheckedVideoBox.setChecked(false);
                    // Default: the file is marked on the activity, reported to the listener and
                    // flagged on the item. The whole list is then rebound, so every visible row
                    // picks up the change.
                    whatsPhotoVideoAdapter.activity.markSelected(whatsPhotoVideoAdapter.files.get(videoPosition).file, false);
                    DuplicateActivity1 uncheckVideoActivity = whatsPhotoVideoAdapter.listener;
                    if (uncheckVideoActivity != null) {
                        uncheckVideoActivity.onDeleteToggled(whatsPhotoVideoAdapter.files.get(videoPosition).file, false);
                    }
                    whatsPhotoVideoAdapter.files.get(videoPosition).selected = false;
                    whatsPhotoVideoAdapter.notifyDataSetChanged();
                    return;
                }
                CompoundButton checkedVideoBox = whatsPhotoVideoViewHolder.checkBox;
                jc.f_2.l(checkedVideoBox);
                checkedVideoBox.setChecked(true);
                whatsPhotoVideoAdapter.activity.markSelected(whatsPhotoVideoAdapter.files.get(videoPosition).file, true);
                DuplicateActivity1 checkVideoActivity = whatsPhotoVideoAdapter.listener;
                if (checkVideoActivity != null) {
                    checkVideoActivity.onDeleteToggled(whatsPhotoVideoAdapter.files.get(videoPosition).file, true);
                }
                whatsPhotoVideoAdapter.files.get(videoPosition).selected = true;
                whatsPhotoVideoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
