/*
 * Lets the user choose a limit of 5, 10, 20, 50 or 100 by tapping one of five text views. The
 * choice is kept in visibleCount, and on continue a whatsapp: URI is opened with that limit
 * appended as a query parameter. Every tap handler updates visibleCount and the backgrounds of all
 * five views, so only the tapped one looks chosen. When no app handles the whatsapp: scheme, the
 * same link is opened as an https link on api.whatsapp.com.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.empty_message

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EmptyMessageFragmentBinding
import app.talrenix.limit.EmptyMessageViewModel
import com.miravel.pdf.maker.R

class EmptyMessageFragment : Fragment() {
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and survives
     * configuration changes.
     */
    private lateinit var emptyMessageViewModel: EmptyMessageViewModel
    lateinit var binding: EmptyMessageFragmentBinding
    /**
     * Starts at 5, so continuing without any tap sends limit=5. The handlers only ever set 5, 10,
     * 20, 50 or 100.
     */
    @JvmField
    var visibleCount =5

    /**
     * Runs after onCreateView, so the view model does not exist yet while the listeners are set
     * up; none of the listeners read it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        emptyMessageViewModel = ViewModelProvider(this).get(EmptyMessageViewModel::class.java)
    }
    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmptyMessageFragmentBinding.inflate(inflater,container,false)
        val view = binding.root
        // activity!! requires the fragment to be attached, and the host window is then laid out
        // left-to-right.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // In each limit handler, highlightButton runs first and then the explicit backgrounds. So
        // the tapped view ends with talrenix_limit_background rather than the selected drawable,
        // and the other four get the unselected one.
        binding.limit5Text.setOnClickListener {
            // The 5 handler reaches highlightButton through onlimiticonClick, which passes
            // limit5Text.
            onlimiticonClick()
            visibleCount = 5 // Set the visibleCount value to 5
            binding.limit5Text.setBackgroundResource(R.drawable.talrenix_limit_background)
            binding.limit10Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit20Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit50Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit100Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
        }
        binding.limit10Text.setOnClickListener {
            highlightButton(binding.limit10Text)
            visibleCount = 10
            binding.limit10Text.setBackgroundResource(R.drawable.talrenix_limit_background)
            binding.limit5Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit20Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit50Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit100Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
        }

        binding.limit20Text.setOnClickListener {
            highlightButton(binding.limit20Text)
            visibleCount = 20
            binding.limit20Text.setBackgroundResource(R.drawable.talrenix_limit_background)
            binding.limit10Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit5Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit50Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit100Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
        }

        binding.limit50Text.setOnClickListener {
            highlightButton(binding.limit50Text)
            visibleCount = 50
            binding.limit50Text.setBackgroundResource(R.drawable.talrenix_limit_background)
            binding.limit20Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit10Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit5Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit100Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
        }

        binding.limit100Text.setOnClickListener {
            highlightButton(binding.limit100Text)
            visibleCount = 100
            binding.limit100Text.setBackgroundResource(R.drawable.talrenix_limit_background)
            binding.limit50Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit20Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit10Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
            binding.limit5Text.setBackgroundResource(R.drawable.wtool_limit_background_unselected)
        }
        // Continue sends whatever visibleCount holds at that moment, so the last tapped limit
        // wins.
        binding.continueButton.setOnClickListener {
            whatsAppShare()
        }
        return view
    }


    private fun onlimiticonClick() {
        highlightButton(binding.limit5Text)
    }

    /**
     * Resets only the 10, 20, 50 and 100 views to unselected, then marks the passed view as
     * selected. limit5Text is never reset here, so each handler resets it itself.
     */
    private fun highlightButton(button: View) {
        // Set background to highlight selection
        val backgroundColorResId = R.drawable.wtool_limit_background_unselected
        binding.limit10Text.setBackgroundResource(backgroundColorResId)
        binding.limit20Text.setBackgroundResource(backgroundColorResId)
        binding.limit50Text.setBackgroundResource(backgroundColorResId)
        binding.limit100Text.setBackgroundResource(backgroundColorResId)

        val selectedBackgroundColorResId = R.drawable.wtool_limit_background_selected
        button.setBackgroundResource(selectedBackgroundColorResId)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun whatsAppShare(){

        val whatsAppUrl = "whatsapp://send?text=?phone="

// Append the visibleCount value to the whatsAppUrl
        val modifiedWhatsAppUrl = "$whatsAppUrl&limit=$visibleCount"



        // startActivity throws ActivityNotFoundException when no installed app handles the
        // whatsapp: scheme.
        try {
            // Open WhatsApp chat screen
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(modifiedWhatsAppUrl))
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException) {
            // WhatsApp could not be opened, open the same link on WhatsApp's web page
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(modifiedWhatsAppUrl.replace("whatsapp://", "https://api.whatsapp.com/")))
            startActivity(webIntent)
        }

    }




}
