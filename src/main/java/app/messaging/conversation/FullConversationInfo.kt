/*
 * Holds the whole state of one conversation in a single immutable snapshot: the contact's name,
 * avatar, presence and phone, the task data, the loaded messages, the draft text, and the paging
 * and unread markers.
 */
package app.messaging.conversation

import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessagingType
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.TaskInfo
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState

/**
 * Because this is a data class, an updated state is made with copy(), and equality compares every
 * field.
 */
data class FullConversationInfo(
    val userName: String,
    val userAvatarUrl: String?,
    val sex: Sex?,
    val contactStatus: ContactStatus,
    val taskInfo: TaskInfo?,
    val messages: List<Message>,
    val messageText: String,
    val canLoadMore: Boolean,
    val messagingType: MessagingType,
    val phone: String?,
    val showPhone: Boolean,
    val contactsRequested: Boolean,
    val taskState: TaskState?,
    val firstUnreadMessageId: Long?,
)
