package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.GuidedTextBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import com.zalmefen.utils.linkifyText
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes

/**
 * Plain text row with time and no read badge.
 */
internal class TextMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.item_message) {
    private val binding = GuidedTextBinding.bind(itemView)

    fun bind(
        context: Context,
        message: MessageItem,
        whereOpenUrl: (url: String) -> Unit
    ) {
        // Links are underlined and open through whereOpenUrl on click and on long click.
        linkifyText(
            textView = binding.primaryText,
            context = context,
            originalText = message.messageText,
            underline = true,
            enableClickAsLink = true,
            enableLongClickAsLink = true,
            whereOpenUrl = whereOpenUrl
        )
        binding.secondaryText.text = message.time
    }
}
