/*
 * Loads the bubble_home_dialog animation afresh on every run() call and starts it on the given
 * card view, so one instance can be posted repeatedly as a Runnable.
 */
package app.promo

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import com.miravel.pdf.maker.R

class CardBubbleAnimator(
    private val mActivity: Activity,
    private val mCardView: CardView
) : Runnable {
    override fun run() {
        val animation =
            AnimationUtils.loadAnimation(mActivity, R.anim.bubble_home_dialog)

        mCardView.startAnimation(animation)
    }
}
