/*
 * Models one chat message. Id, text, date, state and the read flag are always present, and image,
 * pending image upload, video and informational payloads are optional nullable nested data
 * classes. Only isRead and the upload error fields are var, so only those can change on an
 * existing instance without copy(). InfoMessage groups task details, optional buttons that each
 * carry a navigation action, and a list of typed entities.
 */
package app.messaging

import app.messaging.action.NavigationAction2
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.messagingImpl.types.InformationMessageSpecificType
import com.zalmefen.messagingImpl.types.InformationMessageType
import errors2.NetworkError

/**
 * Data-class equals and hashCode include the var isRead. Changing it after the instance is stored
 * in a hashed set, or used as a map key, changes its hash.
 */
data class MessageEntity(
    val id: String,
    val isMyMessage: Boolean,
    var isRead: Boolean,
    val date: Long,
    val state: MessageState,
    val messageText: String,
    val imageInfo: ImageInfo?,
    val imageUploadInfo: ImageUploadInfo?,
    val videoInfo: VideoInfo?,
    val infoMessage: InfoMessage? = null
) {
    data class ImageInfo(
        val serverUrl: String,
        val imageHeight: Int,
        val imageWidth: Int
    )

    /**
     * hasError, networkError and errorText are separate vars, and nothing here keeps them
     * consistent with each other.
     */
    data class ImageUploadInfo(
        val uri: String,
        val imageHeight: Int,
        val imageWidth: Int,
        var hasError: Boolean,
        var networkError: NetworkError?,
        var errorText: String?,
        val contentId: Long?
    )

    data class VideoInfo(
        val videoUrl: String,
        val durationSeconds: Long,
        val thumbnailUrl: String,
        val videoSize: VideoSize
    ) {
        data class VideoSize(
            val height: Int,
            val width: Int
        )
    }

    data class InfoMessage(
        val type: InformationMessageType,
        val specificType: InformationMessageSpecificType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?,
        val entities: List<Entity>
    )

    data class TaskInfo(
        val taskId: Int,
        val executorInfo: ExecutorInfo?,
        val offerInfo: OfferInfo?,
        val taskName: String,
        val isB2B: Boolean,
        val isSbr: Boolean,
    )

    data class OfferInfo(
        val offerId: Int,
        val statusCode: Int
    )

    data class ExecutorInfo(
        val executorFirstName: String?,
        val executorLastName: String?
    )

    data class Button(
        val text: String,
        val action: NavigationAction2,
        val isEnabled: Boolean,
        val version: Int
    )

    data class Entity(
        val type: InformationMessageEntityType,
        val offset: Int,
        val length: Int,
        val url: String?
    )
}
