/*
 * Takes the data locker, reads the task details, releases the locker, and returns the task id with
 * its category and subcategory ids. The Result is built from the entity after unlocking, so only
 * the repository read happens under the lock.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.logDebug

class GetCreateSimilarTaskInfo(
    private val repository: DetailsRepository,
    private val dataLocker: DataLocker
) {
    data class Result(
        val taskId: Long,
        val categoryId: Long,
        val subcategoryId: Long
    )

    suspend fun execute(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails.
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository holds no details, the !! throws here and execute never returns a
            // Result.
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
            categoryId = entity.taskCategoryId,
            subcategoryId = entity.taskSubcategoryId
        )
    }
}
