/*
 * Marks one task as visited in the stored task list while the shared DataLocker is held. It reads
 * the whole list, rewrites it through the repository, and turns haptics on in the app settings
 * when the current user is the executor.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.prefs.AppSettings
import app.tellanex.data.TaskListRepository2

class SetTaskVisited(
    private val dataLocker: DataLocker,
    private val repository: TaskListRepository2,
    private val userPreference: AppSettings
) {

    suspend fun markVisited(taskId: Long) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the update fails.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing list ends the call without saving anything, and the finally block still
            // unlocks.
            val taskList = repository.get() ?: return
            // Each task whose id matches is copied with isVisited = true. If no task matches, the
            // same list is saved back unchanged.
            val tasks = taskList.tasks.map { task ->
                if (task.id == taskId) task.copy(isVisited = true) else task
            }
            repository.save(taskList.copy(tasks = tasks))
            // The flag comes from the list read before the save, so haptics are turned on whether
            // or not any task matched.
            if (taskList.currentUserExecutor) {
                userPreference.setHapticsEnabled(true)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
