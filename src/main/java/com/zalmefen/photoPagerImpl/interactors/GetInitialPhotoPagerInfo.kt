/*
 * Reads the stored pager entity while the DataLocker is held and returns its starting page index
 * and photo URLs. Unlock runs in finally, so it runs whether the read returns or throws.
 */
package com.zalmefen.photoPagerImpl.interactors

import app.photo.pager.PhotoPagerRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetInitialPhotoPagerInfo(
  private val dataLocker: DataLocker,
  private val repository: PhotoPagerRepository
) {
  data class InitialPagerInfo(
    val currentPage: Int,
    val photoUrls: List<String>,
  ) {
    override fun toString() = "Result(currentPage=$currentPage, photoUrls=$photoUrls)"
  }

  suspend fun execute(): InitialPagerInfo {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      // requireNotNull throws IllegalArgumentException when the repository holds nothing, so an
      // entity must already have been saved, as InitPhotoPager does.
      val entity = requireNotNull(repository.get())
      return InitialPagerInfo(entity.currentIndex, entity.photoUrls)
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
