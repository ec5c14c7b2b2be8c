package app.gallery.network

import dh.c_2

/**
 * The key is lowercase "id", unlike the capitalised "Id" in the other DTOs.
 */
data class DeleteGalleryRequestDTO(
    @c_2("id")
    val id: Long
)
