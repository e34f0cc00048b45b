/*
 * Binds MediaItem files as Glide thumbnails and shows only rows whose name looks like an image. A
 * long-press on any thumbnail switches the whole adapter into selection mode and rebinds every row
 * so the checkboxes appear. Taps are handed to CheckBoxClickListener with flag 2, together with
 * this adapter and its public listener and selectionMode fields. Nothing in this class clears
 * selectionMode, so callers reset the public field and notify.
 */
package app.listeners

import android.content.Context
import android.net.Uri
import android.util.Log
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

class ImageFilterAdapter(@JvmField val allImages: List<MediaItem>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    @JvmField var listener: FilterListener? = null
    @JvmField var selectionMode: Boolean = false

    interface FilterListener {
        fun onFileChecked(file: File, isChecked: Boolean)
        fun onSelectionChanged2(count: Int, items: List<MediaItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_whats_gallery_photo_video_item, parent, false)
        return FilterHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FilterHolder
        val file = allImages[position].file
        Log.e("Message", "" + file)
        // The contains checks match anywhere in the name and are case-sensitive, so "a.jpg.bak" is
        // shown while "A.JPG" is hidden. Hidden rows still count in getItemCount; only main_lay is
        // set to GONE.
        if (file.name.contains("jpg") || file.name.contains("jpeg") || file.name.contains("png")) {
            h.mainLayout?.visibility = View.VISIBLE
            Glide.with(context).load(Uri.fromFile(File(file.absolutePath)))
                .centerCrop().placeholder(R.color.black).into(h.image!!)
        } else {
            h.mainLayout?.visibility = View.GONE
        }
        if (selectionMode) {
            h.selectedIcon?.visibility = View.VISIBLE
        } else {
            h.selectedIcon?.visibility = View.GONE
        }

        // The checkbox state is rewritten on every bind from the item's checked flag, because a
        // recycled holder would otherwise keep the previous row's state.
        if (allImages[position].checked) {
            h.selectedIcon?.isChecked = true
        } else {
            h.selectedIcon?.isChecked = false
        }

        // In selection mode a tap toggles the file (onFileChecked); otherwise it opens the tapped
        // position of the whole list (onSelectionChanged2).
        h.image?.setOnClickListener(CheckBoxClickListener(this, h, position, 2))

        // Setting selectionMode and rebinding every row is what makes all the checkboxes appear.
        // Returning true consumes the press, so the tap listener does not also fire.
        h.image?.setOnLongClickListener {
            selectionMode = true
            notifyDataSetChanged()
            true
        }
    }

    override fun getItemCount(): Int {
        return allImages.size
    }

    class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {
        val image: ImageView?
        val mainLayout: RelativeLayout?
        @JvmField val selectedIcon: CheckBox?

        init {
            image = itemView.findViewById(R.id.image)
            mainLayout = itemView.findViewById(R.id.main_lay)
            selectedIcon = itemView.findViewById(R.id.selected_icon)
        }

        override fun onLongClick(v: View?): Boolean {
            TODO("Not yet implemented")
        }
    }
}
