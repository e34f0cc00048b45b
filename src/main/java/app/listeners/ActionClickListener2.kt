/*
 * Handles one click by acting on an adapter chosen by flag. With 0 it asks the ImagePagerAdapter's
 * listener to save the image, and with 1 it makes position the LanguageAdapter's selected index.
 * Any other value copies the FontAdapter's list entry at position to the clipboard and shows a
 * short toast.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.miravel.pdf.maker.R

/**
 * The adapter is typed Any and is cast only when a click arrives, so a flag that does not match
 * its real class throws ClassCastException at that moment.
 */
class ActionClickListener2 (
    private val adapter: Any,
    private val position: Int,
    private val flag: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (flag) {
            0 -> (adapter as ImagePagerAdapter).listener?.saveImage()
            1 -> {
                (adapter as LanguageAdapter).selectedIndex = position
                adapter.notifyDataSetChanged()
            }

            else -> {
                val fontItem = (adapter as FontAdapter).list[position]
                val clipboard = (adapter as FontAdapter).context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", fontItem)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    (adapter as FontAdapter).context, (adapter as FontAdapter).context
                        .getString(R.string.copied), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
