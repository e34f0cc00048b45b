/*
 * Builds a permission-request intent for an array of permission names and reports back a map from
 * each name to whether it was granted. getSynchronousResult gives an answer without any intent
 * when the input is empty or every permission is already granted, and returns null otherwise.
 * parseResult reads the names and grant codes back from the returned intent, using the same
 * EXTRA_PERMISSIONS key that the builder writes.
 */
package activity.contracts

import activity.contracts.ActivityResultContract.SynchronousResult
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] that handles multiple permission requests.
 */
class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {



    /**
     * The context is not used; the intent depends only on the permission array.
     */
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return INTENT_BUILDER.buildRequestIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request gives an empty map without calling checkSelfPermission.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        var allGranted = true
        // The loop stops at the first permission that is not granted. For example, with ["CAMERA",
        // "RECORD_AUDIO"] and only CAMERA granted, it breaks at RECORD_AUDIO and the method
        // returns null.
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED) {
                continue
            }
            allGranted = false
            break
        }
        if (allGranted) {
            // Every name maps to true, and a name given twice becomes a single key.
            return SynchronousResult(
                input.withIndex()
                    .associateBy({ (_, value) -> value }, { true })
            )
        }
        return null
    }

    /**
     * Returns a map of permission name to grant state based on the
     * [Activity.onActivityResult] result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result code, or no intent at all, gives the same empty map as missing extras.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()
        val results = mutableListOf<Boolean>()
        grantResults.forEach {
            results.add(it == PERMISSION_GRANTED)
        }
        // Null names are dropped before pairing, and zip stops at the shorter list. For example,
        // three names with two grant codes give two entries.
        return permissions.filterNotNull().zip(results).toMap()
    }

    class IntentBuilder {
        /**
         * Builds an [Intent] to launch a permission request for the given permissions.
         */
        fun buildRequestIntent(input: Array<String>): Intent {
            // Only the action and the permission array are set.
            return Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSIONS, input)
        }
    }

    companion object {
        @JvmField
        val INTENT_BUILDER = IntentBuilder()

        internal const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        internal const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        internal const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    }
}
