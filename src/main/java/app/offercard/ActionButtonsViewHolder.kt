/*
 * Binds an UnselectedOffersHeader into a two-text row and forwards taps on its two texts to an
 * ActionButtonsListener.
 */
package app.offercard

import android.view.ViewGroup
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import com.zalmefen.utils.setVisible
import app.binding4.TwoTextBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class ActionButtonsViewHolder(
    parent: ViewGroup,
    private val clickListener: ActionButtonsListener
) : BaseViewHolder(parent, LayoutIds.actionButtons) {

    private val binding = TwoTextBinding.bind(itemView)

    /**
     * Click listeners are attached once per holder rather than per bind, so they keep firing the
     * same two callbacks while the holder is recycled across items.
     */
    init {
        with(binding) {
            // The subtitle, which shows switchGroupText, triggers onFirstAction; the title, which
            // shows sortingOrderText, triggers onSecondAction.
            subtitleText.setOnClickListener { clickListener.onFirstAction() }
            titleText.setOnClickListener { clickListener.onSecondAction() }
        }
    }

    interface ActionButtonsListener {
        fun onFirstAction()
        fun onSecondAction()
    }

    fun bind(item: OffersItem.UnselectedOffersHeader) {
        with(binding) {
            titleText.text = item.sortingOrderText
            subtitleText.text = item.switchGroupText
            // Each text and the info row has its own visibility flag, so a text is assigned even
            // when its flag hides it.
            subtitleText.setVisible(item.showHideSwitcherVisible)
            infoRow.setVisible(item.switchGroupVisible)
            titleText.setVisible(item.sortOrderAsTextVisible)
        }
    }
}
