/*
 * Reports whether more tasks remain to page in by comparing the stored list's loaded task count
 * with its total while holding the shared DataLocker. Debug logs mark each lock phase, and the
 * finally block unlocks on every exit, including the early false return.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tellanex.data.TaskListRepository2

class CanLoadNextPage(
    private val dataLocker: DataLocker,
    private val repository: TaskListRepository2,
) {
    /**
     * For example, 20 loaded tasks with a total of 50 gives true, and 50 of 50 gives false.
     */
    suspend fun canLoad(): Boolean {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Without a loaded list there is nothing to page; the lock is still released below
            val taskList = repository.get() ?: return false
            (taskList.tasks.size < taskList.taskTotalCount).also {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
