/*
 * Reads the task details under the data locker and returns the user id, phone number and first
 * name held in the entity's creator. Each debug log brackets a locking step, so the order of the
 * logs shows which step a stalled call stopped at.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.logDebug

class GetCreatorInfo(
    private val dataLocker: DataLocker,
    private val repository: DetailsRepository
) {
    data class Result(
        val userId: Long,
        val phoneNumber: String?,
        val name: String?
    )

    suspend fun execute(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails.
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val details = repository.get()!!
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            details
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * Phone number and name stay nullable and pass through unchanged. Only the details entity
         * itself must be non-null, which the !! above enforces.
         */
        return Result(
            userId = entity.creator.id,
            phoneNumber = entity.creator.userPhone,
            name = entity.creator.firstName
        )
    }
}
