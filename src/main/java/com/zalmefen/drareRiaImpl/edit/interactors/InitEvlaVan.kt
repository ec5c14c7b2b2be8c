package com.zalmefen.drareRiaImpl.edit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.soltebex.EvlaVanEntity
import app.soltebex.EvlaVanRepository

class InitEvlaVan(
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) {
    // Stores a blank template under the data lock
    suspend fun execute() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Saved between lock and unlock, the same pairing EvlaVanReducer uses around
            // its read.
            repository.save(
                EvlaVanEntity("", "", false)
            )
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
