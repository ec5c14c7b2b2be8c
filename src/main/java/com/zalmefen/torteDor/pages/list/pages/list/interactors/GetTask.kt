/*
 * Finds one task by id in the stored task list while holding the shared DataLocker, returning null
 * when no list is stored or no task has that id.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tellanex.data.TaskListEntity
import app.tellanex.data.TaskListRepository2

class GetTask(
    private val dataLocker: DataLocker,
    private val repository: TaskListRepository2
) {
    suspend fun findTask(taskId: Long): TaskListEntity.TaskEntity? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Assigned only inside the let block, so it stays null when repository.get() returns
            // null.
            var searchResult: TaskListEntity.TaskEntity? = null
            // find returns the first task with a matching id, so later tasks with the same id are
            // never returned.
            repository.get()?.let { taskList ->
                searchResult = taskList.tasks.find { it.id == taskId }
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            searchResult
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
