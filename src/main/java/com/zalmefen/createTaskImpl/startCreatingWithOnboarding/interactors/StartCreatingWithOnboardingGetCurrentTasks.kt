/*
 * Reads the task list from StartCreatingWithOnboardingRepository while dataLocker is held. The
 * result is null when get() returns nothing or when the stored tasks are null.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import data.onboarding.StartCreatingWithOnboardingRepository
import app.task.entity.TasksItem

class StartCreatingWithOnboardingGetCurrentTasks(
    private val dataLocker: DataLocker,
    private val repository: StartCreatingWithOnboardingRepository
) {
    // The repository is read while the data locker is held; every locking step is logged.
    suspend fun execute(): List<TasksItem>? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The safe call turns a null from get() into null tasks instead of an exception.
            val tasks = repository.get()?.tasks
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The value is computed before finally runs, so the locker is released after the read
            // and before the caller receives the list.
            return tasks
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
