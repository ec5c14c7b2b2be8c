/*
 * Wraps one count that Gson reads from the NewMessagesNumber key.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class MessagesNumberResultDTO(

    @SerializedName("NewMessagesNumber")
    val newMessagesNumber: Int
)
