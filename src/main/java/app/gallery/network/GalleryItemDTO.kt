/*
 * Gson-mapped gallery entry with a name, a description, optional avatar and type fields, and a
 * nested ContentItemDTO list; name and description are non-null, but the list may be null.
 */
package app.gallery.network

import com.google.gson.annotations.SerializedName
data class GalleryItemDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("AvatarId")
    val avatarId: Long?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("IsPresentation")
    val isPresentation: Boolean?,
    @SerializedName("ContentItems")
    val contentItems: List<ContentItemDTO>?
)
