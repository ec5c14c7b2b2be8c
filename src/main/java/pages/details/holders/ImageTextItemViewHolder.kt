/*
 * Binds a ControlIconAndTextItem's iconRes and text onto the shared icon-and-text layout. Like the
 * payment and settings variants, it keeps no state and handles no clicks.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.IconBadgeBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class ImageTextItemViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_icon_text) {

    private val binding = IconBadgeBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.ControlIconAndTextItem) {
        binding.iconImage.setImageResource(item.iconRes)
        binding.labelText.text = item.text
    }

}
