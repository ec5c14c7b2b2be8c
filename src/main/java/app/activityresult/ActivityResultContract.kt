package app.activityresult

import android.content.Context
import android.content.Intent

/**
 * Describes how to start an activity for an input and how to turn its result into an output.
 *
 * @param I type of the input required to execute this contract
 * @param O type of the output produced by this contract
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent that starts the activity.
     *
     * @param context the [Context] of the component starting the activity.
     * @param input the `Input` value that represents current input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns a result that is available without starting an activity.
     *
     * @param context the [Context] of the component starting the activity.
     * @param input the `Input` value that represents current input.
     * @return the synchronous result, `null` by default.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Subclasses override this only when they can answer without starting the activity.
        // Returning null lets the normal launch go ahead.
        return null
    }

    /**
     * Converts the result code and data intent returned by the activity to the output `O`.
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): O

    /**
     * Value object that represents a concrete synchronous result value.
     *
     * @param T type of the synchronous result
     */
    class SynchronousResult<T>(
        val value: T,
    )
}
