/*
 * Hides the fragment's progress bar, then shows either the no-files message or the activity's
 * bottom layout, depending on whether `videoItems` is empty, and refreshes the adapter.
 */
package app.duplicates

import android.view.View
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1

fun DuplicateVideosFragment.performDuplicateLogic() {
    binding.progressBar.visibility = View.GONE
    if (videoItems.isEmpty())
    {
        binding.noFilesFound.visibility = View.VISIBLE
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.GONE
    }
    else
    {
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }
}
