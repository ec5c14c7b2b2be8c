/*
 * Shows a footer pair from a FooterItem: the task subcategory goes to the secondary text and the
 * creation date goes to the primary text. There are no clicks and no stored state.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.TextPairBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class KeyValueViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_key_value) {

    private val binding = TextPairBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.FooterItem) {
        binding.secondaryText.text = item.taskSubcategory
        binding.primaryText.text = item.taskCreationDate
    }

}
