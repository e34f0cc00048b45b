// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar, com.willy.ratingbar, not
// served here): BaseRatingBar is a row of five stars rated by touch in whole stars, reporting
// changes to an OnRatingChangeListener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub passes attrs only to LinearLayout, so the star count stays fixed at five and no
     * rating, step or star drawable is read from XML, unlike the library, whose srb_ layout
     * attributes set these.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            addView(new StarView(context), new LayoutParams(size, size));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the rating (0 to 5, whole stars) and tells the listener, fromUser = false. */
    public void setRating(float rating) {
        changeRating(rating, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                changeRating(starsAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                changeRating(starsAt(event.getX()), true);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Hook for subclasses: a star that has just been filled. */
    protected void onStarFilled(View star) {
    }

    /** Stars up to and including the one under x; 0 left of the first star. */
    private int starsAt(float x) {
        int stars = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (x >= getChildAt(i).getLeft()) {
                stars = i + 1;
            }
        }
        return stars;
    }

    private void changeRating(float newRating, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, Math.round(newRating)));
        if (clamped == rating) {
            return;
        }
        float old = rating;
        rating = clamped;
        for (int i = 0; i < getChildCount(); i++) {
            StarView star = (StarView) getChildAt(i);
            boolean filled = i < rating;
            if (filled != star.filled) {
                star.filled = filled;
                star.invalidate();
                if (filled && i >= old) {
                    onStarFilled(star);
                }
            }
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private static final class StarView extends View {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        boolean filled;

        StarView(Context context) {
            super(context);
            fill.setColor(Color.parseColor("#FFC107"));
            fill.setStyle(Paint.Style.FILL);
            outline.setColor(Color.parseColor("#9E9E9E"));
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy) * 0.9f;
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float px = cx + (float) (r * Math.cos(angle));
                float py = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            path.close();
            canvas.drawPath(path, filled ? fill : outline);
        }
    }
}
