/*
 * Reads the cached single-select entity while the DataLocker lock is held and maps it to a State:
 * Empty when the repository returns no entity, otherwise Success with its selected item id. Every
 * exit from the try block, including an exception from the repository, passes through the finally
 * block that unlocks.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.edittask.repository.SingleSelectCacheRepository

class SingleSelectReducer(
    private val dataLocker: DataLocker,
    private val singleSelectRepository: SingleSelectCacheRepository,
) : BaseReducer<SingleSelectReducer.State>() {

    override suspend fun reduceState(): State {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val singleSelectEntity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Returning early still releases the lock in the finally block
            val entity = singleSelectRepository.get() ?: return State.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Runs only after the lock is released; the entity value was captured inside the block.
        return State.Success(singleSelectEntity.selectedItemId)
    }

    sealed class State {
        data object Empty : State()
        /**
         * The id is nullable, so a stored entity with nothing selected still yields Success, not
         * Empty.
         */
        data class Success(val selectedItemId: Int?) : State()
    }
}
