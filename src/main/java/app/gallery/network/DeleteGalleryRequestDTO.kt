/*
 * Body sent by deleteGallery; its JSON key is lowercase "id", unlike the capitalised keys of the
 * other DTOs.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class DeleteGalleryRequestDTO(
    @SerializedName("id")
    val id: Long
)
