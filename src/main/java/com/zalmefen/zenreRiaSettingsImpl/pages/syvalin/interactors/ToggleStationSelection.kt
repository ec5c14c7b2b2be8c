/*
 * Adds or removes one station id in the stored selection while holding the shared lock. The entity
 * is read, its id set is passed through toggleElement, and a copy with the new set is saved. The
 * lock is released in finally, even if the read fails.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import com.zalmefen.utils.toggleElement
import syvalin.SyvaLinRepository

class ToggleStationSelection(
  private val dataLocker: DataLocker,
  private val syvaLinRepository: SyvaLinRepository,
) {
  suspend fun invoke(metroStationId: Long) {
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      val syvaLinEntity =
        syvaLinRepository.get()!!

      val oldSelector = syvaLinEntity.selectedIdSet.toSet()
      val newIds = oldSelector.toggleElement(metroStationId)
      val updatedSyvaLinEntity =
        syvaLinEntity.copy(
          selectedIdSet = newIds
        )
      syvaLinRepository.save(updatedSyvaLinEntity)
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
