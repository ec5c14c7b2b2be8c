/*
 * Gson mapping of an image's height and width as integers.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
data class ImageSizeDTO(
    @SerializedName(value = "Height")
    val height: Int,
    @SerializedName(value = "Width")
    val width: Int
)
