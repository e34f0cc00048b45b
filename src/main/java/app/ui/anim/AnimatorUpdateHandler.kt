package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * Applies animator values to a view: type 0 sets the horizontal scale of an ImageView,
 * any other type stores the value in a DefaultTimeBar and redraws it.
 */
class AnimatorUpdateHandler(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Throws ClassCastException unless the animator yields Float values and target matches type.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (target as ImageView).scaleX = animation.animatedValue as Float
            else -> {
                val timeBar = target as DefaultTimeBar
                timeBar.N = animation.animatedValue as Float
                // Redraws after storing the value so the bar shows it.
                timeBar.invalidate(timeBar.j)
            }
        }
    }
}
