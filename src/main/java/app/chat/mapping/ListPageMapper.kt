/*
 * Maps a chat list page, converting each contact through the participant mapper; a null contact
 * list stays null.
 */
package app.chat.mapping

import app.chat.dto.ChatsDTO
import app.chat.entities.ChatsEntity

internal fun toPage(dto: ChatsDTO): ChatsEntity {
    return ChatsEntity(
        totalContactsNumber = dto.totalContactsNumber,
        contacts = dto.contacts?.map { toParticipant(it) },
        chatsWithUnreadMessages = dto.chatsWithUnreadMessages,
    )
}
