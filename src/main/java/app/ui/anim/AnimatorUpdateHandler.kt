package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

/**
 * Applies animator values to a view: type 0 sets the horizontal scale of an ImageView. (The
 * other type, ExoPlayer's DefaultTimeBar internals, is left out: that library is not served.)
 */
class AnimatorUpdateHandler(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Throws ClassCastException unless the animator yields Float values and target matches type.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (target as ImageView).scaleX = animation.animatedValue as Float
        }
    }
}
