/*
 * Shows `MediaItem` files as rows with their file name and a fixed document image. Selection mode
 * works as in `PhotoAdapter`: a public `selectionMode` flag read at bind time, with checkboxes
 * shown unchecked while it is on. Row taps go to `ItemClickListener` and long presses to
 * `ItemLongClickListener2`, both built with this adapter and the bind-time position.
 */
package app.listeners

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

class VideoAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<MediaItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changes to this flag only appear after the rows are rebound through a notify call.
     */
    @JvmField var selectionMode = false
    @JvmField var listener: VideoActionListener? = null

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView? = view.findViewById(R.id.image)
        var mainLayout: RelativeLayout? = view.findViewById(R.id.main_lay)
        @JvmField var selectedIcon: CheckBox? = view.findViewById(R.id.selected_icon)
        var title: TextView? = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_whats_audio_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderVideo = holder as VideoViewHolder
        val video = items[position].file

        ThumbnailUtils.createVideoThumbnail(
            video.absolutePath,
            MediaStore.Images.Thumbnails.MICRO_KIND
        )

        // A file with a non-empty name, such as "a.mp4", gets the `ic_documents` image. An empty
        // name instead makes the main layout visible.
        if (video.name.isNotEmpty()) {
            holderVideo.thumbnail?.setImageResource(R.drawable.ic_documents)
        } else {
            holderVideo.mainLayout?.visibility = View.VISIBLE
        }

        holderVideo.title?.text = items[position].file.name

        // The whole row is the tap target. Its position is captured at bind time, so a later
        // removal needs a notify to refresh it.
        holderVideo.itemView.setOnClickListener(ItemClickListener(this, holderVideo, position, 0))

        // As in `PhotoAdapter`, each bind in selection mode resets the checkbox to unchecked.
        if (selectionMode) {
            holderVideo.selectedIcon?.visibility = View.VISIBLE
            holderVideo.selectedIcon!!.isChecked = false
        } else {
            holderVideo.selectedIcon?.visibility = View.GONE
        }

        holderVideo.itemView.setOnLongClickListener(ItemLongClickListener2(this, 0))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Implemented by whoever assigns `listener`. Its callback carries the affected `File`.
     */
    interface VideoActionListener {
        fun onVideoSelected(isVisible: Boolean, s: File)
    }
}
