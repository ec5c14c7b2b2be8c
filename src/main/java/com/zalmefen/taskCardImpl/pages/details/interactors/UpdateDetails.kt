/*
 * Refreshes the stored task details from the gateway and updates the stored already-scrolled flag.
 * Both are read-modify-write sequences on the repository that run between dataLocker.lock and
 * unlock. Each one releases the lock in a finally block, even when its body throws.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsGateway
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.AppLogger

class UpdateDetails(
    private val gateway: DetailsGateway,
    private val repository: DetailsRepository,
    private val dataLocker: DataLocker
) {
    suspend fun execute() {
        // A null response returns before the lock is taken, so the stored details stay as they
        // were.
        val dto = gateway.getDetails() ?: return
        // The stored details are merged and saved while the data lock is held
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val currentDto = repository.get()
            // The locally stored scrollInfo replaces the fetched one, so a refresh does not reset
            // the scroll state. When nothing is stored yet, the fetched scrollInfo is saved as it
            // is.
            currentDto?.scrollInfo?.let { dto.scrollInfo = it }
            repository.save(dto)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setAlreadyScrolled(scrolled: Boolean) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Details must already be stored; if they are not, the !! throws, and the finally
            // block still unlocks.
            val currentDto = repository.get()!!
            currentDto.scrollInfo.alreadyScrolled = scrolled
            repository.save(currentDto)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
