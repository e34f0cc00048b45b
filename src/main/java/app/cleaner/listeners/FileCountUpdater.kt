/*
 * Shows a scan result in the cleaner activity's views: a fixed "MB" label, the megabyte figure it
 * was built with, and activity.files.size as the file count.
 */
package app.cleaner.listeners

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1

class FileCountUpdater(
    private val activity: WhatsCleanerActivity1,
    private val sizeMb: Long
) {

    fun update() {
        activity.binding!!.apply {
            sizeTitleTV.text = "MB"
            SizeTV.text = sizeMb.toString()
            filesTV.text = "${activity.files.size} Files Found"
        }
    }
}
