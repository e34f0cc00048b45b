/*
 * Shows `VideoData` files as grid cells, loading each thumbnail with Glide straight from the local
 * path and always showing the video icon overlay. `selectionMode` is a plain public flag set by
 * callers. It only takes effect on the next bind, so changing it needs `notifyDataSetChanged`.
 * Taps and long presses are passed to `CheckBoxClickListener` and `SelectionLongClickListener`,
 * which receive this adapter.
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

/**
 * `items` is held by reference. The owning fragment mutates it and calls notify.
 */
class PhotoAdapter(
    private val context: Context,
    @JvmField val items: List<VideoData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in `onBindViewHolder`. It is changed by the back-key listeners and by
     * `exitSelectionMode`.
     */
    @JvmField var selectionMode = false
    @JvmField var listener: PhotoActionListener? = null

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These fields are nullable because `findViewById` returns null for an absent id. However,
         * `image` is force-unwrapped when loading.
         */
        var image: ImageView? = view.findViewById(R.id.image)
        var videoIcon: ImageView? = view.findViewById(R.id.videoIV)
        var layout: RelativeLayout? = view.findViewById(R.id.main_lay)
        @JvmField var selectedIcon: CheckBox? = view.findViewById(R.id.selected_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_cleaner_photo_video_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderPhoto = holder as PhotoViewHolder
        val item = items[position]

        // Shows a black placeholder until Glide finishes decoding the file.
        Glide.with(context)
            .load(Uri.fromFile(File(item.path)))
            .centerCrop()
            .placeholder(R.color.black)
            .into(holderPhoto.image!!)

        holderPhoto.videoIcon?.visibility = View.VISIBLE

        // The checkbox state is not stored per item. Every bind in selection mode shows the
        // checkbox unchecked.
        if (selectionMode) {
            holderPhoto.selectedIcon?.visibility = View.VISIBLE
            holderPhoto.selectedIcon!!.isChecked = false
        } else {
            holderPhoto.selectedIcon?.visibility = View.GONE
        }

        // New listeners are created on each bind and capture the position at bind time.
        holderPhoto.image?.setOnClickListener(CheckBoxClickListener(this, holderPhoto, position, 0))
        holderPhoto.image?.setOnLongClickListener(SelectionLongClickListener(this, 0))
    }


    override fun getItemCount(): Int = items.size

    /**
     * Clears the flag and redraws every row so all checkboxes hide.
     */
    fun exitSelectionMode() {
        selectionMode = false
        notifyDataSetChanged()
    }

    interface PhotoActionListener {
        fun onPhotosChanged(position: Int, photoList: List<*>)
        fun onSelectionChanged(isVisible: Boolean, s: String)
    }
}
