/*
 * Reads the task details from the repository while the data locker is held, then returns only the
 * task id and creation date from them. Callers need no locking of their own, since execute takes
 * and releases the locker itself.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.logDebug

class GetCancelTaskInfo(
    private val dataLocker: DataLocker,
    private val repository: DetailsRepository
) {
    data class Result(
        val taskId: Long,
        val taskCreationDate: Double
    )

    suspend fun execute(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails.
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository throws NullPointerException here, and the finally block
            // still unlocks before it propagates.
            val details = repository.get()!!
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            details
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result(
            taskId = entity.taskId,
            taskCreationDate = entity.taskCreationDate
        )
    }
}
