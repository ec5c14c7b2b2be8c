/*
 * Reads the stored BeldeTec settings while the DataLocker lock is held and returns the
 * email-notification and privacy flags as a Result. Log lines mark each stage around lock and
 * unlock, and the finally block releases the lock whether the read returns or throws.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import beldetec.data.BeldeTecRepository

class GetBeldeTecInfo(
    private val dataLocker: DataLocker,
    private val repository: BeldeTecRepository,
) {
    data class Result(
        val areEmailNotificationsEnabled: Boolean,
        val isPrivate: Boolean,
    )

    /**
     * If repository.get() returns null, the !! throws a NullPointerException to the caller, but
     * the finally block still unlocks first.
     */
    suspend fun execute(): Result {
        AppLogger.debug(this.dataLocker, "DataLocker, before lock", "DataStore")

        return try {
            dataLocker.lock()
            AppLogger.debug(this.dataLocker, "DataLocker, before block", "DataStore")

            // The read happens while the lock is held, as the save in InitTaskBeldeTec
            // does.
            val beldeTec = repository.get()!!
            Result(
                areEmailNotificationsEnabled = beldeTec.emailNotificationsEnabled,
                isPrivate = beldeTec.isPrivate,
            )
        } finally {
            AppLogger.debug(this.dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(this.dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
