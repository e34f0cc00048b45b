/*
 * Shows the images or videos of one duplicate set as thumbnails loaded by Glide, each with a check
 * box that mirrors the item's `checked` flag. A tap on the thumbnail flips the flag in the shared
 * `MediaItem` list, reports the file and the new mark to `listener`, and rebinds the cell.
 * `activity` scopes the image loads, while `listener` receives selections. `DuplicateSetAdapter`
 * passes the same `DuplicateActivity1` for both.
 */
package app.duplicate.ui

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
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File

/**
 * `files` is shared with the caller, and taps change its `checked` flags in place. `activity` is
 * used only as the Glide lifecycle owner.
 */
class WhatsPhotoVideoAdapter(@JvmField val files: List<MediaItem>,@JvmField val activity: DuplicateActivity1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var listener: DuplicateActivity1? = null

    class WhatsPhotoVideoViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnLongClickListener {
        val thumbnail: ImageView?
        @JvmField val checkBox: CheckBox?

        init {
            thumbnail = itemView.findViewById(R.id.image)
            val mainLay = itemView.findViewById<RelativeLayout>(R.id.main_lay)
            this.checkBox = itemView.findViewById(R.id.selected_icon)
        }

        override fun onLongClick(p0: View?): Boolean {
            TODO("Not yet implemented")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_duplicate_photo_video_item, parent, false)
        return WhatsPhotoVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WhatsPhotoVideoViewHolder

        var file =files[position].file
        // Glide ties the request to `activity`'s lifecycle, and loading into a reused view cancels
        // that view's earlier request. A recycled cell shows black until the new image arrives
        // rather than the old one.
        Glide.with(activity)
            .load(Uri.fromFile(File(file.path)))
            .centerCrop()
            .placeholder(R.color.black)
            .into(viewHolder.thumbnail!!)

        // The layout must have the check box, since it is asserted non-null here. It is set both
        // ways so reused cells do not keep another file's mark.
        if (files[position].checked) {
            viewHolder.checkBox!!.isChecked=true
        }
        else
        {
            viewHolder.checkBox!!.isChecked=false
        }

        // In this adapter the thumbnail, not the row, takes the selection tap. The mark is flipped
        // here and sent, and the row is rebound so the box follows.
        viewHolder.thumbnail!!.setOnClickListener {
            files[position].checked = !files[position].checked
            listener!!.onFileSelected(files[position].file, files[position].checked)
            notifyItemChanged(position)
        }
        // The long press is consumed, so it does not also fire the thumbnail's selection tap.
        viewHolder.thumbnail?.setOnLongClickListener {
            true
        }

    }
    override fun getItemCount(): Int = files.size
}
