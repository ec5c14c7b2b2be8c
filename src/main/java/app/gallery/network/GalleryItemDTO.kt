package app.gallery.network

import dh.c_2

/**
 * name and description are required, while contentItems may be null rather than an empty list.
 */
data class GalleryItemDTO(
    @c_2("Id")
    val id: Long,
    @c_2("Name")
    val name: String,
    @c_2("Description")
    val description: String,
    @c_2("AvatarId")
    val avatarId: Long?,
    @c_2("ObjectId")
    val objectId: Long?,
    @c_2("Type")
    val type: Int?,
    @c_2("IsPresentation")
    val isPresentation: Boolean?,
    @c_2("ContentItems")
    val contentItems: List<ContentItemDTO>?
)
