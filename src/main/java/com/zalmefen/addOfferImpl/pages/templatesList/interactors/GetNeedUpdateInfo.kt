/*
 * Reports whether templates need updating, reading the stored flag while holding the shared data
 * lock. The result is false when nothing is stored.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import app.templates2.NeedUpdateTemplatesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class GetNeedUpdateInfo(
  private val dataLocker: DataLocker,
  private val repository: NeedUpdateTemplatesRepository,
) {

  suspend fun execute(): Boolean {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    // The stored entity is read while holding the data lock; the lock is always released.
    val info = try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      // The early return still passes through finally, so the lock is released on this path too.
      val entity = repository.get() ?: return false
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      entity
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
    // The flag is read after unlocking, from the entity already fetched.
    return info.needUpdate
  }
}
