/*
 * Reads the stored user profile while holding the DataLocker and copies its gallery into this
 * class's own Gallery, Album and Photo types, keeping only the id of each photo. fetchGallery
 * locks, reads the repository once and rebuilds the nested lists in their source order. It then
 * unlocks in a finally block, so the release happens whether the read returns or throws.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import app.repository.UserProfileRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetGallery(
    private val dataLocker: DataLocker,
    private val userProfileRepository: UserProfileRepository
) {

    /**
     * Empty is returned only when the repository yields no profile; a profile whose gallery has no
     * albums still gives Value.
     */
    sealed class GalleryResult {
        data object Empty : GalleryResult()
        data class Value(
            val gallery: Gallery
        ) : GalleryResult()
    }

    /**
     * totalPhotos is copied from the source as it is, not counted from the albums, so it need not
     * equal the sum of the photo list sizes.
     */
    data class Gallery(
        val totalPhotos: Int,
        val albums: List<Album>
    )

    data class Album(
        val id: Long,
        val avatarId: Long?,
        var title: String,
        var description: String,
        val photos: List<Photo>
    )

    data class Photo(
        val id: Long
    )

    suspend fun fetchGallery(): GalleryResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val result = userProfileRepository.get()
            return result?.run {
                GalleryResult.Value(
                    gallery = Gallery(
                        totalPhotos = this.gallery.totalPhotos,
                        albums = this.gallery.albums.map { album ->
                            Album(
                                id = album.id,
                                avatarId = album.avatarId,
                                title = album.title,
                                description = album.description,
                                photos = album.photos.map { photo ->
                                    Photo(
                                        id = photo.id,
                                    )
                                }
                            )
                        }
                    )
                )
            } ?: GalleryResult.Empty
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
