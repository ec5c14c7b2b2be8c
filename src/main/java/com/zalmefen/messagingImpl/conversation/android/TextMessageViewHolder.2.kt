package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import app.ui.binding.TextImageRowBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import common.viewholder.BaseViewHolder
import resourceids.mixed.ItemViewTypes

class TextMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.textMessage) {

    private val binding: TextImageRowBinding = TextImageRowBinding.bind(itemView)

    /**
     * Only the label text is set; anything else in the row keeps what the layout or a previous
     * bind left there.
     */
    fun bind(message: ConversationView.MessageItem) = with(binding) {
        labelText.text = message.messageText
    }
}
