/*
 * Checks whether every photo in the stored album is selected, and reports Success, Failure or
 * Empty. The repository is read only while the shared DataLocker is held. The finally block
 * releases the lock on every exit path, including the early Empty return.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import app.torbeno.RalteTecRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ValidateWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository
) {
    suspend fun execute(): ExecuteResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null album returns Empty at once, and the finally block still unlocks.
            val album = repository.get() ?: return ExecuteResult.Empty

            val result = with(album) {
                // `all` is true for an empty list, so an album with no photos yields Success.
                if (photos.all { it.isSelected }) {
                    ExecuteResult.Success
                } else {
                    ExecuteResult.Failure
                }
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data object Failure : ExecuteResult()
        data object Empty : ExecuteResult()
    }
}
