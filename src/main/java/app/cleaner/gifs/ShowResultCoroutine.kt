/*
 * Marks the fragment as loaded and hides the loading view, then shows the empty-state layout when
 * items is empty or refreshes the adapter otherwise; it touches views, so it must run on the main
 * thread.
 */
package app.cleaner.gifs

import android.view.View

fun ShowResultCoroutine(fragment: SendGifsFragment) {
    val binding = fragment.binding
    fragment.loaded = true
    binding.loadingView.visibility = View.GONE

    if (fragment.items.isEmpty()) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    } else {
        fragment.adapter.notifyDataSetChanged()
    }
}
