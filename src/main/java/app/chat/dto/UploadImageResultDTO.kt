/*
 * Wraps one Long content id read from the ContentId key.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class UploadImageResultDTO(

    @SerializedName("ContentId")
    val contentId: Long
)
