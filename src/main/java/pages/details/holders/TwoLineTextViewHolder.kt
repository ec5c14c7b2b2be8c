/*
 * Shows a DateRangeItem on the description layout: the date fills the secondary text and the title
 * fills the primary text. No item is kept and no clicks are handled.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.TwoTextRowBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class TwoLineTextViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_description) {

    private val binding = TwoTextRowBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.DateRangeItem) {
        binding.secondaryText.text = item.date
        binding.primaryText.text = item.title
    }

}
