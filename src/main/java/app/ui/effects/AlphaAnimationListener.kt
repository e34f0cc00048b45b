package app.ui.effects

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * [AlphaAnimationListener] is a custom implementation of [ValueAnimator.AnimatorUpdateListener].
 * It is used to animate the alpha property of a given [ImageView] during a [ValueAnimator] animation.
 *
 * @param view The [ImageView] to animate.
 */
class AlphaAnimationListener constructor(

    private val view: ImageView
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * This method is called on each frame of the animation.
     * It sets the alpha property of the view based on the current value of the [ValueAnimator].
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must yield Floats, such as ValueAnimator.ofFloat(0f, 1f); an ofInt animator
        // makes this cast throw.
        view.alpha = valueAnimator.animatedValue as Float
    }
}
