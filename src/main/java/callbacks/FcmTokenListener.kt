package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.miravel.pdf.maker.model.MyCustomApplication

/**
 * Receives the Firebase Cloud Messaging token fetched at start-up and logs it.
 */
class FcmTokenListener(private val app: MyCustomApplication) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w("FCM", "Fetching FCM registration token failed", task.exception)
            return
        }
        Log.d("FCM", app.packageName + " token: " + task.result)
    }
}
