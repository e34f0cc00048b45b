/*
 * Shows a two-tab gallery, photos then videos, in a ViewPager and forwards taps from the child
 * lists to full-screen viewer activities. onCreateView inflates the binding, loads a saved string
 * into the shared savedGallery, builds the tab adapter and wires the tab strip and info icon, and
 * onViewCreated then adds the share and action handlers. Both onFileChecked overloads update one
 * shared selectedFiles list. Each onSelectionChanged callback turns the clicked list into paths
 * and opens a viewer at the clicked index. Callbacks that use binding!! need onCreateView to have
 * run first.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cleaner.tabs.MediaItem
import app.cleaner.tabs.TabPagerAdapter
import app.clicks.ClickHandler
import app.gallery.video.GalleryPageChangeListener
import app.gallery.video.PhotoGalleryFragment
import app.gallery.video.VideoData
import app.gallery.video.WhatsGalleryVideoFragment
import app.gallery.video.WhatsGalleryViewModel
import app.listeners.ImageFilterAdapter
import app.listeners.SelectableMediaAdapter
import app.recentstatus.ActionClickListener
import app.recentstatus.ActionClickListener2
import app.ui.binding.WhatsGalleryBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File

class WhatsGalleryFragment1 : Fragment(), ImageFilterAdapter.FilterListener,
    SelectableMediaAdapter.SelectableMediaListener {

    var binding: WhatsGalleryBinding? = null
    val preferencesName = "kotlinsharedpreference"
    var viewPager: ViewPager? = null
    var pagerAdapter: TabPagerAdapter? = null
    var tabPosition: Int = 0

    /**
     * Converts every VideoData path to a File and sends the whole list as "data", with "position"
     * as the clicked index. For example, index 2 in a three-item list opens the player on the
     * third video.
     */
    override fun onSelectionChanged(index: Int, selectedPaths: List<VideoData>) {
        val selectedPaths1 = java.util.ArrayList<File>()
        for (i in selectedPaths.indices) {
            val path = (selectedPaths[i] as VideoData).path
            val file = File(path)
            selectedPaths1.add(file)
        }
        val myintent = Intent(requireActivity(), VideoPlayerActivity1::class.java)
        myintent.putExtra("position", index);
        myintent.putExtra("data", selectedPaths1)
        myintent.putExtra("from", "gallery")
        startActivity(myintent)
    }

    /**
     * Works like the video callback, but the image viewer gets the raw path values in an
     * ArrayList<Any> rather than File objects.
     */
    override fun onSelectionChanged2(index: Int, selectedPaths: List<MediaItem>) {
        val selectedPaths1 = java.util.ArrayList<Any>()
        for (i in selectedPaths.indices) {
            val path = (selectedPaths[i] as MediaItem).path

            selectedPaths1.add(path)
        }
        val myintent = Intent(requireActivity(), ImageViewerActivity1::class.java)
        myintent.putExtra("position", index);
        myintent.putExtra("data", selectedPaths1)
        myintent.putExtra("from", "gallery")
        startActivity(myintent)
    }

    var selectedFiles = ArrayList<File>()
    /**
     * Add and remove rely on File equality, which compares paths. Removing a file that is not in
     * the list changes nothing. The selection bar is made visible on both check and uncheck.
     */
    override fun onFileChecked(p0: File, p1: Boolean) {
        if (p1) {
            selectedFiles.add(p0)
        } else {
            selectedFiles.remove(p0)
        }
        binding!!.selectionBar.visibility = View.VISIBLE

    }

    /**
     * Wraps the string in a File so both overloads share one list. A path checked as a String and
     * then unchecked as a File with the same path removes the same entry.
     */
    override fun onFileChecked(p0: String, p1: Boolean) {
        val file = File(p0)
        if (p1) {
            selectedFiles.add(file)
        } else {
            selectedFiles.remove(file)
        }
        binding!!.selectionBar.visibility = View.VISIBLE
    }

    var preferences: SharedPreferences? = null



    var logTag: String = "WhatsGalleryFragment"

    companion object {

        /**
         * Lives in the companion, so every instance shares it. Each onCreateView overwrites it.
         */
        @JvmField var savedGallery: String = ""

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var homeViewModel = ViewModelProvider(this).get(WhatsGalleryViewModel::class.java)

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("TAG", "onAttach: ")
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = WhatsGalleryBinding.inflate(inflater, container)

        val root: View = binding!!.root

        val txt = root.findViewById<View>(R.id.downloadLayout) as LinearLayout

        Log.d(logTag, "onCreateView: ")
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        // Sets the direction on the activity's decor view, so it applies to the whole window and
        // not just this fragment.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR


        preferences = requireContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // If the key is absent, the empty default is stored.
        savedGallery = preferences?.getString("whatsgallery", "").toString()


        //Adding the fragment.

        viewPager = root.findViewById<View>(R.id.whats_gallery_viewer_pager) as ViewPager



        // Replaces the adapter built a few lines above. The order of the addFragment calls fixes
        // page 0 as photos and page 1 as videos. setupWithViewPager takes the tab titles from
        // these same strings.
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        pagerAdapter!!.addFragment(PhotoGalleryFragment(), getString(R.string.phots))
        pagerAdapter?.addFragment(WhatsGalleryVideoFragment(), getString(R.string.videos))
        viewPager!!.adapter = pagerAdapter
        // The listener receives this fragment, so it can call back into it when the page changes.
        viewPager!!.addOnPageChangeListener(GalleryPageChangeListener(this))

        //setup tab layout
        val tabLayout = root.findViewById<View>(R.id.tabs) as TabLayout
        tabLayout.setupWithViewPager(viewPager);



        (binding!!.infoIcon as ImageView).setOnClickListener(ClickHandler(this,13))


        return root

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy: ");
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: ")
        // Hides the bottom navigation on every resume. The activity layout must contain nav_view,
        // because a null result assigned to this non-null type throws.
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // These handlers are attached only after the view exists. The fragment and the numbers 2
        // and 4 are passed through unchanged.
        Log.d(logTag, "onViewCreated: ")
        (binding!!.shareIcon as ImageView).setOnClickListener(ActionClickListener2(this, 2))
        (binding!!.actionButton as ImageView).setOnClickListener(ActionClickListener(this, 4))

    }

}
