package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.duplicate.model.AudioItem;
import app.duplicate.ui.AudioDuplicateAdapter;
import app.duplicate.ui.WhatsAudioAdapter;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

/**
 * Click handler for five targets. In variant 3 the holder comes first and the adapter second, the
 * reverse of variants 0 to 2.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int position;

    public CheckBoxClickListener(Object first, Object second, int position, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Boolean audioChecked;
        int currentVariant = this.variant;
        Object target = this.first;
        switch (currentVariant) {
            case 0:
                PhotoAdapter photoAdapter = (PhotoAdapter) target;
                PhotoAdapter.PhotoViewHolder photoViewHolder = (PhotoAdapter.PhotoViewHolder) this.second;
                int photoPosition = this.position;
                jc.f_2.o(photoAdapter, "this$0");
                jc.f_2.o(photoViewHolder, "$holder");
                // Variant 0: outside selection mode the position and full item list go to
                // onPhotosChanged. Inside it the row is toggled and reported by path rather than
                // by file.
                if (!photoAdapter.selectionMode) {
                    PhotoAdapter.PhotoActionListener openListener = photoAdapter.listener;
                    if (openListener != null) {
                        openListener.onPhotosChanged(photoPosition, photoAdapter.items);
                        return;
                    }
                    return;
                }
                // A missing icon ends in an exception rather than a toggle, so the holder must
                // have one while selection mode is on.
                CompoundButton photoIcon = photoViewHolder.selectedIcon;
                Boolean photoChecked = photoIcon != null ? Boolean.valueOf(photoIcon.isChecked()) : null;
                jc.f_2.l(photoChecked);
                if (photoChecked.booleanValue()) {
                    PhotoAdapter.PhotoActionListener uncheckListener = photoAdapter.listener;
                    if (uncheckListener != null) {
                        uncheckListener.onSelectionChanged(false, photoAdapter.items.get(photoPosition).path);
                    }
                    CompoundButton uncheckedPhotoIcon = photoViewHolder.selectedIcon;
                    jc.f_2.l(uncheckedPhotoIcon);
                    uncheckedPhotoIcon.setChecked(false);
                    // The listener is called before the icon flips, in both directions.
                    return;
                }
                PhotoAdapter.PhotoActionListener checkListener = photoAdapter.listener;
                if (checkListener != null) {
                    checkListener.onSelectionChanged(true, photoAdapter.items.get(photoPosition).path);
                }
                CompoundButton checkedPhotoIcon = photoViewHolder.selectedIcon;
                jc.f_2.l(checkedPhotoIcon);
                checkedPhotoIcon.setChecked(true);
                return;
            case 1:
                // Variant 1 follows variant 0, but the toggle reports the item's file, with the
                // file before the flag.
                ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) target;
                ImageGalleryAdapter.PhotoHolder photoHolder = (ImageGalleryAdapter.PhotoHolder) this.second;
                int galleryPosition = this.position;
                jc.f_2.o(imageGalleryAdapter, "this$0");
                jc.f_2.o(photoHolder, "$holder");
                if (!imageGalleryAdapter.selectionMode) {
                    ImageGalleryAdapter.SelectionListener openGalleryListener = imageGalleryAdapter.listener;
                    if (openGalleryListener != null) {
                        openGalleryListener.onSelectionChanged(galleryPosition, imageGalleryAdapter.items);
                        return;
                    }
                    return;
                }
                CompoundButton galleryIcon = photoHolder.selectedIcon;
                Boolean galleryChecked = galleryIcon != null ? Boolean.valueOf(galleryIcon.isChecked()) : null;
                jc.f_2.l(galleryChecked);
                if (galleryChecked.booleanValue()) {
                    ImageGalleryAdapter.SelectionListener uncheckGalleryListener = imageGalleryAdapter.listener;
                    if (uncheckGalleryListener != null) {
                        uncheckGalleryListener.onFileChecked(imageGalleryAdapter.items.get(galleryPosition).file, false);
                    }
                    CompoundButton uncheckedGalleryIcon = photoHolder.selectedIcon;
                    jc.f_2.l(uncheckedGalleryIcon);
                    uncheckedGalleryIcon.setChecked(false);
                    return;
                }
                ImageGalleryAdapter.SelectionListener checkGalleryListener = imageGalleryAdapter.listener;
                if (checkGalleryListener != null) {
                    checkGalleryListener.onFileChecked(imageGalleryAdapter.items.get(galleryPosition).file, true);
                }
                CompoundButton checkedGalleryIcon = photoHolder.selectedIcon;
                jc.f_2.l(checkedGalleryIcon);
                checkedGalleryIcon.setChecked(true);
                return;
            case 2:
                // Variant 2 has the same gate and toggle as variant 1, on the filter adapter's
                // items and listener.
                ImageFilterAdapter imageFilterAdapter = (ImageFilterAdapter) target;
                ImageFilterAdapter.FilterHolder filterHolder = (ImageFilterAdapter.FilterHolder) this.second;
                int filterPosition = this.position;
                jc.f_2.o(imageFilterAdapter, "this$0");
                jc.f_2.o(filterHolder, "$holder");
                if (!imageFilterAdapter.selectionMode) {
                    ImageFilterAdapter.FilterListener openFilterListener = imageFilterAdapter.listener;
                    if (openFilterListener != null) {
                        openFilterListener.onSelectionChanged(filterPosition, imageFilterAdapter.items);
                        return;
                    }
                    return;
                }
                CompoundButton filterIcon = filterHolder.selectedIcon;
                Boolean filterChecked = filterIcon != null ? Boolean.valueOf(filterIcon.isChecked()) : null;
                jc.f_2.l(filterChecked);
                if (filterChecked.booleanValue()) {
                    ImageFilterAdapter.FilterListener uncheckFilterListener = imageFilterAdapter.listener;
                    if (uncheckFilterListener != null) {
                        uncheckFilterListener.onFileChecked(imageFilterAdapter.items.get(filterPosition).file, false);
                    }
                    CompoundButton uncheckedFilterIcon = filterHolder.selectedIcon;
                    jc.f_2.l(uncheckedFilterIcon);
                    uncheckedFilterIcon.setChecked(false);
                    return;
                }
                ImageFilterAdapter.FilterListener checkFilterListener = imageFilterAdapter.listener;
                if (checkFilterListener != null) {
                    checkFilterListener.onFileChecked(imageFilterAdapter.items.get(filterPosition).file, true);
                }
                CompoundButton checkedFilterIcon = filterHolder.selectedIcon;
                jc.f_2.l(checkedFilterIcon);
                checkedFilterIcon.setChecked(true);
                return;
            case 3:
                AudioDuplicateAdapter.AudioDuplicateViewHolder audioDuplicateViewHolder = (AudioDuplicateAdapter.AudioDuplicateViewHolder) target;
                AudioDuplicateAdapter audioDuplicateAdapter = (AudioDuplicateAdapter) this.second;
                int audioPosition = this.position;
                jc.f_2.o(audioDuplicateViewHolder, "$holder");
                jc.f_2.o(audioDuplicateAdapter, "this$0");
                // Variant 3: there is no selection-mode gate, so every click toggles. The box
                // flips, the activity is marked, and only then is the listener told.
                CompoundButton audioBox = audioDuplicateViewHolder.checkBox;
                if (audioBox != null) {
                    audioChecked = Boolean.valueOf(audioBox.isChecked());
                } else {
                    audioChecked = null;
                }
                jc.f_2.l(audioChecked);
                if (audioChecked.booleanValue()) {
                    CompoundButton uncheckedAudioBox = audioDuplicateViewHolder.checkBox;
                    jc.f_2.l(uncheckedAudioBox);
                    uncheckedAudioBox.setChecked(false);
                    audioDuplicateAdapter.activity.markSelected(audioDuplicateAdapter.items.get(audioPosition).file, false);
                    DuplicateActivity1 uncheckActivity = audioDuplicateAdapter.listener;
                    if (uncheckActivity != null) {
                        uncheckActivity.onDeleteToggled(audioDuplicateAdapter.items.get(audioPosition).file, false);
                        return;
                    }
                    return;
                }
                CompoundButton checkedAudioBox = audioDuplicateViewHolder.checkBox;
                jc.f_2.l(checkedAudioBox);
                checkedAudioBox.setChecked(true);
                audioDuplicateAdapter.activity.markSelected(audioDuplicateAdapter.items.get(audioPosition).file, true);
                DuplicateActivity1 checkActivity = audioDuplicateAdapter.listener;
                if (checkActivity != null) {
                    checkActivity.onDeleteToggled(audioDuplicateAdapter.items.get(audioPosition).file, true);
                    return;
                }
                return;
            default:
                WhatsAudioAdapter whatsAudioAdapter = (WhatsAudioAdapter) target;
                AudioItem audioItem = (AudioItem) this.second;
                int playPosition = this.position;
                jc.f_2.o(whatsAudioAdapter, "this$0");
                jc.f_2.o(audioItem, "$currentItem");
                // Default: the item plays only while checkboxes are hidden, so a click during
                // selection does nothing here.
                if (!whatsAudioAdapter.showCheckboxes) {
                    whatsAudioAdapter.player.play(audioItem, playPosition);
                }
                return;
        }
    }
}
