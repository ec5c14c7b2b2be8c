/*
 * Screen state for the page: either a Data snapshot of the album's fields and button flags, or
 * Empty when no album is stored.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.presentation

sealed class UiState {
    data class Data(
        val title: String,
        val hasTitleError: Boolean,
        val description: String,
        val photos: List<Photo>,
        val hasSelectedPhotos: Boolean,
        val isUploadInProcess: Boolean,
        val isSaveButtonVisible: Boolean
    ) : UiState() {
        /**
         * `url` is an image address that the reducer builds from the photo id.
         */
        data class Photo(val url: String, val isSelected: Boolean)
    }

    data object Empty : UiState()
}
