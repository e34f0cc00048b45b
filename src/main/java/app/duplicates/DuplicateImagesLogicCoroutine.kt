/*
 * Hides the image fragment's progress bar, then shows the empty message and hides the host's
 * bottom bar when duplicateItems is empty, else shows that bar and redraws.
 */
package app.duplicates

import android.view.View
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1

fun DuplicateImagesFragment.performDuplicateLogic() {
    binding.progressBar.visibility = View.GONE
    if (duplicateItems.isEmpty()) {
        binding.noFilesFound.visibility = View.VISIBLE
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.GONE
    } else {
        (requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }
}
