package com.google.android.gms.measurement.internal

import android.util.Log

/**
 * The app's own helper that the build filed under this name: logs the size of a file list under
 * [tag].
 */
object b_2 {
    @JvmStatic
    fun d(list: List<*>, tag: String) {
        Log.d(tag, list.size.toString())
    }
}
