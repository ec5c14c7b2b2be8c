/*
 * Saves a tasks count entity in its Empty state through the repository, with the save done between
 * lock() and unlock() on the shared DataLocker. Debug logs under the DataStore tag mark each step.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasks.filter.model.TasksCountEntity
import app.repositories.contracts.CityRepository

internal class ClearTasksCount(
    private val dataLocker: DataLocker,
    private val tasksCountRepository: CityRepository,
) {
    suspend operator fun invoke() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The Empty state is what this interactor stores to clear the count; it is not derived
            // from any earlier value.
            val entity = TasksCountEntity(TasksCountEntity.TasksCountState.Empty)
            tasksCountRepository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlock sits in finally so the lock is released even when save throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
