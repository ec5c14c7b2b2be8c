package app.chat.status

import api.dto2.AvatarDto
import app.chat.avatar.Avatar

/**
 * Maps the chat list's server values to the entities the chat screens read.
 */
object ChatStatusMapper {

    /** The contact's avatar: its id and whether it is a preset picture. */
    fun toAvatar(dto: AvatarDto): Avatar = Avatar(id = dto.avatarId, isPreset = dto.isPreset)
}
