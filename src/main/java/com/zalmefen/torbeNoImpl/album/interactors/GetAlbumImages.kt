/*
 * Reads the ids of the album's images while DataLocker is held, and releases the lock in the
 * finally block even when loading fails.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import ai0.AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog

class GetAlbumImages(
  private val dataLocker: DataLocker,
  private val albumRepository: AlbumRepository
) {

  /**
   * Result of [invoke].
   */
  sealed class Result {
    /**
     * The ids keep the order of the album's images list, because map preserves order.
     */
    class Success(val images: List<Long>) : Result()
  }

  suspend operator fun invoke(): Result {
    dataLocker.debugLog("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.debugLog("DataLocker, before block", "DataStore")

      // ids of all images of the album
      val result = Result.Success(albumRepository.get().images.map { it.id })

      dataLocker.debugLog("DataLocker, after block", "DataStore")
      // The finally block runs after this value is computed, so the lock is released before the
      // caller receives the result.
      return result
    } finally {
      dataLocker.debugLog("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.debugLog("DataLocker, after unlock", "DataStore")
    }
  }
}
