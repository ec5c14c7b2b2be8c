/*
 * Lists the user actions the album screen reacts to. Index events carry a photo position, and the
 * Update events carry a new title or description.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.presentation

sealed class AlbumEvent {
    data class OnPhotoSelected(val index: Int) : AlbumEvent()
    data class OnPhotoClick(val index: Int) : AlbumEvent()
    data object OnAddPhotosClick : AlbumEvent()
    data class UpdateTitle(val title: String) : AlbumEvent()
    data class UpdateDescription(val description: String) : AlbumEvent()
    data object OnDeleteSelectedClick : AlbumEvent()
    data object OnSaveClick : AlbumEvent()
}
