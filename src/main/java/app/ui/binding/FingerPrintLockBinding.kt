/*
 * Wraps an already inflated activity_finger_print_lock tree and exposes its pattern and
 * fingerprint rows, their switches, the back icon and two ad containers as JVM fields. bind is the
 * only way to build one, since the constructor is private.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.activity_finger_print_lock: the pattern and fingerprint rows with their
 * switches, the back icon and the native ad slot.
 */
class FingerPrintLockBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backIcon: ImageView,
    @JvmField val fingerPrintLayout: LinearLayout,
    @JvmField val fingerPrintSwitch: SwitchCompat,
    @JvmField val nativeAd1: RelativeLayout,
    @JvmField val noAdNative5: RelativeLayout,
    @JvmField val patternLayout: LinearLayout,
    @JvmField val patternSwitch: SwitchCompat,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FingerPrintLockBinding {
            // Local helper: T is inferred from the constructor parameter each call fills, and a
            // null lookup throws with the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root cast runs before any child
            // lookup, and the first missing id in this order is the one reported.
            return FingerPrintLockBinding(
                view as LinearLayout,
                find(R.id.backIcon),
                find(R.id.fingerPrintLayout),
                find(R.id.fingerPrintSwitch),
                find(R.id.nativeAd1),
                find(R.id.noAdNative5),
                find(R.id.patternLayout),
                find(R.id.patternSwitch),
            )
        }
    }
}
