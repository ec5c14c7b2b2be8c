/*
 * Binds a header row whose title is the full action text, with the sub text colored in the accent
 * color by applyColorSpan. Taps on the title and on the second image go to the two
 * SecondaryActionListener methods.
 */
package app.offercard

import android.view.ViewGroup
import app.binding4.TwoImageHeaderBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import app.features2.StringResources
import com.zalmefen.utils.applyColorSpan
import common.viewholder.BaseViewHolder

class SecondaryActionHolder(
    parent: ViewGroup,
    private val listener: SecondaryActionListener
) : BaseViewHolder(parent, LayoutIds.item_offers_secondary_action) {

    private val binding = TwoImageHeaderBinding.bind(itemView)

    fun bind() {
        binding.title.text = buildActionText()
        // Both listeners are replaced on every bind and read no item data, so rebinding leaves
        // their behavior unchanged.
        binding.title.setOnClickListener {
            listener.onFirstActionClick()
        }
        binding.secondImage.setOnClickListener {
            listener.onSecondActionClick()
        }
    }

    private fun buildActionText(): CharSequence =
        with(binding) {
            title.context.getString(StringResources.offers_action_full_text).applyColorSpan(
                coloredText = title.context.getString(StringResources.offers_action_sub_text),
                color = title.resources.getColor(ColorRes.accent_text)
            )
        }

    interface SecondaryActionListener {
        fun onFirstActionClick()
        fun onSecondActionClick()
    }
}
