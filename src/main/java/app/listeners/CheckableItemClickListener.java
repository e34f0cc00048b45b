/*
 * Handles a tap on a row of one of three adapters picked by variant: 0 a photo cleaner adapter, 1
 * a WhatsAudioAdapter, and any other value a WhatsDocumentAdapter. The adapter, holder and
 * position are kept as RecyclerView types and cast back in onClick. Each branch toggles only while
 * its adapter's selection or checkbox flag is set, flipping the row's checkbox and reporting the
 * item with the new state. Only the photo branch also has an open path when not selecting, and
 * only the audio branch writes the new state into the item's checked field.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.ui.WhatsAudioAdapter;
import app.duplicate.ui.WhatsDocumentAdapter;

public final class CheckableItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the photo branch, 1 the audio branch, and any other value the document branch.
     */
    public final int variant;
    public final RecyclerView.Adapter adapter;
    /**
     * Cast in onClick to the holder type of the chosen adapter; a mismatch with variant throws
     * ClassCastException on click.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed at construction and used as an index into the adapter's list when the click happens.
     */
    public final int position;

    public CheckableItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * The photo branch has both a toggle path and an open path; the audio and document branches do
     * nothing when their checkboxes are hidden.
     */
    @Override
    public final void onClick(View view) {
        int currentVariant = this.variant;
        switch (currentVariant) {
            case 0:
                PhotoCleanerAdapter photoCleanerAdapter = (PhotoCleanerAdapter) this.adapter;
                PhotoCleanerAdapter.PhotoViewHolder photoViewHolder = (PhotoCleanerAdapter.PhotoViewHolder) this.holder;
                int photoPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoCleanerAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                // In selection mode the checkbox state before the tap decides the direction:
                // checked means report false and clear, unchecked means report true and set. If a
                // listener is set, it is called before the icon changes.
                if (photoCleanerAdapter.selectionMode) {
                    CompoundButton photoIcon = photoViewHolder.selectedIcon;
                    Boolean photoChecked = photoIcon != null ? Boolean.valueOf(photoIcon.isChecked()) : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(photoChecked);
                    if (photoChecked.booleanValue()) {
                        PhotoCleanerAdapter.SelectionListener selectionListener = photoCleanerAdapter.selectionListener;
                        if (selectionListener != null) {
                            selectionListener.onImageChecked(false, photoCleanerAdapter.allImages.get(photoPosition).file);
                        }
                        CompoundButton uncheckedIcon = photoViewHolder.selectedIcon;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedIcon);
                        uncheckedIcon.setChecked(false);
                    } else {
                        PhotoCleanerAdapter.SelectionListener selectionListener = photoCleanerAdapter.selectionListener;
                        if (selectionListener != null) {
                            selectionListener.onImageChecked(true, photoCleanerAdapter.allImages.get(photoPosition).file);
                        }
                        CompoundButton checkedIcon = photoViewHolder.selectedIcon;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(checkedIcon);
                        checkedIcon.setChecked(true);
                    }
                } else {
                    // Not selecting: the listener gets the position and a new list of each image's
                    // file, built in allImages order so the position indexes it directly. Example:
                    // tapping position 3 of five images passes 3 and a five-element file list.
                    PhotoCleanerAdapter.SelectionListener selectionListener = photoCleanerAdapter.selectionListener;
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(photoPosition, photoCleanerAdapter.allImages.stream().map(item -> item.file).collect(java.util.stream.Collectors.toList()));
                    }
                }
                return;
            case 1:
                WhatsAudioAdapter whatsAudioAdapter = (WhatsAudioAdapter) this.adapter;
                WhatsAudioAdapter.WhatsAudioViewHolder audioViewHolder = (WhatsAudioAdapter.WhatsAudioViewHolder) this.holder;
                int audioPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsAudioAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioViewHolder, "$holder");
                // Acts only while checkboxes are shown; otherwise this branch ignores the tap.
                if (whatsAudioAdapter.showCheckboxes) {
                    CompoundButton audioBox = audioViewHolder.checkBox;
                    Boolean audioChecked = audioBox != null ? Boolean.valueOf(audioBox.isChecked()) : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(audioChecked);
                    // The listener receives the whole item rather than only its file, and after
                    // the box changes the item's checked field is set to match, so the stored item
                    // and the view agree.
                    if (audioChecked.booleanValue()) {
                        WhatsAudioAdapter.OnAudioCheckListener audioListener = whatsAudioAdapter.listener;
                        if (audioListener != null) {
                            audioListener.onItemChecked(false, whatsAudioAdapter.allImages.get(audioPosition));
                        }
                        CompoundButton uncheckedBox = audioViewHolder.checkBox;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedBox);
                        uncheckedBox.setChecked(false);
                        whatsAudioAdapter.allImages.get(audioPosition).checked = false;
                    } else {
                        WhatsAudioAdapter.OnAudioCheckListener audioListener = whatsAudioAdapter.listener;
                        if (audioListener != null) {
                            audioListener.onItemChecked(true, whatsAudioAdapter.allImages.get(audioPosition));
                        }
                        CompoundButton checkedBox = audioViewHolder.checkBox;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(checkedBox);
                        checkedBox.setChecked(true);
                        whatsAudioAdapter.allImages.get(audioPosition).checked = true;
                    }
                }
                return;
            // Any variant other than 0 or 1 reaches this document branch.
            default:
                WhatsDocumentAdapter whatsDocumentAdapter = (WhatsDocumentAdapter) this.adapter;
                WhatsDocumentAdapter.WhatsDocumentViewHolder documentViewHolder = (WhatsDocumentAdapter.WhatsDocumentViewHolder) this.holder;
                int documentPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsDocumentAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentViewHolder, "$holder");
                // Same toggle as the audio branch, but the listener gets the item's file and the
                // item's checked field is left as it was.
                if (whatsDocumentAdapter.showCheckboxes) {
                    CompoundButton documentBox = documentViewHolder.checkBox;
                    Boolean documentChecked = documentBox != null ? Boolean.valueOf(documentBox.isChecked()) : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(documentChecked);
                    if (documentChecked.booleanValue()) {
                        WhatsDocumentAdapter.OnDocumentCheckListener documentListener = whatsDocumentAdapter.listener;
                        if (documentListener != null) {
                            documentListener.onFileSelected(whatsDocumentAdapter.allImages.get(documentPosition).file, false);
                        }
                        CompoundButton uncheckedBox = documentViewHolder.checkBox;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(uncheckedBox);
                        uncheckedBox.setChecked(false);
                    } else {
                        WhatsDocumentAdapter.OnDocumentCheckListener documentListener = whatsDocumentAdapter.listener;
                        if (documentListener != null) {
                            documentListener.onFileSelected(whatsDocumentAdapter.allImages.get(documentPosition).file, true);
                        }
                        CompoundButton checkedBox = documentViewHolder.checkBox;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(checkedBox);
                        checkedBox.setChecked(true);
                    }
                }
                return;
        }
    }
}
