/*
 * Shows a message row with linkified text, the message time, and an icon that tells whether the
 * message has been read. Web URLs, phone numbers and email addresses become links, and each
 * clicked one goes to the caller's whereOpenUrl callback.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.GuidedCardBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.MessageItem
import com.zalmefen.utils.linkifyText
import common.viewholder.BaseViewHolder
import resourceids.mixed.DrawableIds
import resourceids.mixed.ItemViewTypes

internal class StatusMessageViewHolder(parent: ViewGroup) :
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
        binding.secondaryText.text = message.time
        // Chooses the icon from isRead on every bind, so a recycled row never keeps the previous
        // message's state.
        val drawableId = if (message.isRead) DrawableIds.ic_message_read else DrawableIds.ic_message_unread
        binding.iconImage.setBackgroundResource(drawableId)
    }
}
