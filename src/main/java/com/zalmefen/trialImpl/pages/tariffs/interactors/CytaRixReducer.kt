/*
 * Builds the tariffs page state by reading the editor repository's entity while the shared locker
 * is held, then mapping it into a Value with a title and a tariff list. Each lock, read and unlock
 * step is bracketed by debug logs, and unlock sits in a finally block. A null entity from the
 * repository throws instead of producing a state.
 */
package com.zalmefen.trialImpl.pages.tariffs.interactors

import app.data.trial.CaltaRixEditorRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import caltarix.CaltaRixEntity

class CytaRixReducer(
    private val locker: DataLocker,
    private val repository: CaltaRixEditorRepository
) : BaseReducer<CytaRixReducer.CytaRixState>() {

    override suspend fun reduceState(): CytaRixState {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails
        val entity = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            repository.get()!!.also {
                logDebug(locker, "DataLocker, after block", "DataStore")
            }
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
        // A missing category name becomes an empty title, while the entity's tariff list is passed
        // through as it is.
        return CytaRixState.Value(
            title = entity.categoryName ?: "",
            tariffs = entity.tariffs
        )
    }

    sealed class CytaRixState {
        data class Value(
            val title: String,
            val tariffs: List<CaltaRixEntity.Tariff>
        ) : CytaRixState()
    }
}
