/*
 * Shows the files of one duplicate set as audio rows, each with a play or pause icon, the file
 * name and a check box. Each bind reads the `checked` and `isPlaying` flags of the shared
 * `AudioItem` list. A tap on the icon goes to the `player` callback with the item and its
 * position. A tap on the row changes that item's mark and reports it to `listener`.
 * `DuplicateSetAdapter` assigns `listener` right after building the adapter, and it must be set
 * before any row is tapped.
 */
package app.duplicate.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.itemlistener.ItemClickListener
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import models.AudioItem

/**
 * `items` is read on every bind, and row taps change its `checked` flags in place. The caller's
 * item objects therefore carry the selection.
 */
class AudioDuplicateAdapter(
    @JvmField val items: List<AudioItem>,
    @JvmField val player: ItemClickListener,
    @JvmField val activity: DuplicateActivity1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives `onFileSelected` for every row tap. It is kept apart from `activity` and stays null
     * until the owner assigns it.
     */
    @JvmField var listener: DuplicateActivity1? = null

    /**
     * Looks up the row's views once per inflated layout. Each field is nullable, so a missing id
     * leaves it null and the bind skips it through `?.`.
     */
    class AudioDuplicateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val  thumbnail: ImageView?
        @JvmField val checkBox:CheckBox?
        val title:TextView?
        init {
            thumbnail = itemView.findViewById(R.id.image)
            val mainLay = itemView.findViewById<RelativeLayout>(R.id.main_lay)
             checkBox = itemView.findViewById(R.id.selected_icon)
            title = itemView.findViewById(R.id.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_duplicate_audio_item, parent, false)
        return AudioDuplicateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AudioDuplicateViewHolder
        val model = items[position]

        // The box is set both ways on each bind because holders are reused. Setting only the true
        // case would leave a recycled row showing the mark of the item it held before.
        if (items[position].checked) {
            viewHolder.checkBox?.isChecked=true
        }
        else
        {
           viewHolder.checkBox?.isChecked=false
        }

        viewHolder.title?.text = items[position].file.name

        // The icon reflects `isPlaying` only at bind time, so it switches between play and pause
        // only when this row is bound again.
        if (model.isPlaying) viewHolder.thumbnail?.setImageResource(R.drawable.ic_pause)
        else viewHolder.thumbnail?.setImageResource(R.drawable.ic_play)

        viewHolder.thumbnail?.setOnClickListener {
            // `position` is the one captured when the row was bound, so the player gets the index
            // this row had at that moment.
            player.onItemClick(model, position)
        }
        viewHolder.itemView.setOnClickListener {
            // The mark is flipped here and sent, and the row is rebound so the box follows.
            items[position].checked = !items[position].checked
            listener!!.onFileSelected(items[position].file, items[position].checked)
            notifyItemChanged(position)
        }
        // The long press is consumed and does nothing, so it never reaches the row's click
        // listener.
        viewHolder.itemView.setOnLongClickListener {
            true
        }
    }

    override fun getItemCount(): Int = items.size
}
