/*
 * Inflates the new-messages label layout for the adapter's label row; it has no bind method, so
 * the view shows as inflated.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.ViewGroup
import app.ui.binding.EmptyFrameBinding
import resourceids.ConversationLayouts
import common.viewholder.BaseViewHolder

internal class NewMessagesLabelViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ConversationLayouts.NEW_MESSAGES_LABEL) {
    private val binding = EmptyFrameBinding.bind(itemView)
}
