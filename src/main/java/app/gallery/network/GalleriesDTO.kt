/*
 * Response of getGalleries: a gallery list, a total and a creation flag, all of them nullable.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class GalleriesDTO(
    @SerializedName("Items")
    val items: List<GalleryItemDTO>?,
    @SerializedName("Total")
    val total: Int?,
    @SerializedName("CanCreateNewGallery")
    val canCreateNewGallery: Boolean?
)
