package app.chat.dto

import com.google.gson.annotations.SerializedName

/** Body of the calls that mark a chat message as read. */
data class ReadMessageRequest(
    @SerializedName("MessageId") val messageId: Long
)
