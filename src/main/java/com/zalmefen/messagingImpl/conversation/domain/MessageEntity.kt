/*
 * Holds the domain model of one chat message, with nested types for image data, upload progress
 * and service-message details. Most fields are read-only, but isRead and the upload error fields
 * are var and can be changed in place.
 */
package com.zalmefen.messagingImpl.conversation.domain

import buttonaction.ButtonAction
import networkerror.NetworkError
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState

/**
 * infoMessage defaults to null, so ordinary messages can be built without it.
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
    val infoMessage: InfoMessage? = null
) {
    /**
     * When buttons is null, the message has no buttons.
     */
    data class InfoMessage(
        val type: InfoType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?
    )

    data class Button(
        val text: String,
        val action: ButtonAction,
        val isEnabled: Boolean,
        val version: Int,
    )

    enum class InfoType{
        INFO,
        ERROR
    }

    /**
     * executorInfo and offerInfo are null when the server gives no executor or offer.
     */
    data class TaskInfo(
        val taskId: Int,
        val executorInfo: ExecutorInfo?,
        val offerInfo: OfferInfo?,
        // Название задачи
        val taskName: String,
        val isB2B: Boolean,
        val isSbr: Boolean
    )

    data class ExecutorInfo(
        val executorFirstName: String?,
        val executorLastName: String?
    )

    data class OfferInfo(
        val offerId: Int,
        val statusCode: Int
    )

    data class ImageInfo(
        val serverUrl: String,
        val imageHeight: Int,
        val imageWidth: Int
    )

    /**
     * hasError, networkError and errorText are var, so a failed upload can be marked on the same
     * object. contentId is nullable.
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
}
