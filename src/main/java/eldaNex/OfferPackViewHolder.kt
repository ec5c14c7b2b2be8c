/*
 * Row holder for one DiscountVariant: bind fills duration, discounted price, crossed-out original
 * price, per-day price and selection state, and a tap on the row sends the bound item's tempId.
 */
package eldaNex

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.ViewGroup
import app.binding4.RadioRowBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.DiscountVariant

internal class OfferPackViewHolder(
    parent: ViewGroup,
    private val callback: OfferPackClickListener,
) : BaseViewHolder(parent, LayoutIds.OFFER_PACK_DISCOUNT) {

    interface OfferPackClickListener {
        fun onClick(tempId: String)
    }

    private val binding: RadioRowBinding = RadioRowBinding.bind(itemView)

    private var currentItem: DiscountVariant? = null

    init {
        // Needs a prior bind, since currentItem is null until then and read with !!.
        itemView.setOnClickListener { this.callback.onClick(this.currentItem!!.tempId) }

        // Set once here, not in bind, because the strike-through on the original price is the same
        // for every item.
        this.binding.valueText.paintFlags = this.binding.titleText.paintFlags or STRIKE_THRU_TEXT_FLAG
    }

    fun bind(item: DiscountVariant) {
        this.currentItem = item
        binding.subtitleText.text = item.durationText
        binding.titleText.text = item.discountPrice
        binding.valueText.text = item.originPrice
        binding.hintText.text = item.priceByDay
        binding.radioButton.isChecked = item.isSelected
    }

}
