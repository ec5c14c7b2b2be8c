/*
 * Switches the stored station selection between every station and none, holding the shared lock
 * throughout. invoke takes the lock, reads the selection entity and the station list, then either
 * clears the ids or writes all station ids through the two private helpers. The finally block
 * releases the lock even when a read or a save throws.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.filters.SearchFilterRepository
import syvalin.SyvaLinRepository
import syvalin.SyvaLinSelectionsEditorEntity
import subscription.entity.MetroStation

class ToggleAllStationsSelection(
  private val dataLocker: DataLocker,
  private val metroStationsRepository: SearchFilterRepository,
  private val syvaLinRepository: SyvaLinRepository,
) {

  private suspend fun saveAllStations(
    allMetroStations: List<MetroStation>,
    syvaLinFilterEntity: SyvaLinSelectionsEditorEntity
  ) {
    // Station ids become a set, so duplicate ids in the list collapse into one entry.
    val newList = allMetroStations.map { station -> station.id }.toSet()
    val updatedSyvaLinEntity =
      syvaLinFilterEntity.copy(selectedIdSet = newList)
    syvaLinRepository.save(updatedSyvaLinEntity)
  }

  private suspend fun clearStations(syvaLinFilterEntity: SyvaLinSelectionsEditorEntity) {
    syvaLinRepository.save(
      syvaLinFilterEntity.copy(selectedIdSet = emptySet())
    )
  }

  suspend fun invoke() {
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      val syvaLinEntity =
        syvaLinRepository.get()!!
      // Both reads use !!, so a missing value throws before anything is saved.
      val cities = metroStationsRepository.get()!!
      val allStations = cities.metroStationEntities
      // Everything selected: clear the selection, otherwise select all stations
      if (syvaLinEntity.selectedIdSet.size == allStations.size) {
        clearStations(syvaLinEntity)
      } else {
        saveAllStations(allStations, syvaLinEntity)
      }
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
