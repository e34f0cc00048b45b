/*
 * Lists QR records. For each record whose isScanned is false, it shows a capitalised type name and
 * an icon picked from the type string. Every record whose file id contains an underscore also gets
 * a relative time taken from that id. The holder connects delete, share and row taps to
 * mClickListner and passes the holder's adapter position, which indexes the same items list.
 * mClickListner is lateinit and must be assigned before the first tap. Otherwise the delete and
 * share handlers throw, while the row tap catches the error and does nothing.
 */
package app.listeners

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravel.pdf.maker.database.QrModel as QrEntity
import com.miravel.pdf.maker.R
import java.util.Locale

class QrHistoryAdapter2(private val items: List<QrEntity>) :
    RecyclerView.Adapter<QrHistoryAdapter2.HistoryViewHolder>() {

    companion object {
        const val TYPE_DEFAULT = 0

    }

    lateinit var mClickListner: OnHistoryItemListener

    /**
     * Each callback receives the position of the tapped row within items.
     */
    interface OnHistoryItemListener {
        fun onItemClick(pos: Int)
        fun onShare(pos: Int)
        fun onDelete(pos: Int)
    }


    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {

        val item = items[position]
        // Only records with isScanned false show the location layout and get a title and icon.
        // Scanned records hide that layout and skip the title and icon.
        if (!item.isScanned) {
            holder.locationLayout?.visibility = View.VISIBLE
            if (holder.fileNameTv != null) {
                // Only the first character changes. For example, "wifi" becomes "Wifi", and a type
                // already starting with an upper-case letter stays as it is.
                val capitalizeTxt: String = item.qrType.replaceFirstChar{
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                holder.fileNameTv!!.setText(capitalizeTxt)
            }
            // The checks run in order and the first substring match wins, so "bussiness_profile"
            // is tested before "profile", which it also contains. A type such as "email_link" gets
            // the email icon, and a type matching none of the checks gets the ean_upc icon.
            if (item.qrType.contains("contact")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_contact_icon)
            } else if (item.qrType.contains("location")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_location_icon)
            } else if (item.qrType.contains("chat")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_webchat_web_icon)
            } else if (item.qrType.contains("email")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_email_icon)
            } else if (item.qrType.contains("link")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_link_icon)
            } else if (item.qrType.contains("bussiness_profile")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_bussiness_profile)
            } else if (item.qrType.contains("profile")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_profile_icon)
            } else if (item.qrType.contains("wifi")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_wifi_icon)
            } else if (item.qrType.contains("text")) {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_text_icon)
            } else {
                holder.fileTypeIcon?.setImageResource(R.drawable.ic_ean_upc_icon)
            }

        } else {
            if (holder.locationLayout != null) {
                holder.locationLayout!!.visibility = View.GONE
            }
        }


        // The part after "_" holds the creation time in milliseconds
        if (item.fileId.contains("_")) {
            // split keeps every piece, and index 1 is the text between the first and second
            // underscores. For "qr_5000", that gives 5000, which is shown as a span relative to
            // now. For "qr_", it gives an empty piece and an empty time text. An id without any
            // underscore leaves timeTv as it was.
            val time_id: String? = item.fileId.split("_")[1]
            if (holder.timeTv != null) {
                holder.timeTv!!.setText(
                    if (!time_id.isNullOrEmpty()) DateUtils.getRelativeTimeSpanString(
                        time_id.toLong()
                    ).toString() else ""
                )
            }
        }


    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var fileNameTv: TextView? = itemView.findViewById(R.id.file_name)

        var timeTv: TextView? = itemView.findViewById(R.id.time_tv)

        var fileTypeIcon: ImageView? = itemView.findViewById(R.id.file_type_icon)

        var deleteIcon: ImageView? = itemView.findViewById(R.id.delete_icon)

        var shareIcon: ImageView? = itemView.findViewById(R.id.share_icon)

        var locationLayout: RelativeLayout? = itemView.findViewById(R.id.location_lay)


        /**
         * These listeners are set once per holder rather than on each bind. adapterPosition is
         * read at tap time, so it follows the row after recycling or moves, and it is -1 once the
         * holder has no position.
         */
        init {
            deleteIcon?.setOnClickListener() {
                mClickListner.onDelete(
                    adapterPosition
                )
            }
            shareIcon?.setOnClickListener {
                mClickListner.onShare(
                    adapterPosition
                )
            }
            itemView.setOnClickListener {
                // Of the three handlers, only the row tap catches exceptions, including the one
                // thrown when mClickListner is unset.
                try {
                    mClickListner.onItemClick(
                        adapterPosition
                    )


                } catch (e: Exception) {
                }
            }
        }

        override fun onClick(v: View?) {
            try {
                mClickListner.onDelete(position)

                mClickListner.onItemClick(
                    position
                )


            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_qr_genrated_item, parent, false)
        return HistoryViewHolder(v)
    }

    override fun getItemCount(): Int {

        return items.size
    }
}
