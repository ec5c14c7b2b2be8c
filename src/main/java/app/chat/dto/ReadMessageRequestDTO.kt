/*
 * Wraps one message id under the capitalized MessageId key.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ReadMessageRequestDTO(

    @SerializedName("MessageId")
    val messageId: Long
)
