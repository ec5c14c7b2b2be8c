/*
 * Changes fields of the template entity returned by repository.get() while holding the shared
 * DataLocker. Each method takes the lock, reads the entity, changes it, saves it back and releases
 * the lock in finally. Holding the lock across both the read and the save stops another holder of
 * the same lock from saving in between and losing one of the two changes.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import soltebex.WelroBexRepository

class UpdateCreateWelroBex(
    private val dataLocker: DataLocker,
    private val repository: WelroBexRepository
) {

    /**
     * Read-modify-write under the lock. If repository.get() returns null, the !! throws
     * NullPointerException, nothing is saved, and the finally still unlocks.
     */
    suspend fun setIsUploading(isUploading: Boolean) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val template = repository.get()!!
            template.isUploading = isUploading
            repository.save(template)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released whether or not the block succeeded
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Both fields go into one save inside one lock, so a reader holding the same lock sees both
     * fields changed or neither.
     */
    suspend fun updateText(templateName: String, templateDescription: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val template = repository.get()!!
            template.name = templateName
            template.description = templateDescription
            repository.save(template)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released whether or not the block succeeded
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
