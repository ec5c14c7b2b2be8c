package com.zalmefen.editTaskImpl.pages.car.allaLor.interactors

import autovariantdata.AllaLorDataSource
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog

class InitAllaLor(
    private val locker: DataLocker,
    private val repository: AllaLorDataSource
) {

    suspend fun execute() {
        // Repository access is guarded by the shared data locker
        locker.debugLog("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debugLog("DataLocker, before block", "DataStore")
            // The clear takes the same locker as AllaLorReducer's get, and the finally block
            // unlocks even if clear throws.
            repository.clear()
            locker.debugLog("DataLocker, after block", "DataStore")
        } finally {
            locker.debugLog("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debugLog("DataLocker, after unlock", "DataStore")
        }
    }

}
