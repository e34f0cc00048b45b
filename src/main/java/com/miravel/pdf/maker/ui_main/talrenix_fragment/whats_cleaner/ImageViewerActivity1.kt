/*
 * Shows a swipeable pager of the image files passed in by the launching Intent, opening at the
 * requested index. onCreate inflates the binding and reads the stored gallery type from private
 * preferences. It then takes the "position", "data" and "from" extras and hands the file list, an
 * ImageActionHandler bound to this activity and the origin string to ImagePagerAdapter. The
 * pager's current item is set only after the adapter is attached.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import java.io.File
import app.binding.SaveStatusVideoBinding
import app.cleaner.listeners.ImageActionHandler
import helpers.ActivityHelper
import app.listeners.ImagePagerAdapter

class ImageViewerActivity1 : LocalizationActivity() {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Holds the "from" extra; getStringExtra gives null when the extra is absent, and toString()
     * turns that into the text "null", so this field is never null.
     */
    private var from: String = ""
    lateinit var binding: SaveStatusVideoBinding
    private lateinit var viewPager: ViewPager
    var galleryType = "WHATSAPP"
    var dataList: ArrayList<File> = ArrayList()
    private val prefsName = "kotlinsharedpreference"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveStatusVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper.setup(this)
        viewPager = binding.root.findViewById(R.id.images_viewer_pager)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR //makes xml layout ltr
        val prefs: SharedPreferences? =
            this.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Replaces the "WHATSAPP" initial value with the stored value, or with "WhatsApp" when the
        // key is unset.
        galleryType = prefs?.getString("whatsgallery", "WhatsApp").toString()

        val position = intent.getIntExtra("position", defaultPosition)
        // The caller must put an ArrayList<File> under "data";
        // WhatsGalleryActivity1.onSelectionChanged2 wraps its list in an ArrayList for this
        // reason.
        dataList = intent.getSerializableExtra("data") as ArrayList<File>
        from = this.intent.getStringExtra("from").toString()

        val adapter = ImagePagerAdapter(
            this,
            dataList,
            ImageActionHandler(
                activity = this,
            ), from
        )

        viewPager.adapter = adapter
        // Set after the adapter so ViewPager can clamp the index to the page count: position 7
        // with 5 files opens page 4.
        viewPager.currentItem = position
    }
}
