/*
 * Turns cached auto model data into a screen state: reduceState reads the repository while holding
 * the DataLocker, then maps each cached item to a Model carrying its id and text.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.interactors

import automodeldata.AutoModelRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug

class AutoModelReducer(
    private val dataLocker: DataLocker,
    private val repository: AutoModelRepository
) : BaseReducer<AutoModelReducer.State>() {

    override suspend fun reduceState(): State {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The repository is read while the data locker is held; it is always released afterwards
        val cache = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A null result returns Empty directly from inside the try; the finally block still
            // runs, so the locker is unlocked on this path too.
            val result = repository.get() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Mapping happens after unlock, so the lock covers only the repository read; for example,
        // two cached items yield Success with two Models in the same order.
        val items = cache.items.map { State.Model(id = it.id, text = it.text) }
        return State.Success(items)
    }

    sealed class State {
        data object Empty : State() {
            override fun toString(): String = "Empty"
        }

        data class Success(val models: List<Model>) : State()

        data class Model(
            val id: Long,
            val text: String
        )
    }
}
