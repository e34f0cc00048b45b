package i3

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.more_fragment.speect_to_text.SpeechToTextFragment

/**
 * Push-to-talk on SpeechToTextFragment's mic: pressing starts the fragment's SpeechRecognizer
 * with the recognizer intent, lifting the finger stops it.
 */
class SpeechTouchListener(
    private val fragment: SpeechToTextFragment,
    private val recognizerIntent: Intent
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.speechRecognizer.startListening(recognizerIntent)
            MotionEvent.ACTION_UP -> fragment.speechRecognizer.stopListening()
        }
        return false
    }
}
