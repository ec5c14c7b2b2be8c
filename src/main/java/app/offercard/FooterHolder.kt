/*
 * Binds the footer row of the offers list: a tap on the title goes to FooterListener, and bind
 * only toggles the separator from the item's showDivider flag.
 */
package app.offercard

import android.view.ViewGroup
import app.binding4.SeparatorItemBinding
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.NoRelevantOffersButton
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class FooterHolder(
    parent: ViewGroup,
    private val listener: FooterListener
) : BaseViewHolder(parent, LayoutIds.item_offers_footer) {

    private val binding = SeparatorItemBinding.bind(itemView)

    /**
     * The click listener is set once here because it needs no item data, so it stays valid across
     * rebinding.
     */
    init {
        binding.titleText.setOnClickListener {
            listener.onFooterClick()
        }
    }

    fun bind(item: NoRelevantOffersButton) {
        binding.separatorView.setVisible(item.showDivider)
    }

    interface FooterListener {
        fun onFooterClick()
    }
}
