/*
 * Maps one message content item, resolving its type through the content type lookup and converting
 * image and video sizes with the range mapper only when present, otherwise leaving them null.
 */
package app.chat.mapping

import app.chat.dto.MessageContentDTO
import app.chat.entities.MessageContentEntity
import com.zalmefen.types.MessageContentType

internal fun toMessageWithParts(content: MessageContentDTO): MessageContentEntity {
    return MessageContentEntity(
        url = content.url,
        type = MessageContentType.fromType(content.type),
        imageSize = content.imageSize?.let { toRange(it) },
        videoSize = content.videoSize?.let { toRange(it) },
        durationSeconds = content.durationSeconds,
        thumbnailUrl = content.thumbnailUrl
    )
}
