/*
 * Answers whether a year is among the years held by AutoYearRepository, reading the repository
 * only while DataLocker is held and releasing the lock in finally even when the read throws.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import repository.AutoYearRepository

class GetRalvoLia(
    private val locker: DataLocker,
    private val repository: AutoYearRepository
) {
    suspend fun containsYear(year: Int): Boolean {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // A missing snapshot throws here, unlike RalvoLiaReducer, which maps it to Empty.
            val snapshot = repository.get()!!
            val result = snapshot.years.contains(year)
            locker.log("DataLocker, after block", "DataStore")
            return result
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
