package callbacks

import java.io.File

/**
 * Told by the duplicate lists when a file is marked for deletion or unmarked.
 */
interface LogoutCallback {
    fun onDeleteToggled(file: File, isSelected: Boolean)
}
