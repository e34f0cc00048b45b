/*
 * Binds a list of strings to rows inflated from stylish_font_layout, with one row per entry.
 * onCreateViewHolder inflates a row, and its holder looks up the text view and three icons once.
 * onBindViewHolder then writes the string into the row and gives each icon that is present a new
 * listener object. The list is read on every bind and count, so it is the only source of rows.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravel.pdf.maker.R

/**
 * Shows each string with copy, share and WhatsApp actions. Each tap goes to a click listener
 * built with the row position.
 */
class FontAdapter(@JvmField val list: ArrayList<String>, @JvmField var context: Context) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {
        /**
         * These lookups are nullable. A layout without one of these ids leaves the field null, and
         * binding skips that part.
         */
        var titleTv: TextView? = itemView.findViewById(R.id.titleTV)


        var copyIcon: ImageView? = itemView.findViewById(R.id.copyIV)


        var shareIcon: ImageView? = itemView.findViewById(R.id.shareIV)

        var whatsIcon: ImageView? = itemView.findViewById(R.id.whatsIV)

        override fun onLongClick(v: View?): Boolean {
            TODO("Not yet implemented")
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.stylish_font_layout, parent, false)
        return FontViewHolder(view)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {


        // The position must be below list.size, which is the value getItemCount reports.
        val s = list.get(position)

        holder.titleTv?.setText(s)
        // A new listener is built on every bind and replaces the old one, so a recycled row always
        // carries its current position. The three icons get different trailing numbers: 2 for
        // copyIcon, 1 for shareIcon and 0 for whatsIcon.
        if (holder.copyIcon != null) {
            holder.copyIcon!!.setOnClickListener(

                ActionClickListener2(this, position, 2)
            )
        }
        if (holder.shareIcon != null) {
            holder.shareIcon!!.setOnClickListener(

                ListItemClickListener(this, position, 1)
            )
        }

        if (holder.whatsIcon != null) {
            holder.whatsIcon!!.setOnClickListener(

                ShareItemClickListener(this, position, 0)
            )
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

}
