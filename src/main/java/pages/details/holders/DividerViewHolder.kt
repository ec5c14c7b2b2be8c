/*
 * Draws a blank spacer row whose color and height come from a SpaceItem.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.RootViewBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class DividerViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_space) {

    private val binding = RootViewBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.SpaceItem) {
        binding.contentView.setBackgroundColor(item.color)

        // The height is taken as pixels. Changing the params object in place does not lay the view
        // out again, so requestLayout must follow.
        binding.contentView.layoutParams.height = item.height
        binding.contentView.requestLayout()
    }

}
