package activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] that allows the caller to specify `IntentSenderRequest`
 * to launch an `IntentSender` while receiving the `Intent` and result code returned
 * from [Activity.onActivityResult].
 */
class StartIntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        // The request travels as an extra of an intent with this action, since a contract must
        // produce an Intent. It is not started here.
        return Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code and data are passed through unparsed, and the intent may be null.
        return ActivityResult(resultCode, intent)
    }

    companion object {
        /**
         * These keys are private, so only this contract can build the wrapping intent.
         */
        private const val EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"

        private const val ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
    }
}
