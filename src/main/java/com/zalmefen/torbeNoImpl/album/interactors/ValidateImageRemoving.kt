/*
 * Checks, inside one DataLocker lock/unlock section, whether every image in the stored album has
 * its id in the album's imageIds list.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import album.AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

public class ValidateImageRemoving(
  private val dataLocker: DataLocker,
  private val albumRepository: AlbumRepository,
) {

  public sealed class ValidationResult {
    object Valid : ValidationResult()
    object Invalid : ValidationResult()
  }

  suspend operator fun invoke(): ValidationResult {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      val album = albumRepository.load()
      // This is true for an empty images list, so an album with no images is Valid. For example,
      // images [a, b] with imageIds [a] gives Invalid.
      val isValid = album.images.all { it.id in album.imageIds }
      val result = if (isValid) {
        ValidationResult.Valid
      } else {
        ValidationResult.Invalid
      }
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      // Returning inside try still runs finally, so unlock happens before the caller gets the
      // result.
      return result
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
