package app.ui.effects

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * This class is used to change the scale of an ImageView as part of an animation.
 * It implements [ValueAnimator.AnimatorUpdateListener].
 *
 * @param view The ImageView to animate.
 * @param kind An integer indicating the type of animation. 0 for scaling along the X-axis, and any other value for scaling along the Y-axis.
 */
class ScaleAnimationListener constructor(
    private val view: ImageView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Called when the animation runs.
     *
     * @param valueAnimator The ValueAnimator that runs the animation.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Only 0 selects X, so every other kind, including an unexpected one, scales Y. The
        // animator must yield Float values, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                // Scaling along the X-axis
                view.scaleX = valueAnimator.animatedValue as Float
            }

            else -> {
                // Scaling along the Y-axis
                view.scaleY = valueAnimator.animatedValue as Float
            }
        }
    }
}
