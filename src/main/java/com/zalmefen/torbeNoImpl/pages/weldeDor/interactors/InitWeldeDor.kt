package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import java.util.UUID
import app.torbeno.RalteTecRepository
import app.torbeno.album.WeldeDorEntity

class InitWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository,
    private val request: WeldeDorRequest
) {
    suspend fun execute() {
        // A New request gives a null album and image id, empty text and no photos; an Edit request
        // copies its own values.
        val albumId = when (request) {
            is WeldeDorRequest.New -> null
            is WeldeDorRequest.Edit -> request.albumId
        }
        val imageId = when (request) {
            is WeldeDorRequest.New -> null
            is WeldeDorRequest.Edit -> request.avatarId
        }
        val title = when (request) {
            is WeldeDorRequest.New -> ""
            is WeldeDorRequest.Edit -> request.title
        }
        val description = when (request) {
            is WeldeDorRequest.New -> ""
            is WeldeDorRequest.Edit -> request.description
        }
        // Edit photos keep the request's order, and none is marked as preview.
        val images = when (request) {
            is WeldeDorRequest.New -> emptyList()
            is WeldeDorRequest.Edit -> request.photoIds.map { id ->
                WeldeDorEntity.Photo(
                    photoId = id.toLong(),
                    isSelected = false
                )
            }
        }
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is always released, also when locking or saving fails
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Each call stores a fresh random sessionId, even for an Edit request. The initial
            // fields get the same values as the editable ones, so the saved entity starts with no
            // changes. Photos get their own mutable copy, while originalPhotoIds keeps only the ids.
            repository.save(
                WeldeDorEntity(
                    albumId = albumId,
                    sessionId = UUID.randomUUID().toString(),
                    avatarId = imageId,
                    originalTitle = title,
                    currentTitle = title,
                    hasTitleError = false,
                    originalDescription = description,
                    currentDescription = description,
                    photos = images.toMutableList(),
                    originalPhotoIds = images.map { it.photoId },
                    isUploadingProcess = false
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
