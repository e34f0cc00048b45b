package watchers

import android.text.Editable
import android.text.TextWatcher
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity
import kotlin.jvm.internal.Ref

/**
 * Keeps the 30 stylish previews in step with the typed text: a longer text appends the glyphs of
 * its last character (setFontStyle), a shorter one drops the last glyph of every preview
 * (refreshFontList). previousText holds the text seen last; it starts as the field's "Font".
 */
class FontTextWatcher(
    private val previousText: Ref.ObjectRef<String>,
    private val activity: StylishTextFontActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val previous = previousText.element ?: ""
        if (text.length > previous.length) {
            activity.setFontStyle(text)
        } else if (text.length < previous.length) {
            activity.refreshFontList()
        }
        previousText.element = text
    }
}
