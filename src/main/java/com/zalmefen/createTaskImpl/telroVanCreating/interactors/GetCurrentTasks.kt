/*
 * Reads the current task list from the task repository while the data locker is held, with debug
 * logs around each step, and returns that list.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.task.entity.TasksItem
import repositories.TaskRepository

class GetCurrentTasks(
    private val dataLocker: DataLocker,
    private val repository: TaskRepository
) {
    suspend fun loadCurrentTasks(): List<TasksItem>? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Yields null when the repository returns nothing; otherwise it yields that result's
            // tasks list.
            val currentTasks = repository.get()?.tasks
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            currentTasks
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs before the try value is returned and also when get throws, so the locker is
            // released on both paths.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
