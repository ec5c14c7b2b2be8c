/*
 * Copies each field of a user transfer object into a user entity unchanged; the conversation
 * mapper uses it for both sender and recipient.
 */
package app.chat.mapping

import app.chat.dto.UserDTO
import app.chat.entities.UserEntity

internal fun toThread(dto: UserDTO): UserEntity {
    return UserEntity(
        name = dto.name,
        lastName = dto.lastName,
        login = dto.login,
        avatar25Url = dto.avatar25Url,
        id = dto.id,
        avatarId = dto.avatarId,
        userName = dto.userName,
        lastActivity = dto.lastActivity,
        isOnline = dto.isOnline,
        isMale = dto.isMale,
        isBanned = dto.isBanned,
        isDeleted = dto.isDeleted,
    )
}
