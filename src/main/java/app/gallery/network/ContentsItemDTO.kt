package app.gallery.network

import dh.c_2

/**
 * Unlike ContentItemDTO, every field here is non-null, including youtubeId and galleryId.
 */
data class ContentsItemDTO(
    @c_2("Type")
    val type: Long,
    @c_2("GalleryId")
    val galleryId: Long,
    @c_2("Id")
    val id: Long,
    @c_2("OwnerId")
    val ownerId: Long,
    @c_2("IsDeleted")
    val isDeleted: Boolean,
    @c_2("YoutubeId")
    val youtubeId: String
)
