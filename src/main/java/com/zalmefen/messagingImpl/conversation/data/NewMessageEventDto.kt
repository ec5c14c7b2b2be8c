/*
 * Models the JSON payload of a new-message event for Gson. The top level carries the message, a
 * common-chat flag, the sender and a recipient id, and nested classes describe the message, its
 * attached contents and the sender. Each @SerializedName maps a capitalized JSON key onto a Kotlin
 * property, so a property can be renamed freely, while changing an annotation value changes which
 * key is read.
 */
package com.zalmefen.messagingImpl.conversation.data

import com.google.gson.annotations.SerializedName

data class NewMessageEventDto(
    @SerializedName(value = "Message")
    val message: Message,
    @SerializedName(value = "IsCommonChat")
    val isCommonChat: Boolean,
    @SerializedName(value = "Sender")
    val sender: Sender,
    @SerializedName(value = "RecipientId")
    val recipientId: Long,
) {
    /**
     * Date stays a raw string with no parsing here; Text, Contents and TotalSeconds are nullable,
     * so an absent key leaves them null.
     */
    data class Message(
        @SerializedName(value = "Id")
        val id: Long,
        @SerializedName(value = "UserId")
        val userId: Long,
        @SerializedName(value = "RecipientId")
        val recipientId: Long,
        @SerializedName(value = "Date")
        val date: String,
        @SerializedName(value = "Text")
        val text: String?,
        @SerializedName(value = "State")
        val state: Int,
        @SerializedName(value = "Type")
        val type: Int,
        @SerializedName(value = "Contents")
        val contents: List<MessageContentDTO>?,
        @SerializedName(value = "TotalSeconds")
        val totalSeconds: Long?,
    )

    /**
     * Type stays a raw Int rather than a ContentType, so codes other than IMAGE 1 and UNKNOWN -1
     * still parse; videoSize reuses ImageSize for its height and width.
     */
    data class MessageContentDTO(
        @SerializedName(value = "Url")
        val url: String?,
        @SerializedName(value = "Type")
        val type: Int,
        @SerializedName(value = "ImageSize")
        val imageSize: ImageSize?,
        @SerializedName(value = "VideoSize")
        val videoSize: ImageSize?,
        @SerializedName(value = "DurationSeconds")
        val durationSeconds: Long?,
        @SerializedName(value = "ThumbnailUrl")
        val thumbnailUrl: String?,
    ) {
        data class ImageSize(
            @SerializedName(value = "Height")
            val height: Int,
            @SerializedName(value = "Width")
            val width: Int,
        )

        enum class ContentType(
            val code: Int,
        ) {
            IMAGE(1),
            UNKNOWN(-1),
        }
    }

    /**
     * LastActivity, LastName and Verified are nullable, and LastMessageDate is kept as an unparsed
     * string.
     */
    data class Sender(
        @SerializedName(value = "TotalRows")
        val totalRows: Int,
        @SerializedName(value = "SenderId")
        val senderId: Long,
        @SerializedName(value = "SenderLogin")
        val SenderLogin: String,
        @SerializedName(value = "IsSenderOnline")
        val isSenderOnline: Boolean,
        @SerializedName(value = "LastActivity")
        val lastActivity: String?,
        @SerializedName(value = "Name")
        val name: String,
        @SerializedName(value = "LastName")
        val lastName: String?,
        @SerializedName(value = "Verified")
        val isVerified: String?,
        @SerializedName(value = "IsMale")
        val isMale: Boolean,
        @SerializedName(value = "UserName")
        val userName: String,
        @SerializedName(value = "LastMessageDate")
        val lastMessageDate: String,
        @SerializedName(value = "ValidationStatus")
        val validationStatus: Int,
    )
}
