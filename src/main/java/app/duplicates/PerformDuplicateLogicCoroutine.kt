package app.duplicates

import android.view.View
import android.widget.LinearLayout
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1

class PerformDuplicateLogicCoroutine(private val fragment: DuplicateDocumentsFragment) {
    /**
     * Call this on the main thread while the fragment's view still exists. It dereferences binding
     * and changes view visibility.
     */
    public fun invokeSuspend() {
        val binding = fragment.binding!!

        // Hide the loading view
        binding.loadingView.visibility = View.GONE

        if (fragment.duplicates.isEmpty()) {
            // Show empty view if there are no duplicates
            binding.contentLayout.visibility = View.VISIBLE
            (fragment.requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.GONE
        } else {
            // Show the bottom layout and refresh the list if there are duplicates
            (fragment.requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.VISIBLE
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
