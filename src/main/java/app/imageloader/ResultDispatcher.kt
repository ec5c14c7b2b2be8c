/*
 * Delivers an ImageResult to a Target. DefaultFactory builds the dispatcher, and dispatch calls
 * the target's success or error handler according to the result type.
 */
package app.imageloader

import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import kotlin.NoWhenBranchMatchedException

internal class ResultDispatcher(
    private val target: Target,
    private val result: ImageResult
) : Dispatcher {



    override fun dispatch() {
        // Result types other than SuccessResult and ErrorResult throw
        // NoWhenBranchMatchedException.
        when (val result = result) {
            is SuccessResult -> target.onSuccess(result.c())
            is ErrorResult -> target.onError(result.b())
            else -> throw NoWhenBranchMatchedException()
        }
    }

    class DefaultFactory : Dispatcher.Factory {
        override fun create(target: Target, result: ImageResult): Dispatcher {
            return ResultDispatcher(target, result)
        }
    }
}
