/*
 * Resets the cached ixtaRo state by emptying its text and clearing its error flag. The update runs
 * while dataLocker is held, and each lock step is logged around it.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class InitIxtaRo(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
) {
    suspend fun execute() {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The save runs only while dataLocker is held, with the same lock and log order as
        // IxtaRoReducer.
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The cast throws for states other than EditState.Data. The finally block still
            // unlocks in that case. The second assignment relies on the smart cast from the first.
            repository.update { (this as EditState.Data).ixtaRo.ixtaRoText = ""; ixtaRo.showError = false }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
