/*
 * Shows the result of a duplicate search as numbered sets, each holding a nested list of that
 * set's files. On every bind it turns the set's paths into new item objects, leaves the first one
 * unchecked and checks all the others. It then attaches a child adapter chosen by `type`:
 * `WhatsPhotoVideoAdapter` for image or video, `AudioDuplicateAdapter` for audio or voice, and
 * `DocumentDuplicateAdapter` for document. The same `DuplicateActivity1` is given to every child
 * as its listener, so selections from all sets arrive in one place. `type` is fixed for the
 * adapter's life, so every set uses the same kind of child.
 */
package app.duplicate.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.MediaItem
import buffer.NavViewHelper
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File
import models.AudioItem
import app.duplicates.DuplicateFileItem

/**
 * `allImages` supplies one `DuplicateFileItem` per set, and only its `paths` are read. `type` is
 * compared ignoring case for image, video, audio and voice.
 */
class DuplicateSetAdapter(
    private val context: Context,
    private val type: String,
    private val allImages: ArrayList<DuplicateFileItem>,
    private val listener: DuplicateActivity1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the image or video child built most recently. Each such bind replaces it, so it
     * does not stay tied to any one set.
     */
    private var innerAdapter: WhatsPhotoVideoAdapter? = null

    /**
     * Holds the set's title and its nested list. The nested list's layout manager is fixed when
     * the holder is created.
     */
    class DuplicateSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {
        val titleText: TextView?
        val imagesList: RecyclerView?

        init {
            titleText = itemView.findViewById(R.id.titleTV)
            imagesList = itemView.findViewById(R.id.imagesRV)
        }

        override fun onLongClick(v: View?): Boolean {
            TODO("Not yet implemented")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_duplicate_photo_video_item, parent, false)
        val viewHolder = DuplicateSetViewHolder(view)
        // The nested list of a set: a three-column grid of thumbnails for images and videos, one
        // row per file for the other types.
        viewHolder.imagesList?.layoutManager =
            if (type.equals("image", true) || type.equals("video", true)) GridLayoutManager(parent.context, 3)
            else LinearLayoutManager(parent.context)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DuplicateSetViewHolder
        // Sets are numbered from 1 in list order, so position 0 shows "Set 1 " with a trailing
        // space.
        viewHolder.titleText?.text = "Set ${position + 1} "

        if (type.equals("image", true) || type.equals(
                "video",
                true
            )
        ) {
            val files = ArrayList<MediaItem>()
            // Index 0 stays unchecked and every later path starts checked. For a set of three
            // paths the items are false, true, true, so the first copy starts unselected and the
            // others selected.
            for (j in 0 until allImages[position].paths.size) {
                if (j != 0) {
                    val file = File(allImages[position].paths[j])
                    files.add(MediaItem(file, true))
                } else {
                    val file = File(allImages[position].paths[j])
                    files.add(MediaItem(file, false))
                }
            }
            // A new item list and child adapter are made on each bind. Marks made in a child last
            // only until the set is bound again, when they return to the pattern above.
            val innerAdapterTemp = WhatsPhotoVideoAdapter(files, listener)
            innerAdapter = innerAdapterTemp
            viewHolder.imagesList?.adapter = innerAdapter
            // `listener` is assigned after the child is attached but within the same bind, so it
            // is in place before any tap can reach the child.
            innerAdapter!!.listener = listener
        } else if (type.equals("audio", true) || type.equals("voice", true)) {
            val files = ArrayList<AudioItem>()
            for (j in 0 until allImages[position].paths.size) {
                if (j != 0) {
                    val file = File(allImages[position].paths[j])
                    files.add(AudioItem(file, true))
                } else {
                    val file = File(allImages[position].paths[j])
                    files.add(AudioItem(file, false))
                }
            }
            // `NavViewHelper` is passed as the `ItemClickListener` that receives taps on the play
            // icons.
            val innerAdapter = AudioDuplicateAdapter(files, NavViewHelper, listener)
            viewHolder.imagesList?.adapter = innerAdapter
            innerAdapter.listener = listener
        }
        else if (type=="document") {
            val files = ArrayList<MediaItem>()
            for (j in 0 until allImages[position].paths.size) {
                if (j != 0) {
                    val file = File(allImages[position].paths[j])
                    files.add(MediaItem(file, true))
                } else {
                    val file = File(allImages[position].paths[j])
                    files.add(MediaItem(file, false))
                }
            }
            val innerAdapter = DocumentDuplicateAdapter(context, files)
            viewHolder.imagesList?.adapter = innerAdapter
            innerAdapter.listener = listener
        }


    }

    override fun getItemCount(): Int = allImages.size

    /**
     * Both overrides defer to the base class, so ids are `NO_ID` and every row has view type 0.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)
}
