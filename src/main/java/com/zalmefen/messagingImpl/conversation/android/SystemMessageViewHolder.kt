/*
 * Renders a system message row with the same span handling as the information message row. Bold
 * and link spans come from the message's entities, and links go to whereOpenUrl. The left text
 * view shows the first button's label only as a disabled, grey-tinted label. It appears only when
 * the button is visible and has non-blank text.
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
import app.ui.binding.TextPairRowAltBinding
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.mixed.ConversationColors
import resourceids.mixed.ItemViewTypes

class SystemMessageViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, ItemViewTypes.systemMessage) {

    private val binding: TextPairRowAltBinding = TextPairRowAltBinding.bind(itemView)

    /**
     * Keeps the URL text of a URLSpan but sends clicks to the supplied callback.
     */
    class SystemLinkSpan(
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
                    SystemLinkSpan(url, whereOpenUrl)
                }
                InformationMessageEntityType.BOLD -> StyleSpan(Typeface.BOLD)
            }
            // For example, offset 0 with length 3 styles the first three characters.
            span?.let { span -> spannable.setSpan(span, it.offset, it.offset + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
        val button = message.informationMessage?.buttons?.firstOrNull()
        with(binding) {
            rightText.text = spannable
            // Without this movement method the URL spans would not receive taps.
            rightText.movementMethod = LinkMovementMethod.getInstance()
            val visible = button?.isVisible ?: false
            // A visible button whose text is "  " or null is still hidden, because blank labels
            // are rejected here.
            val showIt = visible && !(button?.text.isNullOrBlank())
            leftText.setVisible(showIt)
            // The button is only displayed here, never enabled
            leftText.isEnabled = false
            // The disabled tint is applied on every bind, so a reused holder shows the same grey.
            leftText.background.setTint(root.context.getColor(ConversationColors.actionButtonDisabled))
            // Requests a redraw so the new background tint shows.
            leftText.invalidate()
            leftText.text = button?.text
            // Because leftText is disabled, touches do not fire this listener.
            leftText.setOnClickListener { view -> onActionClick(action, message, button, view) }
        }
    }
}
