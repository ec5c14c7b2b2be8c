/*
 * Checks, while holding the data lock, whether a task's state differs from the first task in the
 * stored list, and when it does, saves a "tasks updated" flag that CheckTaskListUpdated later
 * reads. The lock covers the list read and the flag write together.
 */
package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.TaskState
import com.zalmefen.utils.AppLogger
import tasksList.data.TasksListRepositoryImpl
import tasksList.data.TasksUpdatedEntity
import tasksList.data.TasksUpdatedRepositoryImpl

class CheckNeedUpdateByTaskState(private val dataLocker: DataLocker,
                                          private val repository: TasksListRepositoryImpl,
                                          private val tasksUpdatedRepository: TasksUpdatedRepositoryImpl) {

    suspend fun execute(taskId: Long, taskState: TaskState): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val tasksList = repository.get()
            // A null or empty list gives false. Otherwise the result is true only when the first
            // task has the given id but a different state: if the first task has id 5 in state A,
            // then (5, B) gives true, while (5, A) or (7, B) gives false. Tasks after the first
            // are never checked.
            return tasksList?.tasks?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.let {
                    (it.taskId != taskId || it.taskVariant.taskState == taskState).not()
                }?.also {
                    // The flag is saved before unlock, in the same locked section as the read.
                    if (it) tasksUpdatedRepository.save(TasksUpdatedEntity(true))
                }
                ?: false
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
