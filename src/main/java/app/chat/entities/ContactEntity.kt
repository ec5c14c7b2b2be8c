/*
 * Describes one chat contact; lastName and lastMessageText are nullable, while lastMessageDate is
 * a required String.
 */
package app.chat.entities

import app.chat.avatar.Avatar

data class ContactEntity(
    val id: Long,
    val login: String,
    val avatar: Avatar,
    val avatarId: Long,
    val firstName: String,
    val lastName: String?,
    val isOnline: Boolean,
    val lastMessageText: String?,
    val lastMessageDate: String,
    val validationStatus: Int
)
