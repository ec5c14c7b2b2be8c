/*
 * These are the user actions on the album list screen. Album actions carry the album id, delete
 * also carries the title, and a photo click also carries the photo index.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation

sealed class TorbeNoListEvent {
    data object OnMainButtonClick : TorbeNoListEvent()
    data class OnEditAlbumClick(
        val albumId: Long,
    ) : TorbeNoListEvent()

    data class OnShareAlbumClick(
        val albumId: Long
    ) : TorbeNoListEvent()

    data class OnDeleteAlbumClick(
        val albumId: Long,
        val title: String,
    ) : TorbeNoListEvent()

    data class OnPhotoClick(
        val albumId: Long,
        val index: Int,
    ) : TorbeNoListEvent()
}
