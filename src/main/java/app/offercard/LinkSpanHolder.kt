/*
 * Binds the link row of the offers list from a NoOffersNewDesign item. With push enabled, it shows
 * a fixed text and no click action. Otherwise it builds a spannable text carrying the injected
 * ClickableSpan, and a tap anywhere on the text calls LinkSpanListener.onPrimaryAction.
 */
package app.offercard

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.ViewGroup
import app.binding4.LinearTextBinding3
import app.features2.LayoutIds
import app.features2.StringResources
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.NoOffersNewDesign
import common.viewholder.BaseViewHolder

class LinkSpanHolder(
    parent: ViewGroup,
    private val clickableSpan: ClickableSpan,
    private val listener: LinkSpanListener
) : BaseViewHolder(parent, LayoutIds.item_offers_link) {

    private val binding = LinearTextBinding3.bind(itemView)

    fun bind(item: NoOffersNewDesign) {
        if (item.isPushEnabled) {
            binding.text.text = itemView.context.getString(StringResources.offers_push_enabled_text)
            // Clears any listener left by an earlier bind of this recycled view, so the
            // push-enabled text does nothing when tapped.
            binding.text.setOnClickListener(null)
        } else {
            binding.text.text = buildLinkText()
            binding.text.setOnClickListener {
                listener.onPrimaryAction()
            }
        }
    }

    private fun buildLinkText(): SpannableStringBuilder {
        val linkText = itemView.context.getString(StringResources.offers_link_text)
        val agreementText = itemView.context.getString(StringResources.offers_link_full_text)

        // The clickable span covers the leading part of the full text, as long as the link text
        return SpannableStringBuilder(agreementText).apply {
            // For example, a link text of 12 characters gets a span over indices 0 to 11; setSpan
            // throws if the link text is longer than the full text.
            setSpan(clickableSpan, 0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    interface LinkSpanListener {
        fun onPrimaryAction()
    }
}
