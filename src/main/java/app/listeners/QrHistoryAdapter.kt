/*
 * Shows saved QR records with a relative time. Scanned records also show their detail text and a
 * type icon chosen from keywords in that text. Each holder wires its delete, share and whole-row
 * views once in init to the adapter's mClickListner, passing the holder's adapter position at tap
 * time. mClickListner is lateinit, so it must be assigned before any tap, or those handlers throw
 * UninitializedPropertyAccessException.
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

class QrHistoryAdapter(private val allQrsGenrated: List<QrEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * This is read only when a view is tapped, never at bind time.
     */
    lateinit  var mClickListner: QrItemListener

    interface QrItemListener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onShareClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_qr_genrated_item, parent, false)
        return QrHistoryHolder(v)
    }

    /**
     * The holder is inner so that its click handlers can reach the enclosing adapter's
     * mClickListner.
     */
    inner class QrHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val timeText: TextView?
        val fileName: TextView?
        val fileTypeIcon: ImageView?
        val deleteIcon: ImageView?
        private val shareIcon: ImageView?
        val locationLayout: RelativeLayout?

        override fun onClick(v: View?) {
            // Reports a share and then an item click for the same position. Any exception is
            // swallowed, including the one thrown when the listener is unset.
            try {
                mClickListner.onShareClick(getPosition())
                mClickListner.onItemClick(getPosition())
            } catch (e: Exception) {
                // ignored, e.g. when no listener has been set yet
            }
        }

        init {
            timeText = itemView.findViewById(R.id.time_tv)
            fileName = itemView.findViewById(R.id.file_name)
            fileTypeIcon = itemView.findViewById(R.id.file_type_icon)
            deleteIcon = itemView.findViewById(R.id.delete_icon)
            shareIcon = itemView.findViewById(R.id.share_icon)
            locationLayout = itemView.findViewById(R.id.location_lay)
            // getAdapterPosition is read at tap time, so it follows inserts and removals. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed, and the listener
            // receives -1 in that case.
            deleteIcon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mClickListner.onDeleteClick(getAdapterPosition())
                }
            })
            shareIcon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mClickListner.onShareClick(getAdapterPosition())
                }
            })
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mClickListner.onItemClick(getAdapterPosition())
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as QrHistoryHolder
        val entity = allQrsGenrated[position]
        if (entity.isScanned) {
            h.locationLayout?.visibility = View.VISIBLE
            h.fileName?.text = entity.detail
            // Branch order decides ties: a detail containing both "contact" and "link" gets the
            // contact icon. The profile branch excludes "bussiness_profile" so that text reaches
            // its own branch below. Both "text" and no match at all fall back to ic_text_icon.
            val type = entity.detail.lowercase()
            if (type.contains("contact")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_contact_icon)
            } else if (type.contains("location")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_location_icon)
            } else if (type.contains("chat")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_webchat_web_icon)
            } else if (type.contains("email") || type.contains("@")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_email_icon)
            } else if (type.contains("link") || type.contains("http")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_link_icon)
            } else if (type.contains("profile") && !type.contains("bussiness_profile")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_profile_icon)
            } else if (type.contains("wifi")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_wifi_icon)
            } else if (type.contains("bussiness_profile")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_bussiness_profile)
            } else if (type.contains("text")) {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_text_icon)
            } else {
                h.fileTypeIcon?.setImageResource(R.drawable.ic_text_icon)
            }
        } else {
            h.locationLayout?.visibility = View.GONE
        }
        // fileId is split on "_" and its second piece is read as epoch milliseconds. For example,
        // "qr_5000_x" passes 5000 to getRelativeTimeSpanString, which words it relative to now.
        // "qr_" gives an empty piece and blank text. A non-numeric piece throws
        // NumberFormatException. An id without "_" leaves timeText unchanged.
        val key = entity.fileId
        if (key.contains("_")) {
            val tempArray = key.split("_")
            if (!tempArray[1].isEmpty()) {
                h.timeText?.text = DateUtils.getRelativeTimeSpanString(tempArray[1].toLong()).toString()

            } else {
                h.timeText?.text = ""
            }
        }
    }

    override fun getItemCount(): Int {
        return allQrsGenrated.size
    }
}
