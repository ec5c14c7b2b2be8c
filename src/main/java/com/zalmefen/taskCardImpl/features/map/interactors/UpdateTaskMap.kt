/*
 * Sets the loading flag on the stored map state entity inside a dataLocker lock section;
 * TaskMapReducer later reads this flag into the isLoading of Success and Empty.
 */
package com.zalmefen.taskCardImpl.features.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import oblaRen.TaskMapStateRepository

class UpdateTaskMap(
    private val dataLocker: DataLocker,
   private val stateRepository: TaskMapStateRepository,
) {

    /**
     * If no state entity is stored, nothing is saved and the flag change is dropped. The unlock in
     * finally still runs whether get() or save() returns normally or throws.
     */
    suspend fun setIsLoading(isLoading: Boolean){
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val stateEntity = stateRepository.get()
            if (stateEntity != null) {
                stateEntity.isLoading = isLoading
                stateRepository.save(stateEntity)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
