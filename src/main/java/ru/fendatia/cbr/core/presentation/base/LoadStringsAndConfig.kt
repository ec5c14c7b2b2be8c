/*
 * Waits for the data repository to initialise, then requests strings and config concurrently and
 * stores both on the view model.
 */
package ru.fendatia.cbr.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.fendatia.cbr.core.data.source.dynamic.requestConfig

internal suspend fun CoroutineScope.loadStringsAndConfig(model: CBRViewModel<*>) {
    model.dataRepository.awaitInitialized()
    val stringsDeferred = async { model.dataRepository.requestStrings() }
    val configDeferred = async { model.dataRepository.requestConfig() }
    // A failure in either request is rethrown here by await.
    model._strings = stringsDeferred.await()
    model.config = configDeferred.await()
}
