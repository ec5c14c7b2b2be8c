/*
 * Shows a CreatorPhoneItem's phone string in a single message text view. The holder has no click
 * handling and keeps no reference to the item.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.LinearTextBinding2
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class SingleTextViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_single_text) {

    private val binding = LinearTextBinding2.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.CreatorPhoneItem) {
        binding.messageText.text = item.phone
    }

}
