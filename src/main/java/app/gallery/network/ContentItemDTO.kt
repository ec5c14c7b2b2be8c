/*
 * Gson maps capitalised JSON keys onto one gallery content item; only id is non-null, so callers
 * must handle absent flags and ids.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class ContentItemDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("IsAvatar")
    val isAvatar: Boolean?,
    @SerializedName("ContentType")
    val contentType: Int?,
    @SerializedName("YoutubeId")
    val youtubeId: String?,
    @SerializedName("GalleryId")
    val galleryId: Long?
)
