package app.gallery.video

import android.graphics.Bitmap

class VideoData1(val path: String) {
    var bitmap: Bitmap? = null
    var isChecked = false
        get() = field
        set(value) {
            field = value
        }

    override fun toString(): String {
        return "VideoData1(path=$path, bitmap=$bitmap, isChecked=$isChecked)"
    }

    /**
     * Equality includes bitmap and isChecked, so toggling selection changes both equals and
     * hashCode; a hashed copy will no longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoData1) return false

        if (path != other.path) return false
        if (bitmap != other.bitmap) return false
        return isChecked == other.isChecked
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null bitmap contributes 0.
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }


}
