/*
 * Saves the chosen number of days into the cached pack data as a read-modify-write done while
 * DataLocker is locked. The finally block logs and unlocks even when get() yields null (the !!
 * throws) or save fails.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.interactor

import app.tariffs.cache.BuyUnlimitedPackRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

internal class SelectDaysCount(
    private val dataLocker: DataLocker,
    private val repository: BuyUnlimitedPackRepository
) {

    suspend operator fun invoke(daysCount: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // This requires the pack data to be cached already.
            val updatedData = repository.get()!!
            updatedData.selectedDaysCount = daysCount
            repository.save(updatedData)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
