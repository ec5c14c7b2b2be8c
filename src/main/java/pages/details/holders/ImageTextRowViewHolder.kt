/*
 * Binds a SettingsItem's icon and text onto the icon-and-text layout that the payment and control
 * holders also use. It handles no clicks and stores no item.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.IconBadgeBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class ImageTextRowViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_icon_text) {

    private val binding = IconBadgeBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.SettingsItem) {
        binding.iconImage.setImageResource(item.icon)
        binding.labelText.text = item.text
    }

}
