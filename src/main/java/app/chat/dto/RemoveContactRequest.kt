package app.chat.dto

import com.google.gson.annotations.SerializedName

/** Body of the call that removes the chat with a user. */
data class RemoveContactRequest(
    @SerializedName("UserId") val userId: Long
)
