/*
 * Shows a group header by putting a GroupHeaderItem's title into a single text view. It has no
 * click handling and stores no item.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.SingleTextBinding2
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class HeaderTextViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_group_header) {

    private val binding = SingleTextBinding2.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.GroupHeaderItem) {
        binding.text.text = item.title
    }

}
