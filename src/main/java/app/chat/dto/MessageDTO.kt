/*
 * Represents one chat message that Gson maps from the capitalized JSON keys below. Its content
 * items are nested as MessageContentDTO values.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * RecipientId is typed Any?, so Gson keeps whatever JSON shape arrives, and by default a number
 * becomes a Double, not a Long.
 */
data class MessageDTO(

    @SerializedName("Id")
    val id: Long,

    @SerializedName("UserId")
    val userId: Long,

    @SerializedName("RecipientId")
    val recipientId: Any?,

    @SerializedName("Date")
    val date: String,

    @SerializedName("TotalSeconds")
    val totalSeconds: Int,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("IsCommonChat")
    val isCommonChat: Boolean,

    @SerializedName("Status")
    val status: String?,

    @SerializedName("DeliveryStatus")
    val deliveryStatus: Int,

    @SerializedName("State")
    val state: Int,

    @SerializedName("Type")
    val type: Int,

    @SerializedName("Contents")
    val contents: List<MessageContentDTO>?
)
