/*
 * Changes the stored complaint's description while the data locker is held: updateDescription
 * locks, passes the repository an update block whose receiver is the entity, and applyDescription
 * sets the text on it; unlock sits in finally, so it runs whether or not update throws.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.interactors

import app.complaint.model.UserComplaintEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.complaint.data.UserComplaintRepository

class UpdateUserComplaint(
    private val locker: DataLocker,
    private val repository: UserComplaintRepository
) {

    private fun applyDescription(description: String, entity: UserComplaintEntity) {
        entity.description = description
    }

    suspend fun updateDescription(text: String) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.update {
                // Here this is the entity handed to the block, so the text is set on that object
                // in place.
                applyDescription(text, this)
            }
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
