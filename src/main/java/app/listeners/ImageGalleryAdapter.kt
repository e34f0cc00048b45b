/*
 * Shows every MediaItem file as a Glide thumbnail, with no filtering by name. A long-press sets a
 * shared selectionMode for the adapter and rebinds all rows so the checkboxes show. Taps go to
 * CheckBoxClickListener with flag 1, together with this adapter and its public listener. The
 * checkbox always ends up matching the item's checked flag.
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
import app.cleaner.tabs.MediaItem
import com.miravel.pdf.maker.R
import com.bumptech.glide.Glide
import java.io.File

class ImageGalleryAdapter(
    @JvmField val allImages: List<MediaItem>,
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var listener: SelectionListener? = null
    @JvmField var selectionMode: Boolean = false

    interface SelectionListener {
        fun onFileChecked(file: File, isChecked: Boolean)
        fun onSelectionChanged(count: Int, items: List<MediaItem?>?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_gallery_photo_video_item, parent, false)
        return PhotoHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PhotoHolder
        val file = allImages[position].file
        Glide.with(context).load(Uri.fromFile(File(file.absolutePath)))
            .centerCrop().placeholder(R.color.black).into(h.image!!)

        if (selectionMode) {
            h.selectedIcon?.visibility = View.VISIBLE
            // This unchecked state is replaced further down by the item's checked flag, so a
            // checked item still shows as checked in selection mode.
            h.selectedIcon!!.isChecked = false
        } else {
            h.selectedIcon?.visibility = View.GONE
        }

        // In selection mode a tap toggles the file (onFileChecked); otherwise it opens the tapped
        // position of the whole list (onSelectionChanged).
        h.image?.setOnClickListener(CheckBoxClickListener(this, h, position, 1))
        // This runs in both modes, so the hidden checkbox of a row outside selection mode also
        // carries the item's flag, ready for when selection mode turns on.
        if (allImages[position].checked) {
            h.selectedIcon?.isChecked = true
        } else {
            h.selectedIcon?.isChecked = false
        }
        // Returning true consumes the press, so the tap listener set above does not also fire.
        h.image?.setOnLongClickListener {
            selectionMode = true
            notifyDataSetChanged()
            true
        }


    }

    override fun getItemCount(): Int = allImages.size

    class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {
        val image: ImageView? = itemView.findViewById(R.id.image)
        val mainLayout: RelativeLayout? = itemView.findViewById(R.id.main_lay)
        @JvmField val selectedIcon: CheckBox? = itemView.findViewById(R.id.selected_icon)
        override fun onLongClick(v: View?): Boolean {
            TODO("Not yet implemented")
        }
    }
}
