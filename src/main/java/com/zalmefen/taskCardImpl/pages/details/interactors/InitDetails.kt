/*
 * Empties the details repository while holding the data lock, and releases the lock in finally
 * even when clearing throws.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.utils.AppLogger

class InitDetails(
    private val repository: DetailsRepository,
    private val dataLocker: DataLocker
) {

  suspend fun execute() {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      repository.clear()
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
