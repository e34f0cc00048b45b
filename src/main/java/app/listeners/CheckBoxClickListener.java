/*
 * Routes a tap on one list row to the matching adapter's open or selection logic, choosing the
 * branch by the variant number fixed at construction. The constructor captures an adapter, its
 * view holder or item, and a row position, and onClick casts them back to the types that variant
 * expects. For variants 0 to 2, when the adapter is not in selection mode, the adapter's listener
 * gets the row position and the item list. In selection mode they flip the row's checkbox and
 * report the item with its new state. Variant 3 always flips a duplicate-audio checkbox and
 * reports to both the adapter's activity and its listener, and every other variant value plays an
 * audio item.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import models.AudioItem;
import app.duplicate.ui.AudioDuplicateAdapter;
import app.duplicate.ui.WhatsAudioAdapter;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

public final class CheckBoxClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 each have their own case, and any other value
     * falls to the audio-playback default.
     */
    public final int variant;
    /**
     * Holds the adapter for variants 0 to 2 and the default, but the view holder for variant 3; if
     * the object does not match the variant, the cast in onClick throws ClassCastException.
     */
    public final Object first;
    /**
     * The row's view holder for variants 0 to 2, the duplicate-audio adapter for variant 3, and
     * the AudioItem for the default branch.
     */
    public final Object second;
    /**
     * Position captured at construction and used to index the adapter's list when the click
     * happens, so it must still be a valid index then or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public CheckBoxClickListener(Object first, Object second, int position, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    /**
     * Every branch ends with a plain return; in the toggle branches, the checkbox state read
     * before any change decides whether the item is reported as checked or unchecked.
     */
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
                // Kotlin's checkNotNullParameter throws at once if the adapter or holder is null,
                // before any field is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                // Outside selection mode a tap opens rather than selects: the listener gets the
                // tapped position and the whole item list, and no checkbox changes; with no
                // listener the tap does nothing.
                if (!photoAdapter.selectionMode) {
                    PhotoAdapter.PhotoActionListener openListener = photoAdapter.listener;
                    if (openListener != null) {
                        openListener.onPhotosChanged(photoPosition, photoAdapter.items);
                        return;
                    }
                    return;
                }
                CompoundButton photoIcon = photoViewHolder.selectedIcon;
                // A holder without a selectedIcon yields null here, which checkNotNull turns into
                // a NullPointerException rather than a silent no-op.
                Boolean photoChecked = photoIcon != null ? Boolean.valueOf(photoIcon.isChecked()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(photoChecked);
                // A checked icon becomes unchecked: the listener is told first, with the path of
                // the item at this position and false, then the icon is cleared; with no listener
                // only the icon changes.
                if (photoChecked.booleanValue()) {
                    PhotoAdapter.PhotoActionListener uncheckListener = photoAdapter.listener;
                    if (uncheckListener != null) {
                        uncheckListener.onSelectionChanged(false, photoAdapter.items.get(photoPosition).getPath());
                    }
                    CompoundButton uncheckedPhotoIcon = photoViewHolder.selectedIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedPhotoIcon);
                    uncheckedPhotoIcon.setChecked(false);
                    return;
                }
                // Reached when the icon was unchecked: the listener gets true with the path, then
                // the icon is set, so each tap flips the state exactly once.
                PhotoAdapter.PhotoActionListener checkListener = photoAdapter.listener;
                if (checkListener != null) {
                    checkListener.onSelectionChanged(true, photoAdapter.items.get(photoPosition).getPath());
                }
                CompoundButton checkedPhotoIcon = photoViewHolder.selectedIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedPhotoIcon);
                checkedPhotoIcon.setChecked(true);
                return;
            case 1:
                ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) target;
                ImageGalleryAdapter.PhotoHolder photoHolder = (ImageGalleryAdapter.PhotoHolder) this.second;
                int galleryPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageGalleryAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoHolder, "$holder");
                // Same open-or-toggle flow as variant 0, but the toggle callbacks receive the
                // item's file object rather than a path.
                if (!imageGalleryAdapter.selectionMode) {
                    ImageGalleryAdapter.SelectionListener openGalleryListener = imageGalleryAdapter.listener;
                    if (openGalleryListener != null) {
                        openGalleryListener.onSelectionChanged(galleryPosition, imageGalleryAdapter.allImages);
                        return;
                    }
                    return;
                }
                CompoundButton galleryIcon = photoHolder.selectedIcon;
                Boolean galleryChecked = galleryIcon != null ? Boolean.valueOf(galleryIcon.isChecked()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(galleryChecked);
                if (galleryChecked.booleanValue()) {
                    ImageGalleryAdapter.SelectionListener uncheckGalleryListener = imageGalleryAdapter.listener;
                    if (uncheckGalleryListener != null) {
                        uncheckGalleryListener.onFileChecked(imageGalleryAdapter.allImages.get(galleryPosition).file, false);
                    }
                    CompoundButton uncheckedGalleryIcon = photoHolder.selectedIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedGalleryIcon);
                    uncheckedGalleryIcon.setChecked(false);
                    return;
                }
                ImageGalleryAdapter.SelectionListener checkGalleryListener = imageGalleryAdapter.listener;
                if (checkGalleryListener != null) {
                    checkGalleryListener.onFileChecked(imageGalleryAdapter.allImages.get(galleryPosition).file, true);
                }
                CompoundButton checkedGalleryIcon = photoHolder.selectedIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedGalleryIcon);
                checkedGalleryIcon.setChecked(true);
                return;
            case 2:
                // Same flow again for the filter adapter; the open callback is onSelectionChanged2
                // and the toggle callback is onFileChecked with the file and its new state.
                ImageFilterAdapter imageFilterAdapter = (ImageFilterAdapter) target;
                ImageFilterAdapter.FilterHolder filterHolder = (ImageFilterAdapter.FilterHolder) this.second;
                int filterPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageFilterAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterHolder, "$holder");
                if (!imageFilterAdapter.selectionMode) {
                    ImageFilterAdapter.FilterListener openFilterListener = imageFilterAdapter.listener;
                    if (openFilterListener != null) {
                        openFilterListener.onSelectionChanged2(filterPosition, imageFilterAdapter.allImages);
                        return;
                    }
                    return;
                }
                CompoundButton filterIcon = filterHolder.selectedIcon;
                Boolean filterChecked = filterIcon != null ? Boolean.valueOf(filterIcon.isChecked()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterChecked);
                if (filterChecked.booleanValue()) {
                    ImageFilterAdapter.FilterListener uncheckFilterListener = imageFilterAdapter.listener;
                    if (uncheckFilterListener != null) {
                        uncheckFilterListener.onFileChecked(imageFilterAdapter.allImages.get(filterPosition).file, false);
                    }
                    CompoundButton uncheckedFilterIcon = filterHolder.selectedIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedFilterIcon);
                    uncheckedFilterIcon.setChecked(false);
                    return;
                }
                ImageFilterAdapter.FilterListener checkFilterListener = imageFilterAdapter.listener;
                if (checkFilterListener != null) {
                    checkFilterListener.onFileChecked(imageFilterAdapter.allImages.get(filterPosition).file, true);
                }
                CompoundButton checkedFilterIcon = filterHolder.selectedIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedFilterIcon);
                checkedFilterIcon.setChecked(true);
                return;
            case 3:
                // The argument order is reversed in this branch: first holds the view holder and
                // second the adapter.
                AudioDuplicateAdapter.AudioDuplicateViewHolder audioDuplicateViewHolder = (AudioDuplicateAdapter.AudioDuplicateViewHolder) target;
                AudioDuplicateAdapter audioDuplicateAdapter = (AudioDuplicateAdapter) this.second;
                int audioPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDuplicateViewHolder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDuplicateAdapter, "this$0");
                CompoundButton audioBox = audioDuplicateViewHolder.checkBox;
                if (audioBox != null) {
                    audioChecked = Boolean.valueOf(audioBox.isChecked());
                } else {
                    audioChecked = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(audioChecked);
                // There is no selection-mode check here, so every tap toggles. The box changes
                // first, then the activity's toggleSelection and the optional listener both get
                // the same file and state. Example: a checked box at position 2 is cleared, and
                // items.get(2).file is passed with false to both.
                if (audioChecked.booleanValue()) {
                    CompoundButton uncheckedAudioBox = audioDuplicateViewHolder.checkBox;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedAudioBox);
                    uncheckedAudioBox.setChecked(false);
                    audioDuplicateAdapter.activity.toggleSelection(audioDuplicateAdapter.items.get(audioPosition).file, false);
                    DuplicateActivity1 uncheckActivity = audioDuplicateAdapter.listener;
                    if (uncheckActivity != null) {
                        uncheckActivity.onDeleteToggled(audioDuplicateAdapter.items.get(audioPosition).file, false);
                        return;
                    }
                    return;
                }
                CompoundButton checkedAudioBox = audioDuplicateViewHolder.checkBox;
                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedAudioBox);
                checkedAudioBox.setChecked(true);
                audioDuplicateAdapter.activity.toggleSelection(audioDuplicateAdapter.items.get(audioPosition).file, true);
                DuplicateActivity1 checkActivity = audioDuplicateAdapter.listener;
                if (checkActivity != null) {
                    checkActivity.onDeleteToggled(audioDuplicateAdapter.items.get(audioPosition).file, true);
                    return;
                }
                return;
            // Any variant value other than 0 to 3 lands here. While checkboxes are hidden the tap
            // goes to the player with the captured item and position; while they are shown the tap
            // does nothing.
            default:
                WhatsAudioAdapter whatsAudioAdapter = (WhatsAudioAdapter) target;
                AudioItem audioItem = (AudioItem) this.second;
                int playPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsAudioAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "$currentItem");
                if (!whatsAudioAdapter.showCheckboxes) {
                    whatsAudioAdapter.player.onItemClick(audioItem, playPosition);
                }
                return;
        }
    }
}
