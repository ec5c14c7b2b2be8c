/*
 * Saves the task id and state as one TaskStateEntity while holding the DataLocker lock, the same
 * lock GetTaskState takes to read and clear it, and releases it in finally even if the save
 * throws.
 */
package com.zalmefen.taskCard.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.TaskState
import com.zalmefen.utils.log
import taskstate.TaskStateRepository
import app.taskstate.TaskStateEntity

/** Установка состояния по заданию. */
class SetTaskState(
    private val locker: DataLocker,
    private val repository: TaskStateRepository
) {

    suspend fun execute(taskId: Long, taskState: TaskState) {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // This entity is what GetTaskState later returns once and then clears.
            repository.save(TaskStateEntity(taskId, taskState))
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

}
