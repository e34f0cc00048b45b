package app.purchase.timer

import dropbox.sync.FilesDownloader
import android.util.Log
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class SaveFilesCoroutine(
    val activity: SplashActivity
) {

    fun run() {
        // Files are downloaded only while SplashActivity.dataFetched is false; otherwise only a
        // debug line is logged.
        if (!SplashActivity.dataFetched) {
            FilesDownloader.downloadFiles(activity.applicationContext)
        } else Log.d("Files saved already", "files saved")
    }
}
