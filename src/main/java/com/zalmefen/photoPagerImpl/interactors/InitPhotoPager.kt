/*
 * Builds the pager's stored state from a PhotoPagerRequest. Each photo id becomes a content URL,
 * and the URL list is saved with the request's initial index while the DataLocker is held. Unlock
 * runs in finally on every exit, and the reader interactors get this entity back through the
 * repository.
 */
package com.zalmefen.photoPagerImpl.interactors

import app.photo.pager.PhotoPagerEntity
import app.photo.pager.PhotoPagerRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.utils.AppLogger

class InitPhotoPager(
  private val dataLocker: DataLocker,
  private val repository: PhotoPagerRepository,
  private val request: PhotoPagerRequest,
  private val serverUrlResolver: ServerUrlResolver
) {

  suspend fun execute() {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      val initialIndex = request.initialIndex
      // map keeps the ids in order, so initialIndex still points at the same photo. For example,
      // ids [7, 9] with index 1 select the URL made from 9.
      val photoUrls = request.photosIds.map(serverUrlResolver::contentUrl)
      repository.save(PhotoPagerEntity(photoUrls, initialIndex))
      AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
