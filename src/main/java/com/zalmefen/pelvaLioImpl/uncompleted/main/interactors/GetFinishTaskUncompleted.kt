/*
 * Reads the saved uncompleted-finish entity from the repository while holding the DataLocker, and
 * logs each step around locking and unlocking under the DataStore tag.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import vellario.UncompletedFinishTaskRepository
import finishtask.entity.FinishTaskUncompletedEntity

class GetFinishTaskUncompleted(
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository
) {
    suspend fun execute(): FinishTaskUncompletedEntity {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val entity = repository.get()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            // The non-null assertion throws when the repository returns null, and the finally
            // block still releases the lock and logs.
            return entity!!
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
