package app.chat.dto

import com.google.gson.annotations.SerializedName

/** The answer to a sent chat message: the message as the server stored it. */
class EnvelopeDto(
    @SerializedName("Message") val message: MessageDTO
)
