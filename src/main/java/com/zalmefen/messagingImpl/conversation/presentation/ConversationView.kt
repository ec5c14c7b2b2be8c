package com.zalmefen.messagingImpl.conversation.presentation

import actions.ButtonAction
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.messagingImpl.types.InformationMessageType

interface ConversationView {
    fun showMessages(messages: List<MessageItem>, type: LoadMoreType)
    fun setTitle(title: String)
    fun setInputText(messageText: String)
    fun showKeyboard()
    fun hideKeyboard()
    fun showError(message: String)
    fun scrollToBottom()
    fun setSendButtonVisible(isVisible: Boolean, animate: Boolean)
    fun clearInput()
    fun setTitleVisible(isVisible: Boolean)
    fun showContactStatus(contactStatusDescription: String)
    fun showOpenChatButton()
    fun hideOpenChatButton()
    fun showReportButton()
    fun hideReportButton()
    fun setUserName(userName: String)
    fun openUrl(url: String)
    fun dismiss()
    fun setToolbarVisible(isVisible: Boolean)
    fun showAmountContainer()
    fun hideAmountContainer()
    fun setProgressVisible(isVisible: Boolean)
    fun setEmptyStateVisible(isVisible: Boolean)
    fun setLoadingVisible(isVisible: Boolean)
    fun setHeader(header: String)
    fun setChecked(isChecked: Boolean)

    /**
     * Every showMessages call carries one of these values, and NONE covers the case where neither
     * PROGRESS nor ERROR applies.
     */
    enum class LoadMoreType {
        NONE,
        PROGRESS,
        ERROR
    }

    /**
     * isRead is the only mutable field. A data class includes it in equals and hashCode, so
     * flipping it changes the item's equality, and an item already stored in a hash-based
     * collection can no longer be found there.
     */
    data class MessageItem(
        val id: String,
        val messageText: String,
        val isMyMessage: Boolean,
        val time: String,
        val state: MessageState,
        var isRead: Boolean,
        val imageInfo: ImageInfo?,
        val videoInfo: VideoInfo?,
        val imageUploadInfo: ImageUploadInfo?,
        val informationMessage: InformationMessage?,
        val isNewMessagesLabel: Boolean,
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
        data class VideoSize(val height: Int, val width: Int)
    }

    data class ImageUploadInfo(
        val uri: String,
        val imageHeight: Int,
        val imageWidth: Int,
        val hasError: Boolean,
        val errorText: String?,
    )

    /**
     * buttons may be null while entities is always a list. Under data class equality a null
     * buttons differs from an empty list, so the two must be chosen consistently.
     */
    data class InformationMessage(
        val type: InformationMessageType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?,
        val entities: List<Entity>
    )

    /**
     * offset and length are plain Ints, and nothing here checks that they are non-negative or that
     * offset plus length stays in bounds.
     */
    data class Entity(
        val type: InformationMessageEntityType,
        val offset: Int,
        val length: Int,
        val url: String?
    )

    data class TaskInfo(
        val taskId: Int,
        val executorInfo: ExecutorInfo,
        val offerInfo: OfferInfo?,
        val taskName: String,
        val isB2B: Boolean,
        val isSbr: Boolean
    )

    data class ExecutorInfo(val executorFirstName: String, val executorLastName: String)

    data class OfferInfo(val offerId: Int, val statusCode: Int)

    data class Button(
        val text: String,
        val action: ButtonAction,
        val isEnabled: Boolean,
        val isVisible: Boolean,
        val version: Int
    )
}
