package app.gallery.network

import dh.c_2

/**
 * Only id is guaranteed; every other field may be null and needs a fallback.
 */
data class ContentItemDTO(
    @c_2("Id")
    val id: Long,
    @c_2("IsAvatar")
    val isAvatar: Boolean?,
    @c_2("ContentType")
    val contentType: Int?,
    @c_2("YoutubeId")
    val youtubeId: String?,
    @c_2("GalleryId")
    val galleryId: Long?
)
