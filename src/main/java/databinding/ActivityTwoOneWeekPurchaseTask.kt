/*
 * Holds ten views of one inflated layout as constructor parameters, exposing nine as fields and
 * the root through ViewBinding's getRoot.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.activity_permissions, bound by PermissionsActivity. bannerContainer is the
 * bottom banner slot (banner2), banner the top one (native_ad3).
 */
class ActivityTwoOneWeekPurchaseTask(
    private val rootView: ConstraintLayout,
    @JvmField val bAllow: AppCompatButton,
    @JvmField val bGoPro: AppCompatButton,
    @JvmField val bannerContainer: RelativeLayout,
    @JvmField val flag: ImageView,
    @JvmField val language: TextView,
    @JvmField val languageLayout: LinearLayout,
    @JvmField val nativeAd1: RelativeLayout,
    @JvmField val banner: RelativeLayout,
    @JvmField val privacyText: TextView,
) : ViewBinding {
    /**
     * Unlike the Java bindings, nothing here looks views up; whoever constructs it must pass views
     * already found in the layout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
