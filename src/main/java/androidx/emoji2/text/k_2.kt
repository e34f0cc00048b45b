package androidx.emoji2.text

import androidx.recyclerview.widget.LinearLayoutManager
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import whats.cleaner.databases.DatabasesFragment

/**
 * R8-merged lambda of the databases tab (app code filed under a library package), posted a second
 * after its view is made: hands the scanned list to the RecyclerView and the row checks to the
 * host cleaner screen.
 */
class k_2(private val fragment: DatabasesFragment, private val kind: Int) : Runnable {
    override fun run() {
        val activity = fragment.activity as? CleanerActivity1 ?: return
        val list = fragment.binding.recyclerView
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = fragment.adapter
        fragment.adapter.listener = activity
    }
}
