// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar, com.willy.ratingbar, not
// served here): ScaleRatingBar is the star row whose newly filled stars pop (scale up and back).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onStarFilled(View star) {
        star.animate().cancel();
        star.setScaleX(1f);
        star.setScaleY(1f);
        star.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
                .withEndAction(() -> star.animate().scaleX(1f).scaleY(1f).setDuration(100).start())
                .start();
    }
}
