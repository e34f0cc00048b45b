/*
 * Binds VideoData paths as Glide thumbnails, with the video marker on every row. A long-press
 * switches the whole adapter into selection mode and rebinds all rows. Taps go to
 * ItemClickListener with flag 2, together with this adapter. The checkbox always ends up matching
 * the item's checked flag, whether it is visible or not.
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

class SelectableMediaAdapter(
    private val context: Context,
    @JvmField val allImages: List<VideoData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var listener: SelectableMediaListener? = null
    @JvmField var selectionMode: Boolean = false

    interface SelectableMediaListener {
        fun onFileChecked(path: String, isChecked: Boolean)
        fun onSelectionChanged(count: Int, items: List<VideoData>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_gallery_photo_video_item, parent, false)
        return SelectableMediaHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as SelectableMediaHolder
        h.videoIcon?.visibility = View.VISIBLE
        Glide.with(context)
            .load(Uri.fromFile(File(allImages[position].path)))
            .centerCrop()
            .placeholder(R.color.black)
            .into(h.image!!)

        // In selection mode a tap toggles the file (onFileChecked); otherwise it opens the tapped
        // position of the whole list (onSelectionChanged).
        h.image?.setOnClickListener(ItemClickListener(this, h, position, 2))

        if (selectionMode) {
            h.selectedIcon?.visibility = View.VISIBLE
            // This is overwritten just below by the item's checked flag, so the reset never
            // decides the final state.
            h.selectedIcon?.isChecked = false
        } else {
            h.selectedIcon?.visibility = View.GONE
        }

        // This runs in both modes, so a recycled holder never keeps another row's checkbox state.
        if (allImages[position].checked) {
            h.selectedIcon?.isChecked = true
        } else {
            h.selectedIcon?.isChecked = false
        }

        // Returning true consumes the long-press, so the tap listener above is not also triggered.
        // Nothing in this class switches selection mode back off.
        h.image?.setOnLongClickListener {
            selectionMode = true
            notifyDataSetChanged()
            true
        }
    }

    override fun getItemCount(): Int = allImages.size

    /**
     * Views are looked up once per holder. Each may be null if the inflated layout lacks that id,
     * which is why bind uses ?. calls for all of them except image.
     */
    class SelectableMediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView? = itemView.findViewById(R.id.image)
        val mainLayout: RelativeLayout? = itemView.findViewById(R.id.main_lay)
        val videoIcon: ImageView? = itemView.findViewById(R.id.videoIV)
        @JvmField val selectedIcon: CheckBox? = itemView.findViewById(R.id.selected_icon)
    }
}
