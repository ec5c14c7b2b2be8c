package app.gallery.network

import dh.c_2

/**
 * Every field is nullable, so a missing items list must not be read as empty.
 */
data class GalleriesDTO(
    @c_2("Items")
    val items: List<GalleryItemDTO>?,
    @c_2("Total")
    val total: Int?,
    @c_2("CanCreateNewGallery")
    val canCreateNewGallery: Boolean?
)
