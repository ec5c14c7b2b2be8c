/*
 * Fetches the next page of tasks and appends it to the stored task list. The stored list is first
 * read under the locker to get its search UUID. The gateway then loads the page after the one the
 * container holds. On success the list is read again and saved with the new items appended under a
 * second lock, and only then does the page counter advance.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.tellanex.data.TaskListRepository
import app.tellanex.data.TaskListRepository.TaskListResult
import app.tellanex.data.TaskListRepository2

internal class LoadNextPageTaskList constructor(
    private val gateway: TaskListRepository,
    private val pageContainer: Container<Int>,
    private val repository: TaskListRepository2,
    private val locker: DataLocker
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val error: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val taskList = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The `!!` throws if nothing is stored; the finally block still releases the lock.
            val value = repository.get()!!
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            value
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        val uuid = taskList.searchUUID
        // For example, a container holding 2 requests page 3.
        val newPage = pageContainer.getValue() + 1
        // An error returns before either store changes, so a later call requests the same page
        // again.
        val newTasks = when (val taskListResult = gateway.loadTasks(pageNumber = newPage, searchUUID = uuid)) {
            is TaskListResult.Success -> taskListResult
            is TaskListResult.Error -> return Result.Error(taskListResult.error)
        }
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Reads the list again rather than reusing taskList, so changes saved while the lock
            // was released during loading are kept.
            val oldValue = repository.get()!!
            val newValue = oldValue.copy(tasks = oldValue.tasks + newTasks.items)
            repository.save(newValue)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Advanced only after the save, so the counter never runs ahead of the stored tasks.
        pageContainer.setValue(newPage)
        return Result.Success
    }
}
