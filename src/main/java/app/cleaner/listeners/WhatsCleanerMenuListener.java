/*
 * Handles clicks from WhatsCleanerActivity1. Actions 0 and 1 open CleanerActivity1 for images or
 * documents, and any other value pops up a menu anchored to the clicked view. Which menu resource
 * is used depends on the static currentApp string of the activity.
 */
package app.cleaner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;
import app.purchase.timer.MultiCallbackListener;
import kotlin.text.StringsKt;

public final class WhatsCleanerMenuListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int action;
    public final WhatsCleanerActivity1 activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "images");
                    context.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "documents");
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    WhatsCleanerActivity1 cleanerActivity = this.activity;
                    // The clicked view is the anchor, so the popup appears next to the button that
                    // was tapped.
                    PopupMenu popupMenu = new PopupMenu(cleanerActivity, view);
                    // The comparison ignores case, so for example business whatsapp also selects
                    // menu_business. Kotlin's equals accepts a null receiver, so a null currentApp
                    // does not throw here.
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    // The business variant gets its own menu
                    if (StringsKt.equals(WhatsCleanerActivity1.currentApp, "BUSINESS WhatsApp", true)) {
                        inflater.inflate(R.menu.menu_business, popupMenu.getMenu());
                    } else {
                        // Any other value of currentApp, including null, uses the general menu.
                        inflater.inflate(R.menu.menu, popupMenu.getMenu());
                    }
                    // Item clicks go to a MultiCallbackListener built with the activity and
                    // selector 5. The menu is inflated before show so that it already has its
                    // items.
                    popupMenu.setOnMenuItemClickListener(new MultiCallbackListener(cleanerActivity, 5));
                    popupMenu.show();
                    return;
                }
        }
    }

    public WhatsCleanerMenuListener(WhatsCleanerActivity1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
