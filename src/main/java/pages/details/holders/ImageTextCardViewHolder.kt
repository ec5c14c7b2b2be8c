/*
 * Shows a payment type row with an icon and method text. It uses the same icon-and-text layout and
 * IconBadgeBinding as the other icon-text holders, which differ only in item type.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.IconBadgeBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class ImageTextCardViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_icon_text) {

    private val binding = IconBadgeBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.PaymentTypeItem) {
        binding.iconImage.setImageResource(item.icon)
        binding.labelText.text = item.methodText
    }

}
