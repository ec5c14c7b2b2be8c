/*
 * Describes one chat message as immutable data: the sender side, the read flag, the timestamp, the
 * delivery state, the text and optional attachments. Nested types carry the media details, a
 * pending image upload, and information messages with task data, text entities and buttons.
 */
package app.messaging.conversation

import app.messaging.action.NavigationAction2
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.messagingImpl.types.InformationMessageType

/**
 * Each of imageInfo, videoInfo, imageUploadInfo and infoMessage can be null, and nothing here
 * requires exactly one of them to be set.
 */
data class Message(
    val id: String,
    val isMyMessage: Boolean,
    val isRead: Boolean,
    val date: Long,
    val state: MessageState,
    val messageText: String,
    val imageInfo: ImageInfo?,
    val videoInfo: VideoInfo?,
    val imageUploadInfo: ImageUploadInfo?,
    val infoMessage: InfoMessage?,
) {
    data class OfferInfo(
        val offerId: Int,
        val statusCode: Int,
    )

    data class ExecutorInfo(
        val executorFirstName: String,
        val executorLastName: String
    )

    /**
     * This nested Message.TaskInfo is a different type from the imported TaskInfo that
     * FullConversationInfo uses.
     */
    data class TaskInfo(
        val taskId: Int,
        val executorInfo: ExecutorInfo,
        val offerInfo: OfferInfo?,
        val taskName: String,
        val isB2B: Boolean,
        val isSbr: Boolean,
    )

    data class ImageInfo(
        val serverUrl: String,
        val imageHeight: Int,
        val imageWidth: Int,
    )

    data class VideoInfo(
        val videoUrl: String,
        val durationSeconds: Long,
        val thumbnailUrl: String,
        val videoSize: VideoSize
    ) {
        data class VideoSize(
            val height: Int,
            val width: Int,
        )
    }

    /**
     * hasError and errorText are var, so they can change after creation, and that also changes the
     * enclosing Message's equals and hashCode results.
     */
    data class ImageUploadInfo(
        val uri: String,
        val imageHeight: Int,
        val imageWidth: Int,
        var hasError: Boolean,
        var errorText: String?,
    )

    data class Entity(
        val type: InformationMessageEntityType,
        val offset: Int,
        val length: Int,
        val url: String?
    )

    data class Button(
        val text: String,
        val action: NavigationAction2,
        val isEnabled: Boolean,
        val version: Int,
    )

    /**
     * buttons may be null, but entities is never null, so a message without entities has an empty
     * list.
     */
    data class InfoMessage(
        val type: InformationMessageType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?,
        val entities: List<Entity>
    )
}
