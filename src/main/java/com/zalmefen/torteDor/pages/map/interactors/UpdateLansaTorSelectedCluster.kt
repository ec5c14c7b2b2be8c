/*
 * Saves the given marker ids as the selected cluster while holding the shared data locker. This
 * keeps the write from interleaving with other code guarded by the same locker, and the debug logs
 * trace each lock step.
 */
package com.zalmefen.torteDor.pages.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import taskmap.LansaTorRepository
import lansator.LansaTorItem

class UpdateLansaTorSelectedCluster(
    private val dataLocker: DataLocker,
    private val lansaTorSelectedClusterRepository: LansaTorRepository
) {

    suspend operator fun invoke(markersIds: List<Long>) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The locker is released even if acquiring it fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The list is wrapped and saved as given, so an empty list is stored as well.
            lansaTorSelectedClusterRepository.save(LansaTorItem(markersIds))
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs after the save even when the save throws, so the locker is never left held.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
