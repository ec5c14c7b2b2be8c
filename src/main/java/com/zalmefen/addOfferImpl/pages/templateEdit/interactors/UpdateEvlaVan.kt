/*
 * Changes the stored template in place under the DataLocker. Each method takes the lock, reads the
 * template from the repository, sets fields on that object, saves it back and unlocks in a finally
 * block. The read and the save therefore sit inside one lock section, with no unlock between them.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import evlaVan.EvlaVanRepository

class UpdateEvlaVan(
    private val locker: DataLocker,
    private val repository: EvlaVanRepository,
) {

    /**
     * Only the uploading flag is set here; the other fields are saved back as they were read.
     */
    suspend fun setIsUploading(isUploading: Boolean) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // The !! throws a NullPointerException when no template is stored; the finally block
            // still unlocks, and the exception then reaches the caller.
            val template = repository.get()!!
            template.isUploading = isUploading
            repository.save(template)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or the block itself failed
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Both fields are set on the same object before one save, so the repository receives them in a
     * single write.
     */
    suspend fun updateText(templateName: String, templateDescription: String) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val template = repository.get()!!
            template.name = templateName
            template.description = templateDescription
            repository.save(template)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
