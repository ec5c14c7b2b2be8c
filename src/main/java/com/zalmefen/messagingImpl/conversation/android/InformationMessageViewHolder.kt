/*
 * Renders an information message row. The message text goes into the right text view, with bold
 * and link spans laid over the ranges its entities give. The message's first button, if any, sets
 * the left text view's visibility, enabled state, tint, label and click. A tapped link goes to
 * whereOpenUrl instead of URLSpan's default handling, and a tapped button passes the message's
 * task info and that button to the action callback.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TextPairRowBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.mixed.ConversationColors
import resourceids.mixed.ItemViewTypes

class InformationMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.informationMessage) {

    private val binding: TextPairRowBinding = TextPairRowBinding.bind(itemView)

    /**
     * Keeps the URL text of a URLSpan but sends clicks to the supplied callback.
     */
    class InformationLinkSpan(
        private val link: String,
        private val whereOpenUrl: (String) -> Unit,
    ) : URLSpan(link) {
        override fun onClick(widget: View) {
            whereOpenUrl.invoke(link)
        }
    }

    private fun onActionClick(
        action: (ConversationView.TaskInfo?, ConversationView.Button?) -> Unit,
        message: ConversationView.MessageItem,
        button: ConversationView.Button?,
        view: View,
    ) {
        action.invoke(message.informationMessage?.taskInfo, button)
    }

    fun bindMessage(
        message: ConversationView.MessageItem,
        action: (ConversationView.TaskInfo?, ConversationView.Button?) -> Unit,
        whereOpenUrl: (String) -> Unit,
    ) {
        val str = message.messageText
        val spannable = SpannableStringBuilder(str)
        message.informationMessage?.entities?.forEach {
            // A URL entity without a url produces no span and is skipped.
            val span: CharacterStyle? = when (it.type) {
                InformationMessageEntityType.URL -> it.url?.let { url ->
                    InformationLinkSpan(url, whereOpenUrl)
                }
                InformationMessageEntityType.BOLD -> StyleSpan(Typeface.BOLD)
            }
            // The entity's offset and length pick the range: offset 4 with length 5 styles
            // characters 4 through 8.
            span?.let { span -> spannable.setSpan(span, it.offset, it.offset + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
        val button = message.informationMessage?.buttons?.firstOrNull()
        with(binding) {
            rightText.text = spannable
            // Without this movement method the URL spans would not receive taps.
            rightText.movementMethod = LinkMovementMethod.getInstance()
            val visible = button?.isVisible ?: false
            leftText.setVisible(visible)
            // The elvis binds tighter than &&, so this is visible && (isEnabled ?: false); a
            // hidden button is never enabled.
            val enabled = visible && button?.isEnabled ?: false
            leftText.isEnabled = enabled
            if (!enabled) {
                // Both branches set the tint on each bind, so a reused holder never keeps the
                // previous message's colour.
                leftText.background.setTint(root.context.getColor(ConversationColors.actionButtonDisabled))
            } else {
                leftText.background.setTint(root.context.getColor(ConversationColors.actionButtonEnabled))
            }
            leftText.text = button?.text
            // The listener captures this bind's message and button, replacing any earlier listener
            // on a reused holder.
            leftText.setOnClickListener { view -> onActionClick(action, message, button, view) }
        }
    }
}
