package app.menu

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.promo.WechatDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity

/**
 * Items of the WeChat web screen's menu (whatscanmenu), opened by app.promo.ActionClickListener
 * kind 14 with kind 5: log out of the web session, toggle the keyboard, take a screenshot, or show
 * the how-to dialog.
 */
class PopupMenuHandler(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as WeChatWebActivity
        when (item.itemId) {
            R.id.logout -> {
                // Web storage and cookies are process-wide, as in the other web screens' logout.
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().removeAllCookies(null)
                Toast.makeText(activity, "You have successfully logged out!", Toast.LENGTH_SHORT).show()
                activity.recreate()
            }
            R.id.keyboard -> {
                try {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (_: Exception) {
                }
            }
            R.id.scrshoot -> activity.screenShot(activity.binding.root)
            R.id.help -> WechatDialog(activity, 0).show()
        }
        return true
    }
}
