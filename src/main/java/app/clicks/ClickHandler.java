package app.clicks;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryFragment1;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Click listener shared by several screens; {@code kind} selects which screen's action runs.
 * Kind 12 is the video player's download: the shown video is copied to Downloads/WhatsScan.
 * Kind 15 is WhatScanBlockActivity's back arrow.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13: {
                // The gallery fragment's header icon: the WhatsApp / WhatsApp Business menu. The
                // chosen title is kept as the gallery source.
                WhatsGalleryFragment1 fragment = (WhatsGalleryFragment1) target;
                PopupMenu popup = new PopupMenu(fragment.requireContext(), view);
                popup.getMenuInflater().inflate(
                        WhatsGalleryFragment1.savedGallery.equalsIgnoreCase("BUSINESS WHATSAPP")
                                ? R.menu.menu_business : R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    fragment.getPreferences().edit().putString("whatsgallery", item.getTitle().toString()).apply();
                    WhatsGalleryFragment1.savedGallery = item.getTitle().toString();
                    return true;
                });
                popup.show();
                return;
            }
            case 12: {
                VideoPlayerActivity1 activity = (VideoPlayerActivity1) target;
                File source = activity.files.get(activity.currentPosition);
                File saved = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "WhatsScan/" + source.getName());
                try {
                    // copyTo makes the WhatsScan folder when needed and refuses to overwrite a
                    // video saved before.
                    FilesKt.copyTo(source, saved, false, 8 * 1024);
                    Toast.makeText(activity, activity.getString(R.string.save_file_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.d("TAG", "download: " + e.getMessage());
                    Toast.makeText(activity, "Could not save video", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 15:
                // WhatScanBlockActivity's back arrow.
                ((WhatScanBlockActivity) target).onBackPressed();
                return;
        }
    }
}
