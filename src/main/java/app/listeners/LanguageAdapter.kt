/*
 * Lists language items, each with a flag, a name and a radio button, and keeps one row selected.
 * Tapping a row stores its position in selectedIndex and redraws every row. Each bind checks the
 * radio button only when the row's position equals selectedIndex.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.LanguageItem
import app.databinding.LanguageItemBinding

class LanguageAdapter(private val languagesList: ArrayList<LanguageItem>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * A value of -1 means nothing is selected, so no button is checked until a row is tapped or
     * setSelectedPosition is called.
     */
    var selectedIndex = -1

    fun setSelectedPosition(position: Int) {
        selectedIndex = position
        // Every row is rebound, so the previously checked button is cleared as well as the new one
        // being set.
        notifyDataSetChanged()
    }

    class LanguageViewHolder(itemView: LanguageItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val flag = itemView.flag

        val name = itemView.name

        val radioButton = itemView.radioBtn
        val root = itemView.root

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = languagesList[position]
        holder.flag.setImageResource(model.flag)
        holder.name.text = model.name
        // A flag of 0 hides the icon. setImageResource has already run in either case.
        if (model.flag == 0) {
            holder.flag.visibility = View.GONE
        } else {
            holder.flag.visibility = View.VISIBLE
        }
        holder.root.setOnClickListener({
            setSelectedPosition(position)
        })
        // This is set on every bind because holders are recycled and would otherwise keep an
        // earlier row's check.
        holder.radioButton.isChecked = position==selectedIndex
    }

    override fun getItemCount(): Int {
        return languagesList.size
    }
}
