package app.listeners;

import android.view.View;

import jc.f_2;

public final class PositionClickListener implements View.OnClickListener {
    public final ImagePagerAdapter owner;
    public final int position;

    public PositionClickListener(ImagePagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction. Any exception from the listener, including a null
        // one, is caught and the click dropped.
        ImagePagerAdapter this$0 = owner;
        int position = this.position;
        f_2.o(this$0, "this$0");
        try {
            this$0.listener.onItemClick(position);
        } catch (Exception e) {
        }
    }

}
