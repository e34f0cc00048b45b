package app.cleaner.tabs

import java.io.File

/**
 * One file in a cleaner, gallery, status or duplicate list. [checked] is the row's selection mark;
 * [type] is the kind worked out from the file extension, where the list keeps one.
 */
class MediaItem(@JvmField val file: File, choose: Boolean, val type: String? = null) {
    @JvmField
    var checked: Boolean = choose

    val path: String
        get() = file.path
}
