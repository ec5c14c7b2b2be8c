/*
 * Holds one attachment-like content item that Gson reads from capitalized JSON keys. MessageDTO
 * carries a list of these under Contents.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * Both ImageSize and VideoSize map to ImageSizeDTO, and each is null when its key is absent.
 */
data class MessageContentDTO(

    @SerializedName("Url")
    val url: String?,

    @SerializedName("Type")
    val type: Int,

    @SerializedName("ImageSize")
    val imageSize: ImageSizeDTO?,

    @SerializedName("VideoSize")
    val videoSize: ImageSizeDTO?,

    @SerializedName("DurationSeconds")
    val durationSeconds: Long?,

    @SerializedName("ThumbnailUrl")
    val thumbnailUrl: String?
)
