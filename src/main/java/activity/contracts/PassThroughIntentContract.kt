package activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that allows the caller to specify all parts of an `Intent` while
 * receiving the `Intent` and result code returned from [Activity.onActivityResult].
 */
class PassThroughIntentContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched unchanged, with nothing added or replaced.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // No interpretation is done here. The result code and the possibly null intent go straight
        // back to the caller.
        return ActivityResult(resultCode, intent)
    }
}
