/*
 * Holds one chat message as immutable data: sender and read flags, a timestamp, state and text,
 * plus an optional image, a pending image upload and an info block, each null when absent.
 */
package com.zalmefen.messagingImpl.conversation.interactor.dataobjects

data class Message(
    val id: String,
    val isMyMessage: Boolean,
    val isRead: Boolean,
    val date: Long,
    val state: MessageState,
    val messageText: String,
    val imageInfo: ImageInfo?,
    val imageUploadInfo: ImageUploadInfo?,
    val infoMessage: InfoMessage?

) {

    /**
     * The type, task details and buttons vary independently, so an info block may carry neither
     * task nor buttons.
     */
    data class InfoMessage(
        val type: InfoType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?
    )

    data class TaskInfo(
        val taskId: Int,
        val executorInfo: ExecutorInfo,
        val offerInfo: OfferInfo?,
        val taskName: String,
        val isB2B: Boolean,
        val isSbr: Boolean
    )

    data class OfferInfo(
        val offerId: Int,
        val statusCode: Int
    )

    data class ExecutorInfo(
        val executorFirstName: String,
        val executorLastName: String
    )

    data class ImageInfo(
        val serverUrl: String,
        val imageHeight: Int,
        val imageWidth: Int
    )

    data class Button(
        val text: String,
        val action: ButtonActions.ButtonAction,
        val isEnabled: Boolean,
        val version: Int
    )

    /**
     * The error fields are var, so an upload failure can be recorded in place; as data-class
     * fields they also change equals and hashCode of the enclosing Message.
     */
    data class ImageUploadInfo(
        val uri: String,
        val imageHeight: Int,
        val imageWidth: Int,
        var hasError: Boolean,
        var errorText: String?
    )

    enum class InfoType {
        INFO,
        ERROR
    }

}
