/*
 * Asks an ImagePagerAdapter's listener to delete the image at the position stored when this
 * listener was built. Any exception from deleteImage is caught and dropped, so a failed delete
 * leaves no sign.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final ImagePagerAdapter owner;
    public final int position;

    public PositionClickListener(ImagePagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImagePagerAdapter this$0 = owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            this$0.listener.deleteImage(position);
        } catch (Exception e) {
        }
    }

}
