/*
 * Describes one attached piece of message content; imageSize and videoSize both reuse
 * ImageSizeEntity.
 */
package app.chat.entities

import com.zalmefen.types.MessageContentType

data class MessageContentEntity(
    val url : String?, val type : MessageContentType, val imageSize : ImageSizeEntity?,
    val videoSize : ImageSizeEntity?, val durationSeconds : Long?, val thumbnailUrl: String?)
