/*
 * Awaits the first non-null value from the repository's state flow and logs every emission it
 * checks.
 */
package ru.fendatia.cbr.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ru.fendatia.log.LogTag
import ru.fendatia.log.tagOf

// Suspends until the SDK reports a non-null state.
internal suspend inline fun CoroutineScope.awaitSdkState(model: CBRViewModel<*>) =
    model.commonRepository.observeState().first { sdkState ->
        LogTag.DEFAULT.debug(
            tagOf(this@awaitSdkState),
            "sdkState: $sdkState",
        )
        // Null emissions are logged and then skipped.
        sdkState != null
    }
