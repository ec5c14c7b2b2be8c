package com.zalmefen.addOfferImpl.pages.templateEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import evlaVan.EvlaVanEntity
import evlaVan.EvlaVanRepository

class InitEvlaVan(
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) {

    /**
     * Stores a blank template: empty name and description, isUploading false. The save runs under
     * dataLocker, as EvlaVanReducer does around its read.
     */
    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                entity = EvlaVanEntity(
                    name = "",
                    description = "",
                    isUploading = false
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released whether saving succeeded or failed
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
