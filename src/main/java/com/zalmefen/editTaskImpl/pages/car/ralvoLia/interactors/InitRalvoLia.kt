package com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import repository.AutoYearRepository

class InitRalvoLia(
    private val locker: DataLocker,
    private val repository: AutoYearRepository
) {
    suspend fun execute() {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            repository.clear()
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            // Runs in finally so the lock is released even if clear() throws.
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
