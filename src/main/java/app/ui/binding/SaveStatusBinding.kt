/*
 * A Kotlin binding whose only entry point is inflate, since the constructor is private. It
 * implements ViewBinding, so it can be passed where that interface is expected. @JvmField exposes
 * each view to Java callers as a plain field rather than a getter.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.activity_vibrate_sound, shared by VibrateSoundActivity and
 * VibrateSoundFragment: the beep and alarm switches, the back button and the native ad slot.
 */
class SaveStatusBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val beepSwitch: SwitchCompat,
    @JvmField val alarmSwitch: SwitchCompat,
    @JvmField val nativeAd1: RelativeLayout,
    @JvmField val noAdView: RelativeLayout,
) : ViewBinding {

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root without
     * casting.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SaveStatusBinding {
            val view = inflater.inflate(R.layout.activity_vibrate_sound, parent, false)
            // A local helper in which T is inferred from the constructor parameter that each call
            // feeds. The elvis throw turns a missing id into the same NullPointerException message
            // the Java bindings produce.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the LinearLayout cast runs first and the
            // ids follow in the order listed. The first missing id is the one reported.
            return SaveStatusBinding(
                view as LinearLayout,
                find(R.id.vibrate_back_button),
                find(R.id.beep_switch),
                find(R.id.alarm_switch),
                find(R.id.vibrate_native_ad),
                find(R.id.vibrate_no_ad_view),
            )
        }
    }
}
