package com.zalmefen.torbeNoImpl.album.interactors

import ai0.Album
import ai0.AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog

/**
 * Use case for album modifications.
 * Every edit loads the album, changes it and saves it back while [DataLocker] is locked.
 */
class EditAlbum(
  private val dataLocker: DataLocker,
  private val albumRepository: AlbumRepository,
) {

  /**
   * Locks the storage, applies [mutator] to the loaded album, saves it and unlocks again,
   * also when the block fails.
   */
  private suspend fun mutateAlbum(
    mutator: suspend (Album) -> Unit,
  ) {
    dataLocker.debugLog("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.debugLog("DataLocker, before block", "DataStore")
      // Read and save happen under one lock, so no other locked edit can slip in between and be
      // overwritten.
      val album = albumRepository.get()
      mutator(album)
      // The mutator changes this instance in place; if it throws, nothing is saved.
      albumRepository.save(album)
      dataLocker.debugLog("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.debugLog("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.debugLog("DataLocker, after unlock", "DataStore")
    }
  }

  suspend fun changeDescription(description: String) = mutateAlbum {
    it.setDescription(description)
  }

  suspend fun changeTitle(title: String) = mutateAlbum {
    it.setTitle(title)
  }

  /**
   * Adds the id if absent and removes it if present, so two calls cancel out.
   */
  suspend fun toggleSelection(imageId: Long) = mutateAlbum {
    if (it.selectedIds.contains(imageId)) {
      it.selectedIds.remove(imageId)
    } else {
      it.selectedIds.add(imageId)
    }
  }
}
