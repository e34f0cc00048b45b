/*
 * Binds fragment_settings in two steps: inflate creates the tree and optionally attaches it, then
 * bind resolves thirteen required children by id and builds the object through the private
 * constructor. bind is public too, so a view inflated elsewhere can be bound directly, as long as
 * its root is a LinearLayout.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.fragment_settings: the setting rows, the native slot and the bottom banner.
 */
class SettingsFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val goPro: ImageView,
    @JvmField val premiumCard: LinearLayout,
    @JvmField val removeAds: LinearLayout,
    @JvmField val language: LinearLayout,
    @JvmField val appLock: LinearLayout,
    @JvmField val vibrateSound: LinearLayout,
    @JvmField val whatScanBlock: LinearLayout,
    @JvmField val rateUs: LinearLayout,
    @JvmField val shareApp: LinearLayout,
    @JvmField val about: LinearLayout,
    @JvmField val nativeAd: RelativeLayout,
    @JvmField val noAdNative: RelativeLayout,
    @JvmField val banner: RelativeLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsFragmentBinding {
            // The layout is always inflated with attachToRoot false. Inflating with true and a
            // non-null parent would return parent instead of the layout root, and the cast in bind
            // would then apply to the wrong view.
            val view = inflater.inflate(R.layout.fragment_settings, parent, false)
            // If attachToParent is true but parent is null, nothing is attached and no error is
            // raised.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SettingsFragmentBinding {
            // The checks run after the LinearLayout cast, in argument order, and the message
            // carries the resource name of the first absent view.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SettingsFragmentBinding(
                view as LinearLayout,
                find(R.id.settings_go_pro),
                find(R.id.settings_premium_card),
                find(R.id.settings_remove_ads),
                find(R.id.settings_language),
                find(R.id.settings_app_lock),
                find(R.id.settings_vibrate_sound),
                find(R.id.settings_whatscan_block),
                find(R.id.settings_rate_us),
                find(R.id.settings_share_app),
                find(R.id.settings_about),
                find(R.id.settings_native_ad),
                find(R.id.settings_no_ad_native),
                find(R.id.settings_banner),
            )
        }
    }
}
