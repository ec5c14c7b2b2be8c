/*
 * Declares the contract that a conversation screen implements: a message list with a footer for
 * loading more, plus title, avatar, contact status, input, panels, progress, empty state and
 * dialogs. The nested data classes form the model passed to showMessages. A MessageItem may carry
 * an image, a video, a pending upload or an information message, which can add task details,
 * buttons and formatted text spans.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import app.messaging.action.NavigationAction2
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.messagingImpl.types.InformationMessageType

interface ConversationView {
    fun showMessages(messages: List<MessageItem>, loadMoreType: LoadMoreType)
    fun setTitle(title: String)
    fun setInputText(messageText: String)
    fun showMessagesState()
    fun hideKeyboard()
    fun scrollToBottom()
    fun scrollToLastMessage()
    fun clearInput()
    fun setTitleVisible(isVisible: Boolean)
    fun showContactStatus(contactStatusDescription: String)
    fun setUserName(userName: String)
    fun showAvatar(url: String?)
    fun setToolbarVisible(isVisible: Boolean)
    fun showCaption(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setBottomPanelVisible(isVisible: Boolean, animate: Boolean)
    fun setLoadMoreVisible(isVisible: Boolean)
    fun setInfoMenuVisible(isVisible: Boolean)
    fun showLoading()
    fun showRetryButton()
    fun showMessage(message: String)
    fun showEmptyState()
    fun hideEmptyState()
    fun clearMessages()
    fun setHeader(header: String)
    fun setCheckedState(isChecked: Boolean)
    fun dismissDialog()

    /**
     * Selects the footer that showMessages draws under the list: nothing, a progress indicator or
     * an error.
     */
    enum class LoadMoreType {
        NONE,
        PROGRESS,
        ERROR
    }

    /**
     * isRead is the only var here, so it can change after construction. Because data-class equals
     * and hashCode include it, a read change makes the item compare unequal to its earlier copy.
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

    /**
     * Describes an image still being sent, addressed by a local uri rather than a server url.
     * errorText is nullable even when hasError is true.
     */
    data class ImageUploadInfo(
        val uri: String,
        val imageHeight: Int,
        val imageWidth: Int,
        val hasError: Boolean,
        val errorText: String?,
    )

    data class InformationMessage(
        val type: InformationMessageType,
        val taskInfo: TaskInfo?,
        val buttons: List<Button>?,
        val entities: List<Entity>
    )

    /**
     * Marks a span of the information message text that starts at offset and runs for length
     * characters; url may be absent.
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

    /**
     * isEnabled and isVisible are separate flags, so a button can be shown but disabled.
     */
    data class Button(
        val text: String,
        val action: NavigationAction2,
        val isEnabled: Boolean,
        val isVisible: Boolean,
        val version: Int
    )
}
