/*
 * Suspends until the data locker's SDK state flow emits a non-null value, logs each emission along
 * the way, and returns that first non-null state.
 */
package ru.fendatia.cbr.internal.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ru.fendatia.cbr.core.data.model.CBRSDKState
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.tagOf

suspend fun CoroutineScope.prepareFlow(viewModel: CBRViewModel<*>): CBRSDKState?  {
    return viewModel.dataLocker
        .sdkStateFlow()
        .first {
            AppLog.i(tagOf(this), "sdkState: -> $it")
            it != null
        }
}
