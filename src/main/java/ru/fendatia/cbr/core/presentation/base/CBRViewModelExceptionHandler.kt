/*
 * Handles coroutine failures for one view model: it logs the exception, makes sure a strings
 * holder exists, and marks the internal state as errored with strings ready. It then hands the
 * exception and the model's document type to the model's error path.
 */
package ru.fendatia.cbr.core.presentation.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.fendatia.cbr.core.common.update
import ru.fendatia.cbr.core.data.source.dynamic.DynamicDataSource
import ru.fendatia.log.LogTag
import ru.fendatia.log.tagOf

class CBRViewModelExceptionHandler(
    private val model: CBRViewModel<*>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        LogTag.DEFAULT.error(tagOf(model), "Prepare error: $exception")
        // Creates a holder only when none was loaded; a holder that was already loaded is kept.
        if (model._strings == null) {
            model._strings = DynamicDataSource.StringsHolder()
        }
        model._viewModelInternalState.update(ExceptionUpdate)
        model.throwError(exception, model.documentType)
    }
}
