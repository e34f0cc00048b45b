package app.gallery.video

import android.graphics.Bitmap

class VideoData(val path: String) {
    var bitmap: Bitmap? = null
    var checked = false
        get() = field
        set(value) {
            field = value
        }

    override fun toString(): String {
        return "VideoData(path=$path, bitmap=$bitmap, checked=$checked)"
    }

    /**
     * Equality includes bitmap and checked, so toggling selection changes both equals and
     * hashCode; a hashed copy will no longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoData) return false

        if (path != other.path) return false
        if (bitmap != other.bitmap) return false
        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null bitmap contributes 0.
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }


}
