package app.ui.effects

import android.animation.ValueAnimator
import android.view.View


class ButtonAnimationListener constructor(
    private val view: View,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Kind 0 sets scaleY and 1 sets alpha, both needing Float values.
        when (kind) {
            0 -> {
                view?.scaleY = valueAnimator.animatedValue as Float
            }
            1 -> {
                view?.alpha = valueAnimator.animatedValue as Float
            }
            // The other kind, an AppLovin player view's internals, is left out: not served.
        }
    }

}
