/*
 * Pages through a list of image files in a ViewPager, one image_layout page per file.
 * instantiateItem decodes the file into the page's image view and shows either the delete or the
 * download icon, chosen by the fromActivity string. It also forwards icon taps to the
 * ImageActionCallback. destroyItem removes the page that instantiateItem added. The constructor
 * sets the inflater, the file list and the callback that every page relies on.
 */
package app.listeners

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.callbacks.ImageActionCallback
import com.miravel.pdf.maker.R
import java.io.File

class ImagePagerAdapter : PagerAdapter {
    private lateinit var inflater: LayoutInflater
    private var context: Context? = null
    private var files: ArrayList<File>? = null
    @JvmField var listener: ImageActionCallback? = null
    private var fromActivity: String? = null

    constructor(context: Context, files: ArrayList<File>?, listener: ImageActionCallback?, fromActivity: String) {
        this.context = context
        this.files = files
        this.listener = listener
        this.fromActivity = fromActivity
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        // The page count is the file count, so the list passed to the constructor must be
        // non-null.
        return files!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key for a page is the page view itself, so the two match only when they are the same
        // object. The cast requires the layout root to be a LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = inflater.inflate(R.layout.image_layout, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageViewMain)
        // decodeFile returns null for a file it cannot decode, which leaves the image view empty.
        val bitmap = BitmapFactory.decodeFile(files!![position].absolutePath)
        imageView.setImageBitmap(bitmap)
        val del = itemView.findViewById<ImageView>(R.id.delete_icon)
        val download = itemView.findViewById<ImageView>(R.id.download_icon)
        val share = itemView.findViewById<ImageView>(R.id.share_icon)
        val back = itemView.findViewById<ImageView>(R.id.back_icon_images)

        // The comparison ignores case, so "Gallery" or "SAVESTATUS" also match. For "gallery",
        // "cleaner" or "saveStatus" the delete icon is made visible. For any other value,
        // including null, the download icon is made visible. Only one icon is set to VISIBLE, so
        // the other keeps the visibility the layout gives it.
        if (fromActivity.equals("gallery", true) || fromActivity.equals(
                "cleaner",
                true
            ) || fromActivity.equals("saveStatus", true)
        ) {
            del.visibility = View.VISIBLE
        } else {
            download.visibility = View.VISIBLE
        }

        // Each tap calls the callback held when the tap happens, so listener must be non-null by
        // then. Delete and share pass the page position, while download passes nothing.
        del.setOnClickListener { listener!!.deleteImage(position) }

        download.setOnClickListener { listener!!.saveImage() }

        share.setOnClickListener { listener!!.shareImage(position) }

        back.setOnClickListener { listener!!.onBack() }

        //Add Imageview to View
        container.addView(itemView)
        // This view is the key that isViewFromObject and destroyItem later receive.
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun finishUpdate(container: ViewGroup) {}
}
