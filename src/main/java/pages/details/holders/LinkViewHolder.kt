/*
 * Shows a description block. The secondary text gets a fixed title string, and the primary text
 * gets the description through linkifyText, which also receives the whereOpenUrl callback given at
 * construction.
 */
package pages.details.holders

import android.content.Context
import android.view.ViewGroup
import app.binding4.TwoTextRowBinding
import app.features2.LayoutIds
import app.features2.StringResources
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.linkifyText

class LinkViewHolder(
    private val context: Context,
    parent: ViewGroup,
    private val whereOpenUrl: (url: String) -> Unit
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_description) {

    private val binding = TwoTextRowBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.DescriptionItem) {
        binding.secondaryText.text = itemView.context.getString(StringResources.detailsDescriptionTitle)

        // This call uses the context passed to the constructor, while the title line above reads
        // itemView.context.
        binding.primaryText.linkifyText(context, item.description, true, true, true, whereOpenUrl)
    }

}
