package app.purchase.timer

import dropbox.sync.FilesDownloader
import android.util.Log
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class SaveFilesCoroutine(
    val activity: SplashActivity,
    completion: jj.d_2<in SaveFilesCoroutine>?
) : lj.i_2(2, completion as jj.d_2<Any?>?), qj.p_2<Any?, Any?, Any?> {

    override fun g(result: Any?): Any? {
        ac.t1_2.E(result)
        // Files are downloaded only while SplashActivity.filesSaved is false; otherwise only a
        // debug line is logged.
        if (!SplashActivity.filesSaved) {
            FilesDownloader.downloadFiles(activity.applicationContext)
        } else Log.d("Files saved already", "files saved")
        return gj.u_2.a
    }

    /**
     * Creates a new instance and runs g at once, returning Unit whatever g returns.
     */
    override fun k(scope: Any?, completion: Any?): Any? {
        val coroutine = SaveFilesCoroutine(activity, completion as jj.d_2<in SaveFilesCoroutine>?)
        coroutine.g(gj.u_2.a)
        return gj.u_2.a
    }

    override fun a(value: Any?, completion: jj.d_2<*>): jj.d_2<gj.u_2> {
        return SaveFilesCoroutine(activity, completion as jj.d_2<in SaveFilesCoroutine>?) as jj.d_2<gj.u_2>
    }
}
