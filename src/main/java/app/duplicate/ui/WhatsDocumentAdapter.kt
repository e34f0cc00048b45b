/*
 * Lists documents as rows with a document icon, the file name and a check box shown only while
 * `showCheckboxes` is true. Each bind reads the `checked` flag of its `MediaItem`. A tap sends the
 * file and the opposite of that flag to `listener`, leaving the flag itself to whoever handles the
 * call. The rows reuse the audio row layout, and long presses go to `ItemLongClickListener` with
 * this adapter.
 */
package app.duplicate.ui

import android.content.Context
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.MediaItem
import com.miravel.pdf.maker.R
import java.io.File

class WhatsDocumentAdapter(context: Context, @JvmField val allImages: List<MediaItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every bind, and nothing in this adapter resets it. Whoever changes it has to rebind
     * the rows for the boxes to follow.
     */
    @JvmField var showCheckboxes: Boolean = false

    /**
     * Receives the tapped file and the mark the tap asks for.
     */
    interface OnDocumentCheckListener {
        fun onFileSelected(file: File,selected:Boolean)
    }

    @JvmField var listener: OnDocumentCheckListener? = null

    /**
     * Finds the row's views once. All of them are nullable except where the bind asserts
     * `checkBox`.
     */
    class WhatsDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView?
        @JvmField val checkBox: CheckBox?
        val container: RelativeLayout?
        val title: TextView?

        init {
            thumbnail = itemView.findViewById(R.id.image)
            container = itemView.findViewById(R.id.main_lay)
            checkBox = itemView.findViewById(R.id.selected_icon)
            title = itemView.findViewById(R.id.title)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_audio_item, parent, false)
        return WhatsDocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WhatsDocumentViewHolder
        val file = allImages[position].file
        val thumbnail =
            ThumbnailUtils.createVideoThumbnail(
                file.absolutePath,
                MediaStore.Video.Thumbnails.MICRO_KIND
            )
        val fileName = file.name
        // A named file always gets the document icon. The other branch only makes the container
        // visible.
        if (!fileName.isNullOrEmpty()) {
            viewHolder.thumbnail?.setImageResource(R.drawable.ic_documents)
        } else {
            viewHolder.container?.visibility = View.VISIBLE
        }

        viewHolder.title?.text = allImages[position].file.name

        // While visible, the box is first cleared and then set from `checked` below, so the item's
        // flag decides what shows.
        if (showCheckboxes){
            viewHolder.checkBox?.visibility = View.VISIBLE
            viewHolder.checkBox!!.isChecked = false
        }
        else viewHolder.checkBox?.visibility = View.GONE

        // Set both ways so a reused holder never shows another item's mark.
        if (allImages[position].checked) {
            viewHolder.checkBox?.isChecked=true
        }
        else
        {
            viewHolder.checkBox?.isChecked=false
        }

        viewHolder.itemView?.setOnClickListener {
            // The flag is not flipped here; an unchecked item sends `true` and stays unchecked
            // until the listener changes it and the row is rebound.
            listener!!.onFileSelected(allImages[position].file, !allImages[position].checked)
        }
        // Returning true consumes the long press so it does not also fire the click.
        // A long press shows the selection boxes of every row.
        viewHolder.itemView.setOnLongClickListener(app.listeners.ItemLongClickListener(this, 2))

    }

    override fun getItemCount(): Int = allImages.size
}
