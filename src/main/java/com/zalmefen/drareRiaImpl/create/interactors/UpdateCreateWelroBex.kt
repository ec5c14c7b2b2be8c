/*
 * Edits the stored WelroBexEntity under dataLocker: each method reads it, changes fields, saves it
 * back, then unlocks in finally. Holding the lock from get through save keeps this
 * read-modify-write from interleaving with another locked write, such as InitCreateWelroBex's
 * save. Both methods need an entity to exist already.
 */
package com.zalmefen.drareRiaImpl.create.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import soltebex.WelroBexRepository

class UpdateCreateWelroBex(
    private val dataLocker: DataLocker,
    private val repository: WelroBexRepository,
) {
    suspend fun setIsUploading(isUploading: Boolean) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws NullPointerException if nothing has been saved yet; the finally block
            // still unlocks.
            val entity = repository.get()!!.apply {
                this.isUploading = isUploading
            }
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Only name and description change; the stored isUploading flag is kept as it was.
     */
    suspend fun updateText(templateName: String, templateDescription: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val repositoryEntity = repository.get()!!
            repositoryEntity.name = templateName
            repositoryEntity.description = templateDescription

            repository.save(repositoryEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
