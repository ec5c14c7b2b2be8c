/*
 * Resets the repository, then fetches strings and config concurrently as children of the receiver
 * scope and stores both results on the view model.
 */
package ru.fendatia.cbr.internal.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.fendatia.cbr.internal.core.data.source.dynamic.loadConfig

suspend fun CoroutineScope.prepareRequests(viewModel: CBRViewModel<*>) {
    viewModel.repository.reset()
    val requestStringsDeferred = async { viewModel.repository.fetchStrings() }
    val requestConfigDeferred = async { viewModel.repository.loadConfig() }

    // Strings are stored before config is awaited, so a failed config request can leave the new
    // strings set while config keeps its old value.
    viewModel.strings = requestStringsDeferred.await()
    viewModel.config = requestConfigDeferred.await()
}
