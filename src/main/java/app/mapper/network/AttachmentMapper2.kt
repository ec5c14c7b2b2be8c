/*
 * Builds a Media entity from a media DTO by copying its id, content type, avatar flag and video id
 * unchanged.
 */
package app.mapper.network

import app.dto.MediaDTO
import app.task.entity.Media

object AttachmentMapper2 {

    fun toAttachment(dto: MediaDTO): Media {
        return Media(
            id = dto.id,
            contentType = dto.contentType,
            isAvatar = dto.isAvatar,
            youtubeId = dto.youtubeId
        )
    }
}
