/*
 * Shows the private-info text of a row by linkifying it, handing the adapter's whereOpenUrl
 * callback to linkifyText for the links it creates.
 */
package pages.details.holders

import android.content.Context
import android.view.ViewGroup
import app.binding4.SingleTextBinding2
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.linkifyText

class UrlViewHolder(
    private val context: Context,
    parent: ViewGroup,
    private val whereOpenUrl: (String) -> Unit
) : BaseViewHolder(parent, LayoutIds.item_details_private_info) {

    private val binding = SingleTextBinding2.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.PrivateInfoItem) {
        // The three boolean flags are the same for every row, so all private-info rows are
        // linkified alike.
        binding.text.linkifyText(
            context,
            item.info,
            true,
            false,
            true,
            whereOpenUrl
        )
    }
}
