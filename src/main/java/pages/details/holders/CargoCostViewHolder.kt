/*
 * Renders a cargo cost row from a CargoCostItem: the icon goes to the right image and the
 * description to the caption. A tap on the left image sends the item's url through
 * CargoCostListener.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.ImagePairBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class CargoCostViewHolder(
    parent: ViewGroup,
    private val onCargoCostClickListener: CargoCostListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_cargo_cost) {

    interface CargoCostListener {
        fun onUrlOpened(url: String)
    }

    /**
     * Set by bind and read by the click handler registered in init, so bind must run before any
     * tap.
     */
    private lateinit var cargoCostItem: DetailsView.DetailsItem.CargoCostItem

    private val binding = ImagePairBinding.bind(itemView)

    init {
        binding.leftImage.setOnClickListener {
            cargoCostItem.run {
                onCargoCostClickListener.onUrlOpened(url)
            }
        }
    }

    fun bind(item: DetailsView.DetailsItem.CargoCostItem) {
        cargoCostItem = item

        binding.rightImage.setImageResource(item.icon)
        binding.captionText.text = item.description
    }

}
