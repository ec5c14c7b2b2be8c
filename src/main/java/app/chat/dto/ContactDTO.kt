/*
 * Gson mapping of one contact row: profile fields, online state and a summary of the latest
 * message.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
import api.dto2.AvatarDto

/**
 * LastMessageDate is kept as the raw JSON string and ValidationStatus as a raw integer; neither is
 * parsed here.
 */
data class ContactDTO(
    @SerializedName(value = "Id")
    val id: Long,
    @SerializedName(value = "Login")
    val login: String,
    @SerializedName(value = "Avatar")
    val avatar: AvatarDto,
    @SerializedName(value = "AvatarId")
    val avatarId: Long,
    @SerializedName(value = "FirstName")
    val firstName: String?,
    @SerializedName(value = "LastName")
    val lastName: String?,
    @SerializedName(value = "IsOnline")
    val isOnline: Boolean,
    @SerializedName(value = "LastMessageText")
    val lastMessageText: String?,
    @SerializedName(value = "LastMessageDate")
    val lastMessageDate: String,
    @SerializedName(value = "ValidationStatus")
    val validationStatus: Int
)
