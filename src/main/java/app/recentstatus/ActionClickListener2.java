/*
 * Dispatches view clicks to one of several screens, choosing the action by the kind value fixed at
 * construction and casting the stored target to the screen type that action needs. Kind 0 opens an
 * overflow menu on the status screen, kinds 1 and 2 share video or gallery files through a
 * FileProvider, kind 3 opens the block screen from the scan activity, and kind 6 deletes the files
 * queued on the duplicate screen. On API 31 and later that deletion goes through the Storage
 * Access Framework: each file is looked up by name under fixed WhatsApp and WhatsApp Business
 * media folders of the first persisted tree permission, with findDocument walking those folder
 * chains. On older versions the file is deleted directly. Any throwable raised along the way is
 * rethrown unchanged through sneakyThrow.
 */
package app.recentstatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import app.purchase.timer.CallbackDispatcher;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.model.SwipeLockableViewPager;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.StatusFragment1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryFragment1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;

/**
 * Both fields are final and set only in the constructor, so a listener's action and its target
 * never change after it is built.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0, 1, 2, 3 and 6 act, while any other value returns without
     * doing anything.
     */
    public final int kind;

    /**
     * Must be an instance of the type that the chosen kind casts to: StatusFragment1 for 0,
     * VideoPlayerActivity1 for 1, WhatsGalleryFragment1 for 2, WhatScanActivity for 3 and
     * DuplicateActivity1 for 6. A mismatched type fails with ClassCastException at the first
     * click, not here.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, so new ActionClickListener2(fragment, 0) builds
     * the menu listener for a status fragment.
     */
    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Everything, including each cast and every null check, runs inside this try, so any
        // failure leaves through the catch below.
        try {

            switch (this.kind) {
                case 0:
                    StatusFragment1 statusFragment1 = (StatusFragment1) this.target;
                    int requestCode = StatusFragment1.requestCode;
                    // Throws when the target is null, before any work is done; each branch repeats
                    // this check for its own target.
                    Intrinsics.checkNotNullParameter(statusFragment1, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The popup is anchored to the clicked view, so it opens next to the button
                    // that was pressed.
                    PopupMenu popupMenu = new PopupMenu(statusFragment1.requireContext(), view);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    // The match ignores case (third argument true), so a selected option such as
                    // "Business WhatsApp" also gets the business menu; every other option gets the
                    // default menu.
                    if (StringsKt.contains(statusFragment1.getSelectedOption(), "BUSINESS WHATSAPP", true)) {
                        menuInflater.inflate(R.menu.menu_business, popupMenu.getMenu());
                    } else {
                        menuInflater.inflate(R.menu.menu, popupMenu.getMenu());
                    }
                    // Taps on menu items go to a CallbackDispatcher bound to this fragment, so
                    // handling a chosen item lives there and not in this class.
                    popupMenu.setOnMenuItemClickListener(new CallbackDispatcher(statusFragment1, 9));
                    popupMenu.show();
                    return;
                case 1:
                    VideoPlayerActivity1 videoPlayerActivity1 = (VideoPlayerActivity1) this.target;
                    int defaultPosition = VideoPlayerActivity1.defaultPosition;
                    Intrinsics.checkNotNullParameter(videoPlayerActivity1, "this$0");
                    Intent intent = new Intent();
                    // SEND_MULTIPLE is used even though this branch attaches exactly one file, so
                    // the stream extra has to be a list.
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                    intent.setType("video/*");
                    ArrayList arrayList = new ArrayList();
                    // Only the file at currentPosition is shared. If that index is outside the
                    // files list, get throws and the share is never started.
                    File file = new File(videoPlayerActivity1.files.get(videoPlayerActivity1.currentPosition).getPath());
                    Uri.fromFile(file);
                    // The content Uri comes from the provider registered under this authority.
                    // FileProvider throws IllegalArgumentException when the authority is not
                    // declared, or when the file lies outside the paths that provider is
                    // configured to serve.
                    arrayList.add(FileProvider.getUriForFile(videoPlayerActivity1, "com.miravel.pdf.provider", file));
                    // Receiving apps read the files from this list of content Uris, which the
                    // FileProvider produces in place of raw file paths.
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    videoPlayerActivity1.startActivity(intent);
                    return;
                case 2:
                    WhatsGalleryFragment1 whatsGalleryFragment1 = (WhatsGalleryFragment1) this.target;
                    String savedGallery = WhatsGalleryFragment1.savedGallery;
                    Intrinsics.checkNotNullParameter(whatsGalleryFragment1, "this$0");
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND_MULTIPLE");
                    intent2.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                    // Files from the video tab are sent as video/*, the others as image/jpeg.
                    intent2.setType(whatsGalleryFragment1.getTabPosition() == 0 ? "image/jpeg" : "video/*");
                    // One content Uri is added per selected file, in iteration order: three
                    // selected files give a stream list of three. An empty selection still starts
                    // the share, just with an empty list.
                    ArrayList arrayList2 = new ArrayList();
                    Iterator<File> it = whatsGalleryFragment1.getSelectedFiles().iterator();
                    while (it.hasNext()) {
                        File next = it.next();
                        File file2 = new File(next.getPath());
                        Uri.fromFile(file2);
                        // Uses the fragment's context for the provider lookup. The same authority
                        // as kind 1 is used, so both branches depend on one provider declaration.
                        arrayList2.add(FileProvider.getUriForFile(whatsGalleryFragment1.requireContext(), "com.miravel.pdf.provider", file2));
                    }
                    // The whole list is attached at once, so every selected file goes out in a
                    // single share.
                    intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                    whatsGalleryFragment1.startActivity(intent2);
                    return;
                case 3:
                    WhatScanActivity whatScanActivity = (WhatScanActivity) this.target;
                    int scanRequestCode = WhatScanActivity.clinitTrigger;
                    Intrinsics.checkNotNullParameter(whatScanActivity, "this$0");
                    // Opens the block screen on top of the scan activity. No result is requested
                    // and no extras are passed.
                    whatScanActivity.startActivity(new Intent(whatScanActivity, WhatScanBlockActivity.class));
                    return;
                case 6:

                    // Deletes every entry in deletedFiles one at a time, rebuilds the pager after
                    // each one, and empties the list at the end.
                    DuplicateActivity1 duplicateActivity1 = (DuplicateActivity1) this.target;
                    int defaultIndex = DuplicateActivity1.defaultIndex;
                    Intrinsics.checkNotNullParameter(duplicateActivity1, "this$0");
                    com.google.android.gms.measurement.internal.b_2.d(duplicateActivity1.deletedFiles, "array size");
                    // The size is read once before the loop, so it depends on deletedFiles not
                    // growing or shrinking while the loop runs.
                    int size = duplicateActivity1.deletedFiles.size();
                    for (int i = 0; i < size; i++) {

                        int sdkInt = Build.VERSION.SDK_INT;
                        // SDK_INT above 30 means Android 12 (API 31) or newer, where deletion goes
                        // through the document tree. API 30 and below take the else branch and
                        // call File.delete on the path.
                        if (sdkInt > 30) {
                            // Only the absolute path of the queued entry is used. From here on the
                            // file is matched purely by its name (getName) inside the tree
                            // folders.
                            File file3 = new File(duplicateActivity1.deletedFiles.get(i).getAbsolutePath());
                            // Always takes the first persisted tree permission, so everything
                            // below assumes that tree's direct children include com.whatsapp or
                            // com.whatsapp.w4b. With no persisted permission, get(0) throws
                            // IndexOutOfBoundsException and the click ends through the catch.
                            Uri uri = duplicateActivity1.getContentResolver().getPersistedUriPermissions().get(0).getUri();
                            Intrinsics.checkNotNullExpressionValue(uri, "contentResolver.persistedUriPermissions[0].uri");
                            // Rebuilt for every file in the loop. Every lookup below starts again
                            // from this root.
                            DocumentFile fromTreeUri = DocumentFile.fromTreeUri(duplicateActivity1, uri);
                            String absolutePath = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "fdelete.absolutePath");
                            // The suffix checks here and below are case-sensitive (false), so
                            // "photo.JPG" matches none of them and is left in place. The suffixes
                            // never overlap, for example ".htm" does not end ".html", so at most
                            // one of the type blocks acts on any path.
                            if (StringsKt.endsWith(absolutePath, ".png", false)
                                    || StringsKt.endsWith(file3.getAbsolutePath(), ".jpg", false)) {

                                DocumentFile whatsAppDir;
                                DocumentFile mediaDir;
                                DocumentFile imagesDir;
                                DocumentFile sentDir;
                                DocumentFile imageFile;
                                DocumentFile whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                // The chain stops at the first missing folder, leaving imageFile
                                // null. Images are then tried in this order: personal Images/Sent,
                                // personal Images, business Images, and finally business
                                // Images/Sent.
                                if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (imagesDir = mediaDir.findFile("WhatsApp Images")) == null || (sentDir = imagesDir.findFile("Sent")) == null) {
                                    imageFile = null;
                                } else {
                                    // findFile matches the display name exactly, so only a file
                                    // with the same name in that folder counts as found.
                                    imageFile = sentDir.findFile(file3.getName());
                                }
                                if (imageFile != null) {
                                    // findFile on a tree-based DocumentFile yields children
                                    // with their own document Uri. A false result from
                                    // deleteDocument only skips the log line.
                                    if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), imageFile.getUri())) {
                                        Log.d("Deleted", "deleted");
                                    }
                                } else {
                                    // Reached only when the Sent lookup found nothing. The walk
                                    // starts again from the tree root rather than reusing the
                                    // folders found above.
                                    whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                    if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (imagesDir = mediaDir.findFile("WhatsApp Images")) == null) {
                                        imageFile = null;
                                    } else {
                                        // Looks directly in the personal WhatsApp Images folder,
                                        // not in any of its subfolders.
                                        imageFile = imagesDir.findFile(file3.getName());
                                    }
                                    if (imageFile != null) {
                                        if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), imageFile.getUri())) {
                                            Log.d("Deleted", "deleted");
                                        }
                                    } else {
                                        DocumentFile businessDir;
                                        DocumentFile businessMediaDir;
                                        DocumentFile businessImagesDir;
                                        DocumentFile businessSentDir;
                                        // For the business account the base images folder is tried
                                        // before its Sent subfolder, which is the reverse of the
                                        // personal order above.
                                        DocumentFile businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                        if (businessPackage == null || (businessDir = businessPackage.findFile("WhatsApp Business")) == null || (businessMediaDir = businessDir.findFile("Media")) == null || (businessImagesDir = businessMediaDir.findFile("WhatsApp Business Images")) == null) {
                                            imageFile = null;
                                        } else {
                                            imageFile = businessImagesDir.findFile(file3.getName());
                                        }
                                        if (imageFile != null) {
                                            if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), imageFile.getUri())) {
                                                Log.d("Deleted", "deleted");
                                            }
                                        } else {
                                            // This is the last place searched for an image. If it
                                            // fails, the only result is the "not found" log.
                                            businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                            if (businessPackage != null && (businessDir = businessPackage.findFile("WhatsApp Business")) != null && (businessMediaDir = businessDir.findFile("Media")) != null && (businessImagesDir = businessMediaDir.findFile("WhatsApp Business Images")) != null && (businessSentDir = businessImagesDir.findFile("Sent")) != null) {
                                                imageFile = businessSentDir.findFile(file3.getName());
                                            } else {
                                                imageFile = null;
                                            }
                                            if (imageFile != null) {
                                                if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), imageFile.getUri())) {
                                                    Log.d("Deleted", "deleted");
                                                }
                                            } else {
                                                // A name found in none of the four folders is only
                                                // logged; the entry is still cleared from
                                                // deletedFiles at the end.
                                                Log.d("Not found", "not found");
                                            }
                                        }
                                    }
                                }
                            }
                            String absolutePath2 = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath2, "fdelete.absolutePath");
                            // Videos follow the same four-step order as images: personal
                            // Video/Sent, personal Video, business Video, business Video/Sent.
                            if (StringsKt.endsWith(absolutePath2, ".mp4", false)) {

                                DocumentFile whatsAppDir;
                                DocumentFile mediaDir;
                                DocumentFile videoDir;
                                DocumentFile sentDir;
                                DocumentFile videoFile;
                                DocumentFile whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                // Any missing folder in this chain makes videoFile null, which
                                // moves the search on to the next folder in the order.
                                if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (videoDir = mediaDir.findFile("WhatsApp Video")) == null || (sentDir = videoDir.findFile("Sent")) == null) {
                                    videoFile = null;
                                } else {
                                    videoFile = sentDir.findFile(file3.getName());
                                }
                                if (videoFile != null) {
                                    if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), videoFile.getUri())) {
                                        Log.d("Deleted", "deleted");
                                    }
                                } else {
                                    whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                    if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (videoDir = mediaDir.findFile("WhatsApp Video")) == null) {
                                        videoFile = null;
                                    } else {
                                        // Looks directly in the personal WhatsApp Video folder,
                                        // without descending into subfolders.
                                        videoFile = videoDir.findFile(file3.getName());
                                    }
                                    if (videoFile != null) {
                                        if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), videoFile.getUri())) {
                                            Log.d("Deleted", "deleted");
                                        }
                                    } else {
                                        DocumentFile businessDir;
                                        DocumentFile businessMediaDir;
                                        DocumentFile businessVideoDir;
                                        DocumentFile businessSentDir;
                                        DocumentFile businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                        // Business videos are checked in the base folder first,
                                        // then in its Sent subfolder.
                                        if (businessPackage == null || (businessDir = businessPackage.findFile("WhatsApp Business")) == null || (businessMediaDir = businessDir.findFile("Media")) == null || (businessVideoDir = businessMediaDir.findFile("WhatsApp Business Video")) == null) {
                                            videoFile = null;
                                        } else {
                                            videoFile = businessVideoDir.findFile(file3.getName());
                                        }
                                        if (videoFile != null) {
                                            if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), videoFile.getUri())) {
                                                Log.d("Deleted", "deleted");
                                            }
                                        } else {
                                            businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                            if (businessPackage != null && (businessDir = businessPackage.findFile("WhatsApp Business")) != null && (businessMediaDir = businessDir.findFile("Media")) != null && (businessVideoDir = businessMediaDir.findFile("WhatsApp Business Video")) != null && (businessSentDir = businessVideoDir.findFile("Sent")) != null) {
                                                videoFile = businessSentDir.findFile(file3.getName());
                                            } else {
                                                videoFile = null;
                                            }
                                            if (videoFile != null) {
                                                if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), videoFile.getUri())) {
                                                    Log.d("Deleted", "deleted");
                                                }
                                            } else {
                                                // Only a log line marks a video that none of the
                                                // four folders holds.
                                                Log.d("Not found", "not found");
                                            }
                                        }
                                    }
                                }
                            }
                            String absolutePath3 = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath3, "fdelete.absolutePath");
                            // Only the ".mp3" suffix enters the audio search; other audio
                            // extensions fall through every type block untouched.
                            if (StringsKt.endsWith(absolutePath3, ".mp3", false)) {
                                Log.d("File path", String.valueOf(file3.getAbsolutePath()));

                                DocumentFile whatsAppDir;
                                DocumentFile mediaDir;
                                DocumentFile audioDir;
                                DocumentFile sentDir;
                                DocumentFile audioFile;

                                // Audio is looked up in the personal WhatsApp Audio/Sent folder,
                                // then in the other folders the audio scan lists: the personal
                                // Audio folder and the business Audio folder and its Sent folder.
                                DocumentFile whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (audioDir = mediaDir.findFile("WhatsApp Audio")) == null || (sentDir = audioDir.findFile("Sent")) == null) {
                                    audioFile = null;
                                } else {
                                    audioFile = sentDir.findFile(file3.getName());
                                }
                                // Each fallback runs only while nothing has been found yet, so the
                                // first folder that holds the name wins. findDocument returns null
                                // as soon as any folder on its path is missing.
                                if (audioFile == null) {
                                    audioFile = findDocument(fromTreeUri, "com.whatsapp", "WhatsApp", "Media", "WhatsApp Audio", file3.getName());
                                }
                                if (audioFile == null) {
                                    audioFile = findDocument(fromTreeUri, "com.whatsapp.w4b", "WhatsApp Business", "Media", "WhatsApp Business Audio", file3.getName());
                                }
                                if (audioFile == null) {
                                    audioFile = findDocument(fromTreeUri, "com.whatsapp.w4b", "WhatsApp Business", "Media", "WhatsApp Business Audio", "Sent", file3.getName());
                                }
                                if (audioFile != null) {
                                    // Logs the display name of the match before trying to delete
                                    // it.
                                    Log.d("File", "File is " + audioFile.getName());
                                    if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), audioFile.getUri())) {
                                        Log.d("Deleted", "deleted");
                                    }
                                } else {
                                    Log.d("Not found", "not found");
                                }
                            }

                            String absolutePath4 = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath4, "fdelete.absolutePath");
                            // Voice notes are only matched by the ".opus" suffix. Unlike the other
                            // types, a note found in no folder produces no "not found" log.
                            if (StringsKt.endsWith(absolutePath4, ".opus", false)) {
                                Log.d("File path", String.valueOf(file3.getAbsolutePath()));

                                DocumentFile whatsAppDir;
                                DocumentFile mediaDir;
                                DocumentFile voiceNotesDir;
                                // Voice notes are searched under the personal account, then under
                                // the business one.
                                DocumentFile whatsAppPackage = fromTreeUri.findFile("com.whatsapp");

                                // A missing personal folder leaves voiceNotesDir null, which the
                                // loop below skips; the business folder is still searched.
                                if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null) {
                                    voiceNotesDir = null;
                                } else {
                                    voiceNotesDir = mediaDir.findFile("WhatsApp Voice Notes");
                                }
                                // Resolves the chain com.whatsapp.w4b/WhatsApp
                                // Business/Media/WhatsApp Business Voice Notes in one call, giving
                                // null if any level is missing.
                                DocumentFile businessVoiceNotesDir = findDocument(fromTreeUri, "com.whatsapp.w4b", "WhatsApp Business", "Media", "WhatsApp Business Voice Notes");

                                // Voice notes live in per-week subfolders; delete the first match only.
                                boolean deleted = false;
                                // The personal folder is scanned before the business one, so when
                                // both hold the same name it is the personal copy that is deleted.
                                for (DocumentFile notesDir : new DocumentFile[]{voiceNotesDir, businessVoiceNotesDir}) {
                                // A null entry, or one that is not a directory, is skipped, so
                                // listFiles is only called on real folders.
                                if (notesDir != null && notesDir.isDirectory()) {
                                    Log.d("File", "File is " + notesDir.getName());
                                    // Only direct children are visited. Files lying at the top
                                    // level of the voice-notes folder are never checked, only
                                    // those inside its subfolders.
                                    DocumentFile[] listFiles = notesDir.listFiles();
                                    int length = listFiles.length;
                                    for (int index = 0; index < length; index++) {
                                        if (listFiles[index].isDirectory()) {
                                            // Looks the subfolder up again by its name.
                                            // checkNotNull throws if that lookup returns null, and
                                            // that ends the whole click through the catch.
                                            DocumentFile subDir = notesDir.findFile(String.valueOf(listFiles[index].getName()));
                                            Intrinsics.checkNotNull(subDir);
                                            DocumentFile voiceNote = subDir.findFile(file3.getName());
                                            // After the first successful delete the scan keeps
                                            // going but deletes nothing more. If deleteDocument
                                            // returns false, deleted stays false, so a later
                                            // folder holding the same name is tried next.
                                            if (!deleted && voiceNote != null
                                                    && DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), voiceNote.getUri())) {
                                                Log.d("Deleted", "deleted");
                                                deleted = true;
                                            }
                                        }
                                    }
                                }
                                }
                            }
                            // The labeled block lets a path with no document suffix leave with a
                            // single break, skipping the document search.
                            documents:
                            {
                                String absolutePath5 = file3.getAbsolutePath();
                                Intrinsics.checkNotNull(absolutePath5);
                                // Each nested check runs only when the previous suffix failed. For
                                // "report.pdf", .doc, .docx, .html, .htm and .odt fail and .pdf
                                // matches, so the chain stops and control falls through to the
                                // lookup below. For "clip.mkv" all twelve fail and the innermost
                                // break is reached.
                                if (!StringsKt.endsWith(absolutePath5, ".doc", false)) {
                                    String absolutePath6 = file3.getAbsolutePath();
                                    Intrinsics.checkNotNull(absolutePath6);
                                    if (!StringsKt.endsWith(absolutePath6, ".docx", false)) {
                                        String absolutePath7 = file3.getAbsolutePath();
                                        Intrinsics.checkNotNull(absolutePath7);
                                        if (!StringsKt.endsWith(absolutePath7, ".html", false)) {
                                            String absolutePath8 = file3.getAbsolutePath();
                                            Intrinsics.checkNotNull(absolutePath8);
                                            if (!StringsKt.endsWith(absolutePath8, ".htm", false)) {
                                                String absolutePath9 = file3.getAbsolutePath();
                                                Intrinsics.checkNotNull(absolutePath9);
                                                if (!StringsKt.endsWith(absolutePath9, ".odt", false)) {
                                                    String absolutePath10 = file3.getAbsolutePath();
                                                    Intrinsics.checkNotNull(absolutePath10);
                                                    if (!StringsKt.endsWith(absolutePath10, ".pdf", false)) {
                                                        String absolutePath11 = file3.getAbsolutePath();
                                                        Intrinsics.checkNotNull(absolutePath11);
                                                        if (!StringsKt.endsWith(absolutePath11, ".xls", false)) {
                                                            String absolutePath12 = file3.getAbsolutePath();
                                                            Intrinsics.checkNotNull(absolutePath12);
                                                            if (!StringsKt.endsWith(absolutePath12, ".xlsx", false)) {
                                                                String absolutePath13 = file3.getAbsolutePath();
                                                                Intrinsics.checkNotNull(absolutePath13);
                                                                if (!StringsKt.endsWith(absolutePath13, ".ods", false)) {
                                                                    String absolutePath14 = file3.getAbsolutePath();
                                                                    Intrinsics.checkNotNull(absolutePath14);
                                                                    if (!StringsKt.endsWith(absolutePath14, ".ppt", false)) {
                                                                        String absolutePath15 = file3.getAbsolutePath();
                                                                        Intrinsics.checkNotNull(absolutePath15);
                                                                        if (!StringsKt.endsWith(absolutePath15, ".pptx", false)) {
                                                                            String absolutePath16 = file3.getAbsolutePath();
                                                                            Intrinsics.checkNotNull(absolutePath16);
                                                                            if (!StringsKt.endsWith(absolutePath16, ".txt", false)) {
                                                                                // Reached only when none of the twelve document
                                                                                // suffixes matched, so the search below is skipped
                                                                                // for this path.
                                                                                break documents;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                DocumentFile whatsAppDir;
                                DocumentFile mediaDir;
                                DocumentFile documentsDir;
                                DocumentFile sentDir;
                                DocumentFile documentFile;
                                DocumentFile whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                // Documents use the same four-step order as images and videos:
                                // personal Documents/Sent, personal Documents, business Documents,
                                // business Documents/Sent.
                                if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (documentsDir = mediaDir.findFile("WhatsApp Documents")) == null || (sentDir = documentsDir.findFile("Sent")) == null) {
                                    documentFile = null;
                                } else {
                                    documentFile = sentDir.findFile(file3.getName());
                                }
                                // When deleteDocument returns false, only the log is skipped; the
                                // search does not go on to the other folders, because a match was
                                // found here.
                                if (documentFile != null) {
                                    if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), documentFile.getUri())) {
                                        Log.d("Deleted", "deleted");
                                    }
                                } else {
                                    whatsAppPackage = fromTreeUri.findFile("com.whatsapp");
                                    if (whatsAppPackage == null || (whatsAppDir = whatsAppPackage.findFile("WhatsApp")) == null || (mediaDir = whatsAppDir.findFile("Media")) == null || (documentsDir = mediaDir.findFile("WhatsApp Documents")) == null) {
                                        documentFile = null;
                                    } else {
                                        // Looks directly in the personal WhatsApp Documents
                                        // folder.
                                        documentFile = documentsDir.findFile(file3.getName());
                                    }
                                    if (documentFile != null) {
                                        if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), documentFile.getUri())) {
                                            Log.d("Deleted", "deleted");
                                        }
                                    } else {
                                        DocumentFile businessDir;
                                        DocumentFile businessMediaDir;
                                        DocumentFile businessDocumentsDir;
                                        DocumentFile businessSentDir;
                                        DocumentFile businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                        // The business Documents folder is searched only after
                                        // both personal lookups have failed.
                                        if (businessPackage == null || (businessDir = businessPackage.findFile("WhatsApp Business")) == null || (businessMediaDir = businessDir.findFile("Media")) == null || (businessDocumentsDir = businessMediaDir.findFile("WhatsApp Business Documents")) == null) {
                                            documentFile = null;
                                        } else {
                                            documentFile = businessDocumentsDir.findFile(file3.getName());
                                        }
                                        if (documentFile != null) {
                                            if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), documentFile.getUri())) {
                                                Log.d("Deleted", "deleted");
                                            }
                                        } else {
                                            businessPackage = fromTreeUri.findFile("com.whatsapp.w4b");
                                            // Every folder down to Sent has to exist; otherwise
                                            // documentFile stays null and the not-found log
                                            // follows.
                                            if (businessPackage != null && (businessDir = businessPackage.findFile("WhatsApp Business")) != null && (businessMediaDir = businessDir.findFile("Media")) != null && (businessDocumentsDir = businessMediaDir.findFile("WhatsApp Business Documents")) != null && (businessSentDir = businessDocumentsDir.findFile("Sent")) != null) {
                                                documentFile = businessSentDir.findFile(file3.getName());
                                            } else {
                                                documentFile = null;
                                            }
                                            if (documentFile != null) {
                                                if (DocumentsContract.deleteDocument(duplicateActivity1.getContentResolver(), documentFile.getUri())) {
                                                    Log.d("Deleted", "deleted");
                                                }
                                            } else {
                                                Log.d("Not found", "not found");
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // Before API 31 the queued path is deleted directly through
                            // java.io.File.
                            File file4 = new File(duplicateActivity1.deletedFiles.get(i).getAbsolutePath());
                            // A path that no longer exists is skipped, so an entry queued twice is
                            // only deleted once.
                            if (file4.exists()) {
                                file4.delete();
                            }
                        }

                        SwipeLockableViewPager swipeLockableViewPager2 = duplicateActivity1.viewPager;
                        // Throws when the pager has not been set yet. That happens after the file
                        // has already been handled, so the rest of the queue stays pending.
                        Intrinsics.checkNotNull(swipeLockableViewPager2);
                        // Rebuilds the pages for the current mediaType. This runs once for every
                        // file in the loop, so deleting three files rebuilds the pager three
                        // times.
                        duplicateActivity1.setupViewPager(swipeLockableViewPager2, duplicateActivity1.mediaType);
                    }
                    // The rescan marks the copies still on disk again, so the deleted ones are
                    // dropped from the list.
                    duplicateActivity1.deletedFiles.clear();
                    // Because the list was cleared, a second click with no new selections loops
                    // zero times and does nothing.
                    return;
                // Kinds 4, 5 and the default were ad-SDK internals (AppLovin test mode, MaxNativeAd,
                // Vungle), reached by no app code; they are left out of this build.
                default:
                    // A listener built with an unlisted kind is a silent no-op on every click.
                    return;
            }


        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. The caller
            // sees the original exception unchanged, with no wrapping.
            throw sneakyThrow(th);
        }


    }

    /**
     * The document at names below root, one name per level, or null when a level is missing.
     */
    private static DocumentFile findDocument(DocumentFile root, String... names) {
        // Each name moves one level down. A null level is noticed at the next iteration, and a
        // null from the last findFile is returned as it is.
        DocumentFile current = root;
        // For ("com.whatsapp", "WhatsApp", "Media", "WhatsApp Audio", name), a missing "Media"
        // makes current null at step three, and step four returns null before any further lookup.
        for (String name : names) {
            if (current == null) {
                return null;
            }
            current = current.findFile(name);
        }
        // With no names the root itself comes back, and with a null root and no names that result
        // is null.
        return current;
    }

    // Rethrows checked exceptions (e.g. from deleteDocument) without declaring them on onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, so the exception is
        // thrown as it is. The RuntimeException return type only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
