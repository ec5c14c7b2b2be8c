/*
 * Body for saveGallery; id is sent as a String, unlike the Long id in GalleryItemDTO, and only
 * sessionKey may be null.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class SaveGalleryRequestDTO(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("AvatarId")
    val avatarId: Long,
    @SerializedName("SessionKey")
    val sessionKey: String?,
)
