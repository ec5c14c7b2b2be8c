/*
 * Turns a conversation's message list into RecyclerView rows. updateMessages stores the messages
 * and the load-more state, rebuildItems wraps each message in a MessageItem row by what it carries
 * and may append a Progress row, and submitList diffs that list against the shown one with
 * MessageDiffCallback. getItemViewType maps each row to an integer, onCreateViewHolder maps that
 * integer to a holder class, and onBindViewHolder checks row kind and holder class together, so
 * these three tables must be changed in step. Holder clicks come back through private helpers and
 * go to MessageActionListener.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.LoadMoreType
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem as MessageItem2
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.TaskInfo
import com.zalmefen.messagingImpl.conversation.presentation.hasDetails
import com.zalmefen.messagingImpl.types.InformationMessageType
import com.zalmefen.utils.getOrNull
import com.zalmefen.utils.identity
import resourceids.mixed.ConversationTagKeys

/**
 * Builds its row list in `items` and hands it to submitList; getItemCount, getItemViewType and
 * onBindViewHolder read the list the differ has dispatched (currentList), as the RecyclerView knows it.
 */
internal class MessagesAdapter(
    private val callback: MessageActionListener,
    private val context: Context,
    private val whereOpenUrl: (url: String) -> Unit,
    private val openInfoMessage: (task: ConversationView.TaskInfo?, button: ConversationView.Button?) -> Unit
) : ListAdapter<MessagesAdapter.MessageItem, RecyclerView.ViewHolder>(
    MessageDiffCallback()
) {
    /**
     * Last list built by rebuildItems; it stays null until an updateMessages call differs from the
     * stored state.
     */
    private var items: List<MessageItem>? = null
    /**
     * Inputs of the last accepted updateMessages call, compared by equality to skip repeated
     * updates.
     */
    private var messages: List<MessageItem2> = emptyList()
    private var loadMoreType: LoadMoreType = LoadMoreType.PROGRESS

    /**
     * Own image messages rejected by the moderator get 7 (ImageViewHolder2), other own images 2
     * (ImageStatusViewHolder), and images from others 4 (ImageViewHolder).
     */
    private fun getImageViewType(keeper: MessageItem.Image): Int {
        return if (keeper.messageItem.isMyMessage) {
            if (keeper.messageItem.state == MessageState.REJECTED_BY_MODERATOR) {
                7
            } else {
                2
            }
        } else {
            4
        }
    }

    /**
     * Messages with details are split by information type: INFO or WARNING with no buttons or only
     * enabled ones give 9 (InformationMessageViewHolder), with any disabled button 12
     * (SystemMessageViewHolder), and ERROR gives 10 (TextMessageViewHolder2). Without details, own
     * rejected messages give 8 (LinkMessageViewHolder), other own messages 1
     * (StatusMessageViewHolder), and messages from others 3 (TextMessageViewHolder). Example: a
     * WARNING with buttons [enabled, disabled] gives 12.
     */
    private fun getMessageViewType(keeper: MessageItem.Message): Int {
        val message = keeper.messageItem
        return if (message.hasDetails()) {
            when (message.informationMessage!!.type) {
                InformationMessageType.INFO, InformationMessageType.WARNING -> {
                    val buttons = message.informationMessage!!.buttons
                    when {
                        buttons.isNullOrEmpty() -> {
                            9
                        }

                        // a button that is not enabled turns the message into a system message
                        buttons.any { !it.isEnabled } -> {
                            12
                        }

                        else -> {
                            9
                        }
                    }
                }

                InformationMessageType.ERROR -> {
                    10
                }
            }
        } else {
            if (message.isMyMessage) {
                if (message.state == MessageState.REJECTED_BY_MODERATOR) {
                    8
                } else {
                    1
                }
            } else {
                3
            }
        }
    }

    /**
     * Every video row has view type 13, created as VideoMessageViewHolder.
     */
    private fun getVideoViewType(keeper: MessageItem.Video): Int {
        return 13
    }

    /**
     * This helper and the ones below are handed to holders as function references in
     * onCreateViewHolder; each passes the click on to callback.
     */
    private fun openUrlFromImage(url: String) {
        callback.onUrlClicked(url)
    }

    private fun openUrlFromVideo(url: String) {
        callback.onUrlClicked(url)
    }

    private fun openUrlFromImageUpload(url: String) {
        callback.onUrlClicked(url)
    }

    private fun retryLoadMore() {
        callback.onRetryClicked()
    }

    /**
     * Wired to ImageUploadRetryViewHolder, which passes a string that goes on to onMessageClicked.
     */
    private fun openMessageFromVideo(s: String) {
        callback.onMessageClicked(s)
    }

    private fun openVideoFromNewMessages(url: String) {
        callback.onVideoClicked(url)
    }

    /**
     * Counts currentList: the rows of a later submitList count only once its diff is dispatched.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The when has no else branch, so a new MessageItem subtype is a compile error here until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is MessageItem.Message -> {
                getMessageViewType(item)
            }

            is MessageItem.Image -> {
                getImageViewType(item)
            }

            is MessageItem.Video -> {
                getVideoViewType(item)
            }

            is MessageItem.ImageUpload -> {
                // Upload rows 6, Progress rows 5 and the label row 11 each have one fixed type,
                // whatever their contents.
                6
            }

            is MessageItem.Progress -> {
                5
            }

            is MessageItem.NewMessagesLabel -> {
                11
            }
        }
    }


    /**
     * Returns the wrapped message only for Message and Image rows; Video, ImageUpload, Progress
     * and label rows give null.
     */
    fun getMessageItem(index: Int): MessageItem2? {
        return when (val item = currentList.getOrNull(index)) {
            is MessageItem.Message -> {
                item.messageItem
            }

            is MessageItem.Image -> {
                item.messageItem
            }

            else -> {
                null
            }
        }
    }

    /**
     * NewMessagesLabel is a data object, so indexOf finds the single label row by equality; it
     * gives -1 when no label row is in currentList.
     */
    fun indexOfNewMessagesLabel(): Int {
        return currentList.indexOf(MessageItem.NewMessagesLabel)
    }

    /**
     * The row kind comes from getItem, then the holder class is checked. The holder must be the
     * class that onCreateViewHolder made for this row's view type, or the bind throws
     * IllegalStateException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is MessageItem.Message -> {
                if (holder is SystemMessageViewHolder) {
                    holder.bindMessage(item.messageItem, openInfoMessage, whereOpenUrl)
                } else if (holder is InformationMessageViewHolder) {
                    holder.bindMessage(item.messageItem, openInfoMessage, whereOpenUrl)
                } else if (holder is TextMessageViewHolder2) {
                    holder.bind(item.messageItem)
                } else if (holder is TextMessageViewHolder) {
                    holder.bind(context, item.messageItem, whereOpenUrl)
                } else if (holder is StatusMessageViewHolder) {
                    holder.bind(context, item.messageItem, whereOpenUrl)
                } else if (holder is LinkMessageViewHolder) {
                    holder.bind(context, item.messageItem, whereOpenUrl)
                } else {
                    throw IllegalStateException()
                }
            }

            is MessageItem.Image -> {
                if (holder is ImageViewHolder) {
                    holder.bind(item.messageItem)
                } else if (holder is ImageStatusViewHolder) {
                    holder.bind(item.messageItem)
                } else if (holder is ImageViewHolder2) {
                    holder.bind(item.messageItem)
                } else {
                    throw IllegalStateException()
                }
            }

            is MessageItem.ImageUpload -> {
                if (holder is ImageUploadRetryViewHolder) {
                    holder.bind(item.messageItem)
                } else {
                    throw IllegalStateException()
                }
            }

            is MessageItem.Video -> {
                if (holder is VideoMessageViewHolder) {
                    holder.bind(item.messageItem)
                } else {
                    throw IllegalStateException()
                }
            }

            is MessageItem.Progress -> {
                // This cast throws ClassCastException if a Progress row ever gets a holder of
                // another class.
                holder as LoadMoreViewHolder
                holder.bindLoadMoreState(item.type)
                // The tag is true only while type is PROGRESS and is set to null for ERROR, which
                // also clears a value left from an earlier bind of the same view.
                holder.itemView.setTag(
                    ConversationTagKeys.LOAD_MORE,
                    if (item.type == LoadMoreType.PROGRESS) true else null
                )
            }

            MessageItem.NewMessagesLabel -> {
                // ничего не нужно обновлять тут
            }
        }.identity
    }

    /**
     * Maps the integers from getItemViewType to holders; for example 7 builds ImageViewHolder2 and
     * 12 builds SystemMessageViewHolder. Any number not listed throws UnknownViewTypeException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            StatusMessageViewHolder(parent)
        }

        3 -> {
            TextMessageViewHolder(parent)
        }

        2 -> {
            ImageStatusViewHolder(parent, this::openUrlFromImage)
        }

        4 -> {
            ImageViewHolder(parent, this::openUrlFromImageUpload)
        }

        6 -> {
            ImageUploadRetryViewHolder(parent, this::openMessageFromVideo)
        }

        13 -> {
            VideoMessageViewHolder(parent, this::openVideoFromNewMessages)
        }

        5 -> {
            LoadMoreViewHolder(parent) {
                retryLoadMore()
            }
        }

        7 -> {
            ImageViewHolder2(parent, this::openUrlFromVideo)
        }

        8 -> {
            LinkMessageViewHolder(parent)
        }

        10 -> {
            TextMessageViewHolder2(parent)
        }

        9 -> {
            InformationMessageViewHolder(parent)
        }

        12 -> {
            SystemMessageViewHolder(parent)
        }

        11 -> {
            NewMessagesLabelViewHolder(parent)
        }

        else -> {
            throw UnknownViewTypeException(viewType)
        }
    }

    /**
     * Two calls with an equal list and type submit only once. The starting state is an empty list
     * with PROGRESS, so a first call with exactly those values is skipped and no Progress row
     * appears.
     */
    fun updateMessages(newMessages: List<MessageItem2>, type: LoadMoreType) {
        if (messages != newMessages || loadMoreType != type) {
            loadMoreType = type
            messages = newMessages
            rebuildItems()
            submitList(items)
        }
    }

    /**
     * Checks run in order: the label flag, then imageUploadInfo, imageInfo and videoInfo, with
     * Message as the default. A message that has both imageUploadInfo and imageInfo therefore
     * becomes an ImageUpload row. PROGRESS and ERROR append one Progress row after the messages;
     * for example three messages with ERROR give four rows, the last being Progress(ERROR), while
     * NONE adds nothing.
     */
    private fun rebuildItems() {
        items = messages.map {
            when {
                it.isNewMessagesLabel -> {
                    MessageItem.NewMessagesLabel
                }

                it.imageUploadInfo != null -> {
                    MessageItem.ImageUpload(it)
                }

                it.imageInfo != null -> {
                    MessageItem.Image(it)
                }

                it.videoInfo != null -> {
                    MessageItem.Video(it)
                }

                else -> {
                    MessageItem.Message(it)
                }
            }
        }.let {
            when (loadMoreType) {
                LoadMoreType.NONE -> it
                LoadMoreType.PROGRESS, LoadMoreType.ERROR -> {
                    it + listOf(MessageItem.Progress(loadMoreType))
                }
            }
        }
    }


    /**
     * Progress and the label are treated as single rows that match any earlier row of their kind;
     * Message, Image and ImageUpload rows match by message id within the same kind; rows of
     * different kinds never match. Video rows are not listed, so two Video rows never match and a
     * changed video is removed and added again instead of rebound.
     */
    private class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = when {
            oldItem is MessageItem.Progress && newItem is MessageItem.Progress -> {
                true
            }

            oldItem is MessageItem.Message && newItem is MessageItem.Message -> {
                oldItem.messageItem.id == newItem.messageItem.id
            }

            oldItem is MessageItem.Image && newItem is MessageItem.Image -> {
                oldItem.messageItem.id == newItem.messageItem.id
            }

            oldItem is MessageItem.ImageUpload && newItem is MessageItem.ImageUpload -> {
                oldItem.messageItem.id == newItem.messageItem.id
            }

            oldItem is MessageItem.NewMessagesLabel && newItem is MessageItem.NewMessagesLabel -> {
                true
            }

            else -> {
                false
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, which is why the
         * throwing else branch is not reached for the kinds listed there. Progress rows compare
         * their type, so a change from PROGRESS to ERROR rebinds the same row.
         */
        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return when {
                oldItem is MessageItem.Progress && newItem is MessageItem.Progress -> {
                    oldItem.type == newItem.type
                }

                oldItem is MessageItem.Message && newItem is MessageItem.Message -> {
                    oldItem.messageItem == newItem.messageItem
                }

                oldItem is MessageItem.Image && newItem is MessageItem.Image -> {
                    oldItem.messageItem == newItem.messageItem
                }

                oldItem is MessageItem.ImageUpload && newItem is MessageItem.ImageUpload -> {
                    oldItem.messageItem == newItem.messageItem
                }

                oldItem is MessageItem.NewMessagesLabel && newItem is MessageItem.NewMessagesLabel -> {
                    true
                }

                else -> {
                    throw IllegalStateException()
                }
            }
        }
    }

    /**
     * Receives the clicks that the private helpers pass on from the view holders.
     */
    interface MessageActionListener {
        fun onUrlClicked(url: String)
        fun onRetryClicked()
        fun onMessageClicked(messageId: String)
        fun onVideoClicked(url: String)
    }

    /**
     * Row kinds of the adapter; the data classes compare the wrapped message by equality, which
     * areContentsTheSame relies on, and NewMessagesLabel is one shared instance.
     */
    sealed class MessageItem {
        data class Message(val messageItem: MessageItem2) : MessageItem()
        data class Image(val messageItem: MessageItem2) : MessageItem()
        data class Video(val messageItem: MessageItem2) : MessageItem()
        data class ImageUpload(val messageItem: MessageItem2) : MessageItem()
        data class Progress(val type: LoadMoreType) : MessageItem()
        data object NewMessagesLabel : MessageItem()
    }
}
