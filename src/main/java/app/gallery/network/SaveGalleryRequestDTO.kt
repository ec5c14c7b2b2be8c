package app.gallery.network

import dh.c_2

/**
 * id is a String here, although the other DTOs use Long; only sessionKey may be null.
 */
data class SaveGalleryRequestDTO(
    @c_2("Id")
    val id: String,
    @c_2("Name")
    val name: String,
    @c_2("Description")
    val description: String,
    @c_2("AvatarId")
    val avatarId: Long,
    @c_2("SessionKey")
    val sessionKey: String?,
)
