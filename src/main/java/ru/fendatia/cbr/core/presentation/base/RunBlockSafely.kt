package ru.fendatia.cbr.core.presentation.base

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.fendatia.log.LogTag
import ru.fendatia.log.tagOf

// Cancellation is only logged; any other exception is reported through the view model.
internal suspend inline fun CoroutineScope.runBlockSafely(
    model: CBRViewModel<CBRViewModel.CBRViewModelState>,
    idDocSetType: String,
    block: suspend CoroutineScope.() -> Unit,
) = try {
    // CancellationException is an Exception, so it must be caught first; otherwise cancellation
    // would be reported through throwError.
    block()
} catch (e: CancellationException) {
    LogTag.DEFAULT.debug(
        tagOf(this),
        "CancellationException happened",
    )
} catch (e: Exception) {
    model.throwError(e, idDocSetType)
}
