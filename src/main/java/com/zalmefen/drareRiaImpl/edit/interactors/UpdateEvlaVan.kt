/*
 * Keeps the single stored template record current: each method locks the data locker, loads the
 * record, changes fields in place, saves it and releases the lock in a finally block. Debug logs
 * mark each stage of the lock. Each call takes and releases the lock itself, so callers need no
 * ordering between the two methods.
 */
package com.zalmefen.drareRiaImpl.edit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.soltebex.EvlaVanRepository

class UpdateEvlaVan(
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) {

    // Repository access is serialized through the data locker; unlock always runs.
    suspend fun setIsUploading(isUploading: Boolean) {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws if no record is stored; the finally block still runs unlock, and
            // nothing is saved.
            val evlaVan = repository.get()!!.apply {
                this.isUploading = isUploading
            }
            repository.save(evlaVan)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets both text fields in one locked load-and-save, so the name and description are written
     * together in a single save.
     */
    suspend fun updateText(
        templateName: String,
        templateDescription: String
    ) {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val evlaVan = repository.get()!!.apply {
                this.name = templateName
                this.description = templateDescription
            }
            repository.save(evlaVan)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
