/*
 * Reads the repository data while holding the shared DataLocker and turns it into a screen state:
 * Empty when the source returns null, otherwise Success with one Variant per source variant.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.interactors

import autovariantdata.AllaLorDataSource
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog

class AllaLorReducer(
    private val locker: DataLocker,
    private val repository: AllaLorDataSource
) : BaseReducer<AllaLorReducer.State>() {
    override suspend fun reduceState(): State {
        // Repository access is guarded by the shared data locker
        locker.debugLog("DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            locker.debugLog("DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so the lock is
            // released on this path too.
            val result = repository.get() ?: return State.Empty
            locker.debugLog("DataLocker, after block", "DataStore")
            result
        } finally {
            locker.debugLog("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debugLog("DataLocker, after unlock", "DataStore")
        }

        // The mapping runs after unlock, outside the locked section, and keeps the source order of
        // the variants.
        return State.Success(
            variants = data.variants
                .map { variant -> State.Variant(id = variant.id, title = variant.title) }
        )
    }

    sealed class State {
        data object Empty : State()

        data class Success(
            val variants: List<Variant>
        ) : State()

        /**
         * Holds only the id and title of each source variant.
         */
        data class Variant(
            val id: Long,
            val title: String
        )
    }
}
