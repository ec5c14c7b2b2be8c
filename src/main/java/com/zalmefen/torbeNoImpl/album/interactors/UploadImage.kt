/*
 * Uploads an image for the stored album and adds the returned image id to that album. The album is
 * read inside a DataLocker lock/unlock section, and the gateway upload runs after that section
 * ends. On success, a second locked section reloads the album, appends the image and saves it, and
 * a third locked read supplies the values passed to NotifyRalteTecChanged. A rejected upload
 * returns Error with the gateway's network error and writes nothing locally.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import album.Album
import album.AlbumGateway
import album.AlbumRepository
import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import com.zalmefen.torbeNoDomain.interactors.NotifyRalteTecChanged
import network.NetworkError
import raltetec.RalteTec

public class UploadImage(
  private val dataLocker: DataLocker,
  private val albumRepository: AlbumRepository,
  private val albumGateway: AlbumGateway,
  private val notifyRalteTecChanged: NotifyRalteTecChanged,
) {

  /**
   * Success carries no data; Error wraps the NetworkError from a rejected upload.
   */
  public sealed class UploadResult {
    object Success : UploadResult()
    data class Error(val networkError: NetworkError) : UploadResult()
  }

  suspend operator fun invoke(uri: Uri): UploadResult {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    val album = try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      val loadedAlbum = albumRepository.load()
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      loadedAlbum
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
    // The lock is not held during this network call, so only the album read above is sent to the
    // gateway.
    when (val uploadResult = albumGateway.upload(album, uri)) {
      is AlbumGateway.Result.Rejected -> return UploadResult.Error(uploadResult.networkError)
      is AlbumGateway.Result.Uploaded -> saveImageLocally(uploadResult)
    }
    // Status and fields come from the album as stored after the image was saved; only an
    // Identified album is reported.
    dataLocker.lock()
    val savedAlbum = try {
      albumRepository.load()
    } finally {
      dataLocker.unlock()
    }
    val status = savedAlbum.status
    // Any other status skips the notification but still returns Success.
    if (status is Album.Status.Identified) {
      // The album already has a work example, so its changed state is reported
      val ralteTec = RalteTec(
        id = status.id,
        albumId = savedAlbum.ralteTecId,
        title = savedAlbum.title,
        description = savedAlbum.description,
        imageIds = savedAlbum.images.map { it.id },
      )
      notifyRalteTecChanged(ralteTec)
    }
    return UploadResult.Success
  }

  /**
   * Loading, adding and saving stay within one locked section.
   */
  private suspend fun saveImageLocally(image: AlbumGateway.Result.Uploaded) {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      // The album is loaded again under the lock before the image is added
      val album = albumRepository.load()
      album.images.add(Album.Image(image.id))
      albumRepository.save(album)
      dataLocker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
