/*
 * Shows a message row whose text turns web URLs, phone numbers and email addresses into links,
 * with each clicked link passed to the caller's whereOpenUrl callback, plus the message time in
 * the message time color.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.GuidedCardBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import com.zalmefen.utils.linkifyText
import common.viewholder.BaseViewHolder
import resourceids.mixed.ConversationColors
import resourceids.mixed.ItemViewTypes

class LinkMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.item_message_with_status) {
    private val binding = GuidedCardBinding.bind(itemView)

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
        // Sets the time color on every bind, while the status row, which uses the same layout,
        // leaves it unchanged.
        binding.secondaryText.setTextColor(context.getColor(ConversationColors.message_time_text))
        binding.secondaryText.text = message.time
    }
}
