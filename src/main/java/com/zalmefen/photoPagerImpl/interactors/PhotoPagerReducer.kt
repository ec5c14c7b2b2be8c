/*
 * Produces BaseReducer's pager state by reading the stored entity while the DataLocker is held. It
 * reports Empty when nothing is stored, otherwise Success with the current index and photo count.
 * The lock is released in finally before the result object is built.
 */
package com.zalmefen.photoPagerImpl.interactors

import app.photo.pager.PhotoPagerRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer.PhotoPagerState
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class PhotoPagerReducer(
  private val dataLocker: DataLocker,
  private val repository: PhotoPagerRepository
) : BaseReducer<PhotoPagerState>() {

  sealed class PhotoPagerState {
    data class PhotoPagerStateSuccess(
      val currentIndex: Int,
      val totalPhotos: Int
    ) : PhotoPagerState() {
      override fun toString() = "Success(currentIndex=$currentIndex, totalPhotos=$totalPhotos)"
    }

    data object PhotoPagerStateEmpty : PhotoPagerState() {
      override fun toString() = "Empty"
    }
  }

  override suspend fun reduceState(): PhotoPagerState {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    // try is used as an expression whose value is its last line, the entity, so entity is assigned
    // only after finally has unlocked.
    val entity = try {
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      // No stored pager data: unlock and report an empty state
      val photoPagerEntity = repository.get() ?: return PhotoPagerState.PhotoPagerStateEmpty
      AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
      photoPagerEntity
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Only the URL count is exposed, not the URLs. For example, an entity with three URLs and
    // currentIndex 2 yields Success(currentIndex=2, totalPhotos=3).
    return PhotoPagerState.PhotoPagerStateSuccess(entity.currentIndex, entity.photoUrls.size)
  }
}
