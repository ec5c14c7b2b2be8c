/*
 * Turns the stored complaint into a state: Empty when the repository has none, otherwise Success
 * carrying its description. The read happens between lock and unlock, with unlock in a finally
 * block, and Success is built only after the lock is released.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.complaint.data.UserComplaintRepository

class UserComplaintReducer(
    private val locker: DataLocker,
    private val repository: UserComplaintRepository
) : BaseReducer<UserComplaintReducer.State>() {

    sealed class State {
        data class Success(
            val description: String
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The try yields the non-null entity, so complaint needs no null check below.
        val complaint = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // No stored complaint: the lock is still released by the finally block
            val result = repository.get() ?: return State.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        // Built after unlocking, from the entity that was read while the lock was held.
        return State.Success(complaint.description)
    }

}
