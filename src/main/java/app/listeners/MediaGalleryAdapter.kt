/*
 * Lists VideoData entries by path as Glide thumbnails, with the video marker shown on every row. A
 * long-press switches the adapter into selection mode for all rows. Taps go to ItemClickListener
 * with flag 1, together with this adapter. allImages is a public var, so after replacing it the
 * caller needs a notify call before RecyclerView sees the new size.
 */
package app.listeners

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.gallery.video.VideoData
import com.miravel.pdf.maker.R
import com.bumptech.glide.Glide
import java.io.File

class MediaGalleryAdapter(private val context: Context, @JvmField var allImages: List<VideoData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val selectedVideos = ArrayList<VideoData>()
    @JvmField var listener: MediaListener? = null
    @JvmField var selectionMode = false

    interface MediaListener {
        fun onFileChecked(path: String, isChecked: Boolean)
        fun onSelectionChanged(count: Int, items: List<VideoData>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_gallery_photo_video_item, parent, false)
        return MediaHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as MediaHolder
        // This is set on every bind, and no path in this adapter hides it.
        h.videoIcon?.visibility = View.VISIBLE
        Glide.with(context)
            .load(Uri.fromFile(File(allImages[position].path)))
            .centerCrop()
            .placeholder(R.color.black)
            .into(h.image!!)

        // In selection mode every bind shows the checkbox as the item's checked flag has it.
        if (selectionMode) {
            h.selectedIcon?.visibility = View.VISIBLE
            // The !! throws if the layout lacks selected_icon, unlike the ?. calls around it.
            h.selectedIcon!!.isChecked = allImages[position].checked
        } else {
            // Outside selection mode the checkbox is only hidden, not reset. The next entry into
            // selection mode restores it from the checked flag.
            h.selectedIcon?.visibility = View.GONE
        }

        // In selection mode a tap toggles the file (onFileChecked); otherwise it opens the tapped
        // position of the whole list (onSelectionChanged).
        h.image?.setOnClickListener(ItemClickListener(this, h, position, 1))
        // Flipping the adapter-wide flag and rebinding every row is what reveals all the
        // checkboxes. Returning true stops the tap listener from also firing.
        h.image?.setOnLongClickListener {
            selectionMode = true
            notifyDataSetChanged()
            true
        }
    }


    override fun getItemCount(): Int {
        return allImages.size
    }

    class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView?
        val mainLayout: RelativeLayout?
        val videoIcon: ImageView?
        @JvmField val selectedIcon: CheckBox?

        init {
            image = itemView.findViewById(R.id.image)
            mainLayout = itemView.findViewById(R.id.main_lay)
            videoIcon = itemView.findViewById(R.id.videoIV)
            selectedIcon = itemView.findViewById(R.id.selected_icon)
        }
    }
}
