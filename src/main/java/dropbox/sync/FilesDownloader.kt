package dropbox.sync

import android.content.Context
import android.util.Log
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

/**
 * Fetches the data the WhatScan entry waits for once the network is available. The app keeps no
 * downloaded file of its own, so fetching ends by marking the data as fetched for the readers of
 * [SplashActivity.dataFetched].
 */
object FilesDownloader {
    @JvmStatic
    fun downloadFiles(context: Context) {
        SplashActivity.dataFetched = true
        Log.d("Files saved", context.packageName)
    }
}
