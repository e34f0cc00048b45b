// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here): a dimmed, rounded
// progress Dialog with a spinning indicator, a label and a details label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A progress overlay built on a plain Dialog. The library also offers pie, annulus and bar styles,
 * but here setStyle ignores its argument, so the HUD always spins. The translucent black box, its
 * 10dp corner radius and 20dp padding are fixed, although the library lets the window colour and
 * corner radius be set.
 */
public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private Dialog dialog;
    private SpinView spinView;
    private TextView labelView;
    private TextView detailsView;
    private String label;
    private String detailsLabel;
    private boolean cancellable = true;
    private int animationSpeed = 1;
    private float dimAmount = 0f;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    /** The only style offered is the spinning indeterminate indicator. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        updateText(labelView, label);
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        updateText(detailsView, detailsLabel);
        return this;
    }

    /** Whether back / touching outside closes the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    /** Spin speed relative to the default: 1 is one turn a second, larger values are slower. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = Math.max(1, scale);
        if (spinView != null) {
            spinView.speed = animationSpeed;
        }
        return this;
    }

    /** How much the screen behind the HUD is darkened, 0 (none) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = Math.max(0f, Math.min(1f, dimAmount));
        if (dialog != null) {
            applyDim(dialog.getWindow());
        }
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        spinView = new SpinView(context);
        spinView.speed = animationSpeed;
        int size = (int) (40 * density);
        box.addView(spinView, new LinearLayout.LayoutParams(size, size));

        labelView = newText(14, pad / 2);
        updateText(labelView, label);
        box.addView(labelView);
        detailsView = newText(12, pad / 4);
        updateText(detailsView, detailsLabel);
        box.addView(detailsView);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.setCancelable(cancellable);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            applyDim(window);
        }
        return d;
    }

    private TextView newText(int sp, int topMargin) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        view.setLayoutParams(params);
        return view;
    }

    private static void updateText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void applyDim(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.dimAmount = dimAmount;
        window.setAttributes(attrs);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Twelve spokes, the brightest one stepping round the circle while the view is shown. */
    private static final class SpinView extends View {
        private static final int SPOKES = 12;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int speed = 1;
        private int step;

        SpinView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            paint.setStrokeWidth(radius / 5f);
            for (int i = 0; i < SPOKES; i++) {
                int age = (step - i + SPOKES) % SPOKES;
                paint.setAlpha(255 - age * 200 / SPOKES);
                canvas.save();
                canvas.rotate(i * 360f / SPOKES, cx, cy);
                canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.95f, paint);
                canvas.restore();
            }
            if (isShown()) {
                step = (step + 1) % SPOKES;
                postInvalidateDelayed(1000L * speed / SPOKES);
            }
        }
    }
}
