/*
 * Binds two action fields for a NoOffersNewDesignExperiment item. The first field is shown only
 * while push is off and calls onPrimaryAction. The second depends on hasRecommendedExecutors and
 * calls onSecondaryAction.
 */
package app.offercard

import android.view.ViewGroup
import app.binding4.FieldDisclosureBinding
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.NoOffersNewDesignExperiment
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class OfferActionsHolder(
    parent: ViewGroup,
    private val listener: OfferActionsListener,
) : BaseViewHolder(parent, LayoutIds.item_offer_actions) {

    private val binding = FieldDisclosureBinding.bind(itemView)

    fun bind(item: NoOffersNewDesignExperiment) {
        binding.firstField.setVisible(item.isPushEnabled.not())
        binding.secondField.setVisible(item.hasRecommendedExecutors)

        // Both listeners are reassigned on every bind, replacing the ones from the previous item;
        // they read no item data.
        binding.firstField.setOnClickListener {
            listener.onPrimaryAction()
        }

        binding.secondField.setOnClickListener {
            listener.onSecondaryAction()
        }
    }

    interface OfferActionsListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
