/*
 * Shows media files loaded with Glide and lets the user tick several of them. A long press on an
 * image turns on selectionMode and redraws every row so the checkboxes show. A tap on the image
 * flips its checkbox, adds or removes the file in checkedFiles, and reports to the
 * SelectionListener. A tap elsewhere on the row does the same only in selection mode. checkedFiles
 * outlives recycled holders and decides each checkbox on bind, and clearSelection resets the mode
 * and the set together.
 */
package app.listeners

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.bumptech.glide.RequestBuilder
import java.io.File

class PhotoCleanerAdapter(@JvmField val allImages: List<MediaItem>, var context: Context?) :
    RecyclerView.Adapter<PhotoCleanerAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {
        var imageView: ImageView? = itemView.findViewById(R.id.image)


        @JvmField var selectedIcon: CheckBox? = itemView.findViewById(R.id.selected_icon)

        init {
            val layout: RelativeLayout? = itemView.findViewById(R.id.main_lay)
        }


        override fun onLongClick(p0: View?): Boolean {
            TODO("Not yet implemented")
        }
    }

    /**
     * Controls whether checkboxes are shown. A long press sets it, and only clearSelection clears
     * it.
     */
    @JvmField var selectionMode = false

    @JvmField var selectionListener: SelectionListener? = null

    /**
     * Holds the files ticked so far. As a HashSet it holds each file once, however often that file
     * is toggled, and binding reads it to restore recycled checkboxes.
     */
    private val checkedFiles = HashSet<File>()

    /**
     * The adapter calls onImageChecked after every toggle, passing the new state and the file.
     */
    interface SelectionListener {
        fun onImageChecked(isSelected: Boolean, image: File)
        fun onSelectionChanged(selectionCount: Int, selectedImages: List<File>)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_whats_cleaner_photo_video_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int = allImages.size


    override fun onBindViewHolder(holder: PhotoViewHolder, p: Int) {

        val file = allImages[p].file
        // context must be non-null at this point. The black colour shows until the image has
        // loaded.
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(context!!).load(Uri.fromFile(File(file.path))).centerCrop()
                .placeholder(R.color.black) as RequestBuilder<Drawable>
        requestBuilder.into(holder.imageView!!)
        // The tick comes from checkedFiles rather than from the holder, so a recycled view never
        // shows the previous row's state.
        holder.selectedIcon?.isChecked = checkedFiles.contains(file)

        if (selectionMode) {

            holder.selectedIcon?.visibility = View.VISIBLE
        } else {
            holder.selectedIcon?.visibility = View.GONE
        }

        // The steps run in this order: flip the checkbox, make checkedFiles match it, then report.
        // For example, a file not in the set becomes checked, is added to the set, and
        // onImageChecked(true, file) follows.
        holder.imageView?.setOnClickListener {

            val isSelected = holder.selectedIcon?.isChecked
            holder.selectedIcon!!.isChecked = !isSelected!!
            if (holder.selectedIcon!!.isChecked) checkedFiles.add(allImages[p].file) else checkedFiles.remove(allImages[p].file)
            selectionListener?.onImageChecked(
                holder.selectedIcon!!.isChecked,
                allImages[p].file
            )
        }

        // Returning true consumes the long press, so no click follows it.
        holder.imageView?.setOnLongClickListener {
            selectionMode = true
            notifyDataSetChanged()
            true
        }


        // This repeats the image toggle for taps outside the image, and only in selection mode.
        holder.itemView.setOnClickListener {
            if (selectionMode) {
                val isSelected = holder.selectedIcon?.isChecked
                holder.selectedIcon!!.isChecked = !isSelected!!
                if (holder.selectedIcon!!.isChecked) checkedFiles.add(allImages[p].file) else checkedFiles.remove(allImages[p].file)
                selectionListener?.onImageChecked(
                    holder.selectedIcon!!.isChecked,
                    allImages[p].file
                )
            }
        }


    }

    /**
     * Both the mode and the set are reset before the redraw, so every row binds with a hidden,
     * unticked checkbox.
     */
    fun clearSelection() {
        selectionMode = false
        checkedFiles.clear()
        notifyDataSetChanged()
    }

}
