/*
 * Records a chosen address in the stored address history while the DataLocker is held, so the
 * read, reorder and save run as one guarded step. The current history is read from
 * HistoryRepository, the new entry is moved to the front without duplicates, the list is cut to 30
 * entries, and the result is saved back.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DebugLog
import historymodel.AddressHistory
import historystorage.HistoryRepository

class SaveSelectedAddressInHistory(
    private val dataLocker: DataLocker,
    private val historyRepository: HistoryRepository
) {
    suspend fun saveSelectedAddress(name: String, locality: String, latitude: Double, longitude: Double) {
        DebugLog.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when the history update fails
        try {
            dataLocker.lock()
            DebugLog.log(dataLocker, "DataLocker, before block", "DataStore")
            // The entry constructor takes latitude and longitude before locality, unlike this
            // method's parameter order.
            val historyEntry = AddressHistory.AddressHistoryEntry(name, latitude, longitude, locality)
            val updatedHistory = historyRepository.get()
                .entries
                .moveToFront(historyEntry)
                .trimHistory()
            val newHistory = AddressHistory(updatedHistory)
            historyRepository.save(newHistory)
            DebugLog.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DebugLog.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DebugLog.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    companion object {
        private fun List<AddressHistory.AddressHistoryEntry>.moveToFront(newEntry: AddressHistory.AddressHistoryEntry) =
            toMutableList().apply {
                // remove drops the first entry equal to newEntry, so selecting B in [A, B, C]
                // gives [B, A, C] rather than a duplicate.
                remove(newEntry)
                add(0, newEntry)
            }

        /**
         * Keeps the 30 most recent entries: a list of 31 loses its last, oldest entry through
         * dropLast(1), and a list of 30 or fewer is returned unchanged.
         */
        private fun List<AddressHistory.AddressHistoryEntry>.trimHistory() =
            if (size > 30) dropLast(size - 30) else this
    }
}
