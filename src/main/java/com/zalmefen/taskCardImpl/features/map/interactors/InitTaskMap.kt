/*
 * Resets the task map under the same kind of DataLocker that GetTaskMapInfo uses. It clears the
 * stored map data, then saves a new state entity, and the finally block unlocks even if either
 * step throws.
 */
package com.zalmefen.taskCardImpl.features.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.taskmap.TaskMapStateEntity
import oblaRen.TaskMapRepository
import oblaRen.TaskMapStateRepository

class InitTaskMap(
    private val locker: DataLocker,
    private val repository: TaskMapRepository,
    private val stateRepository: TaskMapStateRepository
) {
    suspend fun execute() {
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // Both writes run inside one lock hold, so code that takes the same locker cannot run
            // between the clear and the save.
            repository.clear()
            stateRepository.save(TaskMapStateEntity(false))
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
