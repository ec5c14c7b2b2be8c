/*
 * Reads the stored task state while holding the DataLocker lock and hands it out once. A found
 * entity is cleared from the repository before its task id and state are returned as Success;
 * otherwise Empty is returned. The finally block releases the lock on both return paths.
 */
package com.zalmefen.taskCard.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.TaskState
import com.zalmefen.utils.log
import taskstate.TaskStateRepository

/** Получение текущего состояние задания. */
class GetTaskState(
    private val locker: DataLocker,
    private val repository: TaskStateRepository
) {

    /** Варианты возвращаемого результата. */
    sealed class ExecuteResult {
        data class Success(val taskId: Long, val taskState: TaskState) : ExecuteResult()
        data object Empty : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Reading and clearing happen inside one lock, so a save by SetTaskState using the
            // same DataLocker cannot fall between them.
            val entity = repository.get()
            if (entity != null) {
                // Сохранённое состояние отдаётся один раз: после чтения оно удаляется.
                repository.clear()
                return ExecuteResult.Success(entity.taskId, entity.taskState)
            } else return ExecuteResult.Empty
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

}
