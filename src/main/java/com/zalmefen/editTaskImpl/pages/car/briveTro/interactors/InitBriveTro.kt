/*
 * Clears the repository while holding the data locker, so the clear does not overlap other work
 * done under the same locker.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.interactors

import automakerdata.BriveTroRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class InitBriveTro(
  private val dataLocker: DataLocker,
  private val repository: BriveTroRepository,
) {

  suspend fun execute() {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      repository.clear()
      dataLocker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
