/*
 * Two view holders for chat rows. The first shows a message whose web URLs, phone numbers and
 * email addresses become links, each clicked one sent to the caller's whereOpenUrl callback, plus
 * the message time. The second shows only the plain message text, with no links or time.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.GuidedTextBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import com.zalmefen.utils.linkifyText
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes
import app.ui.binding.TextImageRowBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView

internal class TextMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.item_message) {
    private val binding = GuidedTextBinding.bind(itemView)

    fun bind(
        context: Context,
        message: MessageItem,
        whereOpenUrl: (url: String) -> Unit
    ) {
        binding.primaryText.linkifyText(
            context = context,
            fullText = message.messageText,
            isWebUrlSupport = true,
            isPhoneSupport = true,
            isEmailSupport = true,
            onLinkClickedListener = whereOpenUrl
        )
        // Only the text and time change here; this row has no read-state icon.
        binding.secondaryText.text = message.time
    }
}

/**
 * Error information message row: its text only.
 */
internal class TextMessageViewHolder2(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.textMessage) {

    private val binding: TextImageRowBinding = TextImageRowBinding.bind(itemView)

    /**
     * Sets the text as plain, with no link handling.
     */
    fun bind(message: ConversationView.MessageItem) = with(binding) {
        labelText.text = message.messageText
    }
}
