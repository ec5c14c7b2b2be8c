/*
 * Displays one bound card and turns taps into card-id callbacks. bind stores the item and fills
 * the icon, mask text, title visibility and badge visibility. The click handlers registered in
 * init read that stored item's id. A tap on the badge image calls onFirstAction, and a tap on the
 * root calls onSecondAction.
 */
package app.addoffer.executorcards

import android.view.View
import android.view.ViewGroup
import app.modules.Layouts
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsView.CardItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import ui.binding3.ImageTextBinding

class ExecutorOfferViewHolder(
    parent: ViewGroup,
    private val onClickListeners: ExecutorOfferListener
) : BaseViewHolder(parent, Layouts.boundCardItem) {

    /**
     * Null until the first bind; both click handlers dereference it with !!, so bind must run
     * before any click arrives.
     */
    private var item: CardItem.BoundCard? = null

    private val binding: ImageTextBinding = ImageTextBinding.bind(itemView)

    interface ExecutorOfferListener {
        fun onFirstAction(cardId: Long)

        fun onSecondAction(cardId: Long)
    }

    init {
        binding.root.setOnClickListener { handleSecondAction(it) }
        binding.badgeImage.setOnClickListener { handleFirstAction(it) }
    }

    private fun handleSecondAction(view: View?) {
        onClickListeners.onSecondAction(item!!.id)
    }

    private fun handleFirstAction(view: View?) {
        onClickListeners.onFirstAction(item!!.id)
    }

    fun bind(item: CardItem.BoundCard) {
        this.item = item
        binding.iconImage.setImageResource(item.cardSystem.iconId)
        binding.subtitleText.text = item.mask
        // Title visibility follows isSelected and badge visibility follows canDelete, so the
        // delete action is reachable only on deletable cards.
        binding.titleText.setVisible(item.isSelected)
        binding.badgeImage.setVisible(item.canDelete)
    }
}
