/*
 * Carries a recipient, text and optional content under lowercase keys. By default Gson omits a
 * null content when serializing.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class NewChatMessageRequestDTO(

    @SerializedName("recipientId")
    val recipientId: Long,

    @SerializedName("text")
    val text: String,

    @SerializedName("content")
    val content: NewMessageContentDTO?
)
