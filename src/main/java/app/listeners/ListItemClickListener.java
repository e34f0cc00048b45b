/*
 * Handles a click on an adapter item using a position fixed at construction, and kind selects the
 * owner type. Kind 0 asks an ImagePagerAdapter's listener to share that image. Any other kind
 * shares the FontAdapter list entry at that position as plain text through a chooser titled "Share
 * to :".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public ListItemClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ImagePagerAdapter this$0 = (ImagePagerAdapter) owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.listener.shareImage(position);
                return;
            }
            default: {
                FontAdapter this$0 = (FontAdapter) owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reads the entry at the stored index from the list as it is at click time, so the
                // text shared is whatever now sits at that index.
                String text = this$0.list.get(position);
                Intrinsics.checkNotNullExpressionValue(text, "list.get(position)");
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "1");
                sendIntent.putExtra("android.intent.extra.TEXT", text);
                this$0.context.startActivity(Intent.createChooser(sendIntent, "Share to :"));
            }
        }
    }

}
