/*
 * Hides the progress bar, then either shows the empty message and hides the host's bottom bar, or
 * shows that bar and redraws the list.
 */
package app.duplicates

import android.view.View
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1

fun AudioListFragment.performDuplicateLogic() {
    binding!!.progressBar.visibility = View.GONE
    if (items.isEmpty()) {
        binding!!.noFilesFound.visibility = View.VISIBLE
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.GONE
    } else {
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }
}
