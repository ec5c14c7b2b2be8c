/*
 * Renders an informational chat message: bold and link spans from the message's entities are laid
 * over its text, and the first button, if any, is shown, enabled and tinted according to its
 * flags. Link taps go to whereOpenUrl, and button taps pass the message's information action and
 * that first button to the action callback.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.utils.ViewUtils
import databinding.ItemInfoMessageBinding
import res.R

class InfoMessageViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent, R.layout.item_info_message) {
    private val binding = ItemInfoMessageBinding.bind(itemView)

    fun bind(
        message: ConversationView.Message,
        action: (ConversationView.InformationAction?, ConversationView.InformationButton?) -> Unit,
        whereOpenUrl: (String) -> Unit
    ) {
        val spanned = SpannableStringBuilder(message.text)

        message
            .information
            ?.entities
            ?.forEach { entity ->
                val span: CharacterStyle? = when (entity.type) {
                    InformationMessageEntityType.URL -> {
                        entity.url?.let { url ->
                            object : URLSpan(url) {
                                // Overriding onClick hands the url to whereOpenUrl instead of
                                // URLSpan's own opening.
                                override fun onClick(widget: View) {
                                    whereOpenUrl.invoke(url)
                                }
                            }
                        }
                    }

                    InformationMessageEntityType.BOLD -> {
                        StyleSpan(Typeface.BOLD)
                    }
                }
                span?.let {
                    // The range ends at start plus length, so start 4 and length 5 styles
                    // characters 4 to 8; offsets must lie inside message.text.
                    spanned.setSpan(
                        span,
                        entity.start,
                        entity.start + entity.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

        val button = message.information?.buttons?.firstOrNull()

        binding.messageText.text = spanned
        // Without this movement method the URL spans receive no clicks.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        val isButtonVisible = message.information?.buttons?.firstOrNull()?.isVisible ?: false
        // A button counts as enabled only if it is also visible, and a missing button is hidden
        // and disabled.
        val isButtonEnabled = isButtonVisible && button?.isEnabled == true

        ViewUtils.setVisible(binding.actionButton, isButtonVisible)
        binding.actionButton.isEnabled = isButtonEnabled
        // The tint follows the enabled state, so a visible but disabled button gets the disabled
        // colour.
        if (!isButtonEnabled)
            binding.actionButton.background.setTint(
                binding.root
                    .context.getColor(
                        R.color.info_button_disabled
                    )
            )
        else
            binding.actionButton.background.setTint(
                binding.root
                    .context.getColor(
                        R.color.info_button_enabled
                    )
            )
        binding.actionButton.text = message.information?.buttons?.firstOrNull()?.text
        // The listener is set on every bind, so a recycled holder reports the current message and
        // button.
        binding.actionButton.setOnClickListener { view ->
            invokeAction(action, message, button, view)
        }
    }

    private fun invokeAction(
        action: (ConversationView.InformationAction?, ConversationView.InformationButton?) -> Unit,
        message: ConversationView.Message,
        button: ConversationView.InformationButton?,
        view: View?
    ) {
        action.invoke(message.information?.action, button)
    }
}
