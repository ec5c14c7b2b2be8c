/*
 * Exposes the search repository's change signals, debounced by 50 ms, so a burst of saves emits
 * once after they pause.
 */
package com.zalmefen.torteDor.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import app.tellanex.cache.TellaNexSearchRepository

class ObserveSearchTellaNex(
    private val repository: TellaNexSearchRepository
) {
    suspend fun execute(): Flow<Unit> {
        return repository.changeSignalFlow().debounce(50)
    }
}
