/*
 * Stores a freshly constructed complaint entity through the repository while the data locker is
 * held, and logs each phase under the same tag.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.interactors

import app.complaint.model.UserComplaintEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.complaint.data.UserComplaintRepository

class InitUserComplaint(
    private val locker: DataLocker,
    private val repository: UserComplaintRepository
) {

    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Runs only after lock() returns; if save throws, the finally block still unlocks and
            // the exception reaches the caller.
            repository.save(UserComplaintEntity(""))
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
