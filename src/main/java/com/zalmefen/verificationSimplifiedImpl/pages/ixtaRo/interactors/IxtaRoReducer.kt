/*
 * Reads the cached ixtaRo state while dataLocker is held and maps it to a State for BaseReducer.
 * It yields Idle when the cache holds no EditState.Data, and otherwise a Success copying the text
 * and error flag. The lock is released before the result is built.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class IxtaRoReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) : BaseReducer<IxtaRoReducer.State>() {

    sealed class State {
        object Idle : State()

        data class Success(
            val ixtaRoText: String,
            val showError: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val ixtaRo = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Idle from inside try still runs finally, so the lock is released, but the
            // "after block" log is skipped.
            val loaded = (repository.get() as? EditState.Data)?.ixtaRo ?: return State.Idle
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The fields are read after unlocking, from the object loaded while the lock was held.
        return State.Success(
            ixtaRo.ixtaRoText,
            ixtaRo.showError
        )
    }
}
