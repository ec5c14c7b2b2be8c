/*
 * Exposes the repository's change-signal flow unchanged, so callers can react when the stored
 * tasks change.
 */
package com.zalmefen.myTasksImpl.interactors

import kotlinx.coroutines.flow.Flow
import mytasks.MyTasksRepository

class ObserveChangeSignal internal constructor(
    private val repository: MyTasksRepository
) {
    suspend fun changeSignal(): Flow<Unit> {
        return repository.changeSignalFlow()
    }
}
