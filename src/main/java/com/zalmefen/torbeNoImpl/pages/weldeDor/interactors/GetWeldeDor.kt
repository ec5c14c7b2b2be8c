/*
 * Reads the album from RalteTecRepository while holding DataLocker and maps it to an AlbumResult.
 * execute logs around each lock step and releases the lock in finally. It returns Empty when the
 * repository yields null. Otherwise it copies the titles, descriptions, the upload flag and each
 * photo's id and selection into Success.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import app.torbeno.RalteTecRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository,
) {

    suspend fun execute(): AlbumResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // A missing album skips the "after block" log but still unlocks
        val album = try {
            // lock() sits inside the try, so unlock() still runs in finally if lock or get throws.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.get()?.also {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The null check comes after unlocking, so the lock covers only the repository read.
        if (album == null) return AlbumResult.Empty

        return AlbumResult.Success(
            originalTitle = album.originalTitle,
            currentTitle = album.currentTitle,
            originalDescription = album.originalDescription,
            currentDescription = album.currentDescription,
            photos = album.photos.map { AlbumResult.Success.Photo(it.photoId, it.isSelected) },
            isUploadingProcess = album.isUploadingProcess,
        )
    }

    sealed class AlbumResult {

        data object Empty : AlbumResult()

        data class Success(
            val originalTitle: String,
            var currentTitle: String,
            val originalDescription: String,
            var currentDescription: String,
            val photos: List<Photo>,
            val isUploadingProcess: Boolean,
        ) : AlbumResult() {

            data class Photo(
                val photoId: Long,
                var isSelected: Boolean,
            )
        }
    }
}
