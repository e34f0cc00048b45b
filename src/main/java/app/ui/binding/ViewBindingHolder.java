/*
 * Gathers the views of either pattern screen into one mutable holder. Each constructor sets the
 * same fields from its own argument order and records its kind in state.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.itsxtt.patternlock.PatternLockView;

/**
 * Views of the pattern screens: state 0 is activity_pattern_lock, state 1 activity_unlock. tertiary
 * is a button in state 0 and an ImageView in state 1.
 */
public final class ViewBindingHolder {
    // Tells which constructor filled this holder (0 or 1)
    public int state;
    /**
     * These fields are public and non-final, so any code holding the object can reassign them
     * after construction.
     */
    public ConstraintLayout root;
    public RelativeLayout banner;
    public RelativeLayout container;
    /**
     * Typed as View so it can hold either kind. Cast it to AppCompatButton only when state is 0
     * and to ImageView only when state is 1, or a ClassCastException follows.
     */
    public View tertiary;
    public PatternLockView store;
    public TextView titleView;

    public final ConstraintLayout getRoot() {
        // Both branches return root, so the result does not depend on state.
        switch (this.state) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public ViewBindingHolder(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, AppCompatButton appCompatButton, RelativeLayout relativeLayout2, PatternLockView patternLockView, TextView textView) {
        this.state = 0;
        this.root = constraintLayout;
        this.banner = relativeLayout;
        this.tertiary = appCompatButton;
        this.container = relativeLayout2;
        this.store = patternLockView;
        this.titleView = textView;
    }

    /**
     * The parameter order differs from the other constructor: here the third argument is the
     * ImageView, and the TextView comes fourth, before the container.
     */
    public ViewBindingHolder(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ImageView imageView, TextView textView, RelativeLayout relativeLayout2, PatternLockView patternLockView) {
        this.state = 1;
        this.root = constraintLayout;
        this.banner = relativeLayout;
        this.tertiary = imageView;
        this.titleView = textView;
        this.container = relativeLayout2;
        this.store = patternLockView;
    }
}
