package activity.contracts

import android.content.Context
import android.content.Intent

/**
 * The base class for a contract that constructs an intent from an input, then parses the
 * result of the launched activity into an output.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates an intent from the given context and input.
     */
    abstract fun createIntent(context : Context, input : I) : Intent

    /**
     * Convert result obtained from
     * [Activity.onActivityResult(int, int, Intent)][Activity.onActivityResult]
     * to an output value that you can use in your code.
     */
    abstract fun parseResult(resultCode : Int, intent: Intent?) : O

    /**
     * Returns a result that is already known for the input, or null.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Null means no result is known in advance, so the intent from createIntent has to be
        // launched.
        return null
    }

    /**
     * The wrapper lets a null output value be told apart from "no synchronous result".
     */
    class SynchronousResult<T>(val value : T)
}
