package ads

import android.view.View

/** Fades a view in from transparent over the given duration. */
object FadingAnimation {
    fun fadeIn(view: View, durationMillis: Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMillis).start()
    }
}
