/*
 * Lists the documents of one duplicate set as rows with a fixed document icon, the file name and a
 * check box. A tap on the icon opens the file in another app through a `FileProvider` content URI,
 * with read access granted. A tap on the row flips the item's `checked` flag in the shared
 * `MediaItem` list, reports the file and the new mark to `listener`, and rebinds the row. It
 * inflates the same row layout as `AudioDuplicateAdapter`, and `listener` must be assigned before
 * rows are tapped.
 */
package app.duplicate.ui

import android.content.Context
import android.content.Intent
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.MediaItem
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File

/**
 * `context` builds the content URI and starts the viewer. `shareFile` adds no new-task flag, so
 * this must be a context that can start an activity directly, such as an `Activity`.
 */
class DocumentDuplicateAdapter(private val context: Context, @JvmField val files: List<MediaItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var listener: DuplicateActivity1? = null

    class DocumentDuplicateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var thumbnail: ImageView?=null
         var  container : RelativeLayout?=null
         var title:TextView?=null
        @JvmField var checkBox:CheckBox?=null
        init {
            thumbnail =itemView.findViewById(R.id.image)
            container = itemView.findViewById(R.id.main_lay)
            checkBox=itemView.findViewById(R.id.selected_icon)
            title = itemView.findViewById(R.id.title)
        }
    }

    // Opens the file in an external viewer through the app's FileProvider
    fun shareFile(file: File) {
        // `getUriForFile` throws `IllegalArgumentException` when the file lies outside the paths
        // configured for this authority, so only files under those paths can be opened.
        val uri = FileProvider.getUriForFile(context, "com.miravel.pdf.provider",file)
        // The type is asked of the provider for this URI and is required to be non-null before the
        // intent is built.
        val mime = context.contentResolver.getType(uri)!!
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, mime)
        // Lets the receiving app read this one content URI without being given the raw file path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_duplicate_audio_item, parent, false)
        return DocumentDuplicateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DocumentDuplicateViewHolder
        val file = files[position].file
        val thumbnail =
            ThumbnailUtils.createVideoThumbnail(
                file.absolutePath,
                MediaStore.Video.Thumbnails.MICRO_KIND
            )
        val fileName = file.name
        // Any file with a name gets the document icon. The other branch only makes the container
        // visible and leaves the image as the reused holder had it.
        if (!fileName.isNullOrEmpty()) {
            viewHolder.thumbnail?.setImageResource(R.drawable.ic_documents)
        } else {
            viewHolder.container?.visibility = View.VISIBLE
        }

        viewHolder.title?.text = files[position].file.name

        // Opens the file at the position captured when this row was bound.
        viewHolder.thumbnail?.setOnClickListener {
            shareFile(files[position].file)
        }
        // Set both ways on every bind so a reused holder never keeps another item's mark.
        if (files.get(position).checked) {
            viewHolder.checkBox?.isChecked=true
        }
        else
        {
            viewHolder.checkBox?.isChecked=false
        }
        viewHolder.itemView.setOnClickListener {
            // The mark is flipped here and sent, and the row is rebound so the box follows.
            files[position].checked = !files[position].checked
            listener!!.onFileSelected(files[position].file, files[position].checked)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = files.size
}
