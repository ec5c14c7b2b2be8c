/*
 * Writes single fields of the ixtaRo page state kept in the verification cache. Each write runs
 * inside a repository update while dataLocker is held, with a log entry around every lock step.
 * The lock is released in finally even if the update throws.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import app.verification.VerificationCacheRepository
import app.profile.edit.EditState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger

class UpdateIxtaRo(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) {

    suspend fun updateIxtaRoText(text: String) {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The receiver is cast to EditState.Data, so any other state type makes the cast
            // throw, and the finally block still unlocks.
            repository.update {
                (this as EditState.Data).ixtaRo.ixtaRoText = text
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateShowError(showError: Boolean) {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // This is the same locked update as updateIxtaRoText, but it sets only the showError
            // flag and leaves the stored text as it is.
            repository.update {
                (this as EditState.Data).ixtaRo.showError = showError
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
