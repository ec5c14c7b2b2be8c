/*
 * Builds an album while holding the data lock and saves it to both repositories: an empty one with
 * a random id for new info, or one rebuilt from existing info. The lock is taken first, then the
 * album is saved to the working repository and then to the initial one. The lock is released on
 * normal exit and also when any throwable escapes, which is then rethrown.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import album.Album
import album.AlbumInfo
import album.AlbumRepository
import album.InitialAlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import java.util.UUID

internal class InitAlbum(
  private val dataLocker: DataLocker,
  private val info: AlbumInfo,
  private val albumRepository: AlbumRepository,
  private val initialAlbumRepository: InitialAlbumRepository
) {

  suspend operator fun invoke() {
    DataLockLogger.log(dataLocker, "DataLocker, before lock", LOG_TAG)
    try {
      dataLocker.lock()
      DataLockLogger.log(dataLocker, "DataLocker, before block", LOG_TAG)

      // New albums start at version 0 with empty title, description and items. Existing ones copy
      // their fields and wrap each photo id as an item. Both start with no deleted items.
      val album = when (info) {
        is AlbumInfo.New -> Album(
          id = Album.Id.Generated(UUID.randomUUID().toString()),
          version = 0L,
          title = "",
          description = "",
          items = mutableListOf(),
          deletedItems = mutableSetOf()
        )
        is AlbumInfo.Existing -> Album(
          id = Album.Id.Existing(info.id),
          version = info.version,
          title = info.title,
          description = info.description,
          items = info.photoIds.map { Album.Item(it) }.toMutableList(),
          deletedItems = mutableSetOf()
        )
      }

      albumRepository.save(album)
      initialAlbumRepository.save(album)

      DataLockLogger.log(dataLocker, "DataLocker, after block", LOG_TAG)
    } catch (t: Throwable) {
      // Unlocking here before rethrowing means a failed save does not leave the lock held.
      DataLockLogger.log(dataLocker, "DataLocker, before unlock", LOG_TAG)
      dataLocker.unlock()
      DataLockLogger.log(dataLocker, "DataLocker, after unlock", LOG_TAG)
      throw t
    }
    DataLockLogger.log(dataLocker, "DataLocker, before unlock", LOG_TAG)
    dataLocker.unlock()
    DataLockLogger.log(dataLocker, "DataLocker, after unlock", LOG_TAG)
  }

  private companion object {
    private const val LOG_TAG = "DataStore"
  }

}
