/*
 * Lists audio files as rows with a play or pause icon, the file name and a check box whose
 * visibility follows the shared `showCheckboxes` flag. Each bind reads the item's `checked` and
 * `isPlaying` flags. Unlike the duplicate adapters, a row tap does not change the item: it only
 * hands `listener` the proposed new mark and the item. The box therefore changes only after
 * `checked` is updated and the row is bound again. `hideCheckboxes` clears the flag and redraws
 * every row.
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
import models.AudioItem

class WhatsAudioAdapter(
    @JvmField val allImages: List<AudioItem>,
    @JvmField val player: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the mark a row tap asks for, together with the tapped item. The item itself is left
     * unchanged.
     */
    interface OnAudioCheckListener {
         fun onItemChecked(checked: Boolean, item: AudioItem)
    }

    @JvmField var listener: OnAudioCheckListener? = null

    class WhatsAudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_whats_audio_item, parent, false)
        return WhatsAudioViewHolder(view)
    }
    /**
     * Read on every bind for every row. Changing it directly shows nothing until the rows are
     * bound again, which `hideCheckboxes` does for the off case.
     */
    @JvmField var showCheckboxes:Boolean=false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WhatsAudioViewHolder
        // Holders that leave the screen are not reused, so each row that scrolls in is inflated
        // again and no stale state carries over between items.
        viewHolder.setIsRecyclable(false)
        val model = allImages[position]

        if(showCheckboxes) viewHolder.checkBox?.visibility = View.VISIBLE
        else viewHolder.checkBox?.visibility = View.GONE

        if (model.checked)
            viewHolder.checkBox?.isChecked=true
        else viewHolder.checkBox?.isChecked=false

        viewHolder.title?.text = allImages[position].file.name

        if (model.isPlaying) viewHolder.thumbnail?.setImageResource(R.drawable.ic_pause)
        else viewHolder.thumbnail?.setImageResource(R.drawable.ic_play)

        viewHolder.thumbnail?.setOnClickListener {
            player.onItemClick(model, position)
        }
        viewHolder.itemView?.setOnClickListener {
            // Sends the opposite of the current mark without storing it, so an unchecked item
            // produces `true` and the flag stays false until the listener changes it.
            listener!!.onItemChecked(!allImages[position].checked, allImages[position])
        }
        // A long press shows the selection boxes of every row.
        viewHolder.itemView.setOnLongClickListener(app.listeners.ItemLongClickListener(this, 1))
    }
    override fun getItemCount(): Int = allImages.size
    /**
     * Hides every row's box by rebinding all rows. The `checked` flags are kept, so the marks
     * reappear when the boxes are shown again.
     */
    fun hideCheckboxes(){
        showCheckboxes=false
        notifyDataSetChanged()
    }
}
