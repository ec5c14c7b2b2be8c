/*
 * Holds a user's profile and presence flags; login and avatar25Url are required, while names may
 * be null.
 */
package app.chat.entities

data class UserEntity(
    val name: String?,
    val lastName: String?,
    val login: String,
    val avatar25Url: String,
    val id: Long,
    val avatarId: Long,
    val userName: String?,
    val lastActivity: String?,
    val isOnline: Boolean,
    val isMale: Boolean,
    val isBanned: Boolean,
    val isDeleted: Boolean
)
