package app.chat.dto

import dh.c_2
import api.dto2.AvatarDto

/**
 * avatar and lastMessageDate are non-null, unlike the name fields, and the date stays a String
 * that callers must parse.
 */
data class ContactDTO(
    @c_2(value = "Id")
    val id: Long,
    @c_2(value = "Login")
    val login: String,
    @c_2(value = "Avatar")
    val avatar: AvatarDto,
    @c_2(value = "AvatarId")
    val avatarId: Long,
    @c_2(value = "FirstName")
    val firstName: String?,
    @c_2(value = "LastName")
    val lastName: String?,
    @c_2(value = "IsOnline")
    val isOnline: Boolean,
    @c_2(value = "LastMessageText")
    val lastMessageText: String?,
    @c_2(value = "LastMessageDate")
    val lastMessageDate: String,
    @c_2(value = "ValidationStatus")
    val validationStatus: Int
)
