/*
 * Shows the sorting-order caption for an UnselectedRecommendedOffersHeader and reports taps on it
 * through SingleButtonListener.onAction.
 */
package app.offercard

import android.view.ViewGroup
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import com.zalmefen.utils.setVisible
import app.binding4.CaptionBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class SingleButtonViewHolder(parent: ViewGroup, private val clickListener: SingleButtonListener) :
    BaseViewHolder(parent, LayoutIds.singleButton) {

    private val binding = CaptionBinding.bind(itemView)

    init {
        with(binding) {
            // Set once at creation, and the callback carries no item data.
            caption.setOnClickListener { clickListener.onAction() }
        }
    }

    interface SingleButtonListener {
        fun onAction()
    }

    fun bind(item: OffersItem.UnselectedRecommendedOffersHeader) {
        with(binding) {
            caption.text = item.sortingOrderText
            // The caption text is assigned regardless of the visibility flag.
            caption.setVisible(item.sortOrderAsTextVisible)
        }
    }
}
