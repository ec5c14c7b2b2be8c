/*
 * Shows a ControlTextAndParameterItem as a title and subtitle pair: the parameter fills the title
 * and the text fills the subtitle. No item is stored and no taps are handled.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.TitleSubtitleBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class TitleValueViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_title_value) {

    private val binding = TitleSubtitleBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.ControlTextAndParameterItem) {
        binding.subtitleText.text = item.text
        binding.titleText.text = item.parameter
    }

}
