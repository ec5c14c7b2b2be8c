/*
 * Uploads the locally stored album by reading it under the data lock, checking that it has a title
 * and images, and sending it through the gateway. When the album belongs to a work, it then
 * publishes a RalteTec built from the album. A failed step ends the call with its own
 * UploadResult, so each later step runs only after the earlier ones succeed.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import albums.Album
import albums.AlbumGateway
import albums.AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.log
import com.zalmefen.torbeNoDomain.interactors.NotifyRalteTecChanged
import network.NetworkError
import torbeno.RalteTec

internal class UploadAlbum(
    private val dataLocker: DataLocker,
    private val albumRepository: AlbumRepository,
    private val albumGateway: AlbumGateway,
    private val notifyRalteTecChanged: NotifyRalteTecChanged,
) {

    suspend operator fun invoke(): UploadResult {
        // Read the album while holding the data lock; the lock is always released afterwards
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The lock covers only the repository read and is released before validation and the
        // network upload, so the upload does not hold it.
        val album = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val result = albumRepository.read()
            dataLocker.log("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val validationFailure = album.validate()
        // All failed checks are reported together: an album with an empty title and no images
        // yields both EmptyTitle and NoImages.
        if (validationFailure.isNotEmpty()) {
            return UploadResult.ValidationFailed(validationFailure)
        }

        // A gateway failure returns at once and skips the notification, while success falls
        // through to the next step.
        when (val uploadResult = albumGateway.upload(album)) {
            is AlbumGateway.UploadResult.Success -> {
            } // ok
            is AlbumGateway.UploadResult.Failure -> return UploadResult.NetworkFailure(uploadResult.error)
        }.exhaustive

        // This is reached only after a successful upload, and albums with other owners are
        // uploaded without a notification.
        if (album.owner is Album.Owner.Work) {
            notifyRalteTecChanged(
                RalteTec(
                    workId = album.owner.id,
                    id = album.id,
                    title = album.title,
                    description = album.description,
                    imageIds = album.images.map { it.id }
                )
            )
        }

        return UploadResult.Done
    }

    sealed class UploadResult {
        object Done : UploadResult()
        class ValidationFailed(val errors: Set<ValidationError>) : UploadResult()
        class NetworkFailure(val networkError: NetworkError) : UploadResult()
    }

    sealed class ValidationError {
        object NoImages : ValidationError()
        object EmptyTitle : ValidationError()
    }

    private fun Album.validate(): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()

        if (title.isEmpty()) errors.add(ValidationError.EmptyTitle)
        if (images.isEmpty()) errors.add(ValidationError.NoImages)

        return errors
    }
}
