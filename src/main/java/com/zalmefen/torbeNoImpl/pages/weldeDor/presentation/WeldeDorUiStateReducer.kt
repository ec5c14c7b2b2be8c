/*
 * Builds the page's UiState from the stored album. The album is read while DataLocker is held, and
 * the lock is released before its fields are mapped into UiState.Data. Empty is returned when the
 * repository yields nothing.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.presentation

import app.torbeno.RalteTecRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.hasSameElements

class WeldeDorUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository
) : UiStateReducer<UiState>() {

    override suspend fun fetchUiData(): UiState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val album = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // This return leaves fetchUiData itself, not just the try expression, and finally
            // still unlocks.
            val entity = repository.get() ?: return UiState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        with(album) {
            val title = currentTitle
            val hasTitleError = hasTitleError
            val description = currentDescription
            val photos = photos.map { photo ->
                UiState.Data.Photo(
                    ServerUrlResolver.contentUrl(photo.photoId, ServerUrlResolver.ImageSize.MAX384),
                    photo.isSelected
                )
            }
            // This reads the mapped UI photos, which keep each source isSelected flag unchanged.
            val hasSelectedPhotos = photos.any { photo -> photo.isSelected }
            val isUploadingProcess = isUploadingProcess
            // Save is visible when the title or the description differs from its original, or when
            // hasSameElements rejects the current photo ids against originalPhotoIds.
            // `this.photos` is needed because the local `photos` holds UI items that have no ids.
            val isSaveButtonVisible = !(title == originalTitle &&
                    description == originalDescription &&
                    this.photos.map { it.photoId }.hasSameElements(originalPhotoIds))

            return UiState.Data(
                title,
                hasTitleError,
                description,
                photos,
                hasSelectedPhotos,
                isUploadingProcess,
                isSaveButtonVisible
            )
        }
    }
}
