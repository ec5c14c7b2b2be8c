/*
 * Gson-mapped element of the list returned by getGalleryContents; unlike ContentItemDTO, every
 * field here, including youtubeId, is declared non-null.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class ContentsItemDTO(
    @SerializedName("Type")
    val type: Long,
    @SerializedName("GalleryId")
    val galleryId: Long,
    @SerializedName("Id")
    val id: Long,
    @SerializedName("OwnerId")
    val ownerId: Long,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean,
    @SerializedName("YoutubeId")
    val youtubeId: String
)
