/*
 * Maps a contact transfer object to a contact entity, passing the avatar through the chat status
 * mapper; a null first name becomes an empty string, while the last name keeps its nullability.
 */
package app.chat.mapping

import app.chat.dto.ContactDTO
import app.chat.entities.ContactEntity
import app.chat.status.ChatStatusMapper

internal fun toParticipant(dto: ContactDTO): ContactEntity {
    return ContactEntity(
        id = dto.id,
        login = dto.login,
        avatar = ChatStatusMapper.toAvatar(dto.avatar),
        avatarId = dto.avatarId,
        firstName = dto.firstName.orEmpty(),
        lastName = dto.lastName,
        isOnline = dto.isOnline,
        lastMessageText = dto.lastMessageText,
        lastMessageDate = dto.lastMessageDate,
        validationStatus = dto.validationStatus
    )
}
