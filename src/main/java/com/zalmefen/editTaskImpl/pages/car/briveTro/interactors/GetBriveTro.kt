/*
 * Looks up one stored item by id while holding the data locker and returns its id and text as a
 * Result, or null when no item has that id.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.interactors

import automakerdata.BriveTroRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class GetBriveTro(
  private val dataLocker: DataLocker,
  private val repository: BriveTroRepository,
) {

  suspend fun execute(id: Long): Result? {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      // The !! throws when the repository holds nothing, instead of returning null, and finally
      // still unlocks; if ids repeat, the first match wins.
      val result = repository.get()!!
        .items
        .firstOrNull { it.id == id }
        ?.let { item ->
          Result(
            id = item.id,
            makerText = item.text
          )
        }
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      return result
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }

  data class Result(
    val id: Long,
    val makerText: String
  )
}
