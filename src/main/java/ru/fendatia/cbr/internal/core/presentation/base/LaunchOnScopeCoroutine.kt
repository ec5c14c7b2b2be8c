/*
 * Runs a suspending block with the given scope as its receiver and passes any ordinary exception
 * to the view model's error path under the caller's tag.
 */
package ru.fendatia.cbr.internal.core.presentation.base

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.tagOf

suspend fun launchOnScopeCoroutine(
    scope: CoroutineScope,
    launchableBlock: suspend CoroutineScope.() -> Unit,
    errorHandler: CBRViewModel<*>,
    tag: String,
) {
    try {
        scope.launchableBlock()
    } catch (e: CancellationException) {
        AppLog.i(
            tagOf(scope),
            "CancellationException happened"
        )
    } catch (e: Exception) {
        errorHandler.throwError(e, tag)
    }
}
