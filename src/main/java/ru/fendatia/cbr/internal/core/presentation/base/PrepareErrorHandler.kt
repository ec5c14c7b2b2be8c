/*
 * A coroutine exception handler for the preparation phase: it logs the failure, makes sure the
 * view model holds a strings object, sets the loading and powered-by flags, and then reports the
 * error under the view model's own log tag.
 */
package ru.fendatia.cbr.internal.core.presentation.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.fendatia.cbr.internal.core.common.runSetState
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.tagOf

class PrepareErrorHandler(
    private val viewModel: CBRViewModel<*>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.d(tagOf(viewModel), "Prepare error: $exception")

        // If preparation failed before strings arrived, an empty strings object is supplied so
        // that later code still finds a value.
        if (viewModel.strings == null) {
            viewModel.strings = DataRepository.Strings()
        }
        viewModel.state.runSetState(ResetDialogStateLambda)
        viewModel.throwError(exception, viewModel.logTag)
    }
}
