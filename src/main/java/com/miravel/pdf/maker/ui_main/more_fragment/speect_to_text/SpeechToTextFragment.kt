/*
 * Sets up a speech-to-text screen. It inflates the layout, forces the whole window to
 * left-to-right, builds a free-form recognition intent in the device's default language, and hands
 * that intent, with this fragment, to a touch listener on the mic icon. The recognizer property is
 * released in onDestroy.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.speect_to_text

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.AppViewModel as PromoViewModel
import i3.SpeechTouchListener
import java.util.Locale
import app.ui.binding.SpeechToTextFragmentBinding

class SpeechToTextFragment : Fragment() {

    /**
     * Null until onCreateView assigns it, so the !! reads below depend on inflation happening
     * first.
     */
    private var binding: SpeechToTextFragmentBinding?= null
    // Created on first use, once the fragment is attached to its activity
    val speechRecognizer: SpeechRecognizer by lazy { SpeechRecognizer.createSpeechRecognizer(requireActivity()) }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val promoViewModel = ViewModelProvider(this).get(PromoViewModel::class.java)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= SpeechToTextFragmentBinding.inflate(inflater, container)
        val view = binding?.root
        // Force left-to-right layout
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Speech to text

        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // The free-form model asks the recognizer for open dictation rather than search-style
        // phrases.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // toLanguageTag turns the default locale into a BCP 47 tag; for example, Locale.US gives
        // "en-US".
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        // A new intent and listener are built on each view creation, so a recreated view does not
        // share them with the old one.
        binding!!.micIcon.setOnTouchListener(SpeechTouchListener(this,speechRecognizerIntent))
        return view!!
    }

    /**
     * Because the recognizer is lazy, reading it here creates one if nothing used it yet, and
     * destroy then releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer.destroy()
    }

}
