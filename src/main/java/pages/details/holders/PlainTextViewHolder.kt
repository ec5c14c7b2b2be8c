/*
 * Shows a TextItem's text in a single text view for plain text rows. The holder stores no item and
 * handles no clicks.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.SimpleTextBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class PlainTextViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_plain_text) {

    private val binding = SimpleTextBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.TextItem) {
        binding.text.text = item.text
    }

}
