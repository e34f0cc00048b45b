package app.ui.effects

import android.animation.ValueAnimator
import android.view.View

import com.applovin.exoplayer2.ui.d_2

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
            else -> {
                // Any other kind needs the view to be a d_2, else the cast throws.
                view?.let { it1 ->
                    d_2.b(
                        it1 as d_2,
                        valueAnimator
                    )
                }
            }
        }
    }

}
