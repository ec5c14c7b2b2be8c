/*
 * Describes a media item by id, integer content type, avatar flag and optional YouTube id.
 */
package app.task.entity

data class Media(
    val id: Long,
    val contentType: Int,
    val isAvatar: Boolean,
    val youtubeId: String?
)
