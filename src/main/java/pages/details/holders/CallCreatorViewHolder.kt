/*
 * Shows a contact panel whose two tap targets go to a CallCreatorListener: the footer calls
 * onWriteClicked and the container calls onCallClicked. There is no bind method, so nothing on the
 * panel changes from item to item.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.ContentPanelBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class CallCreatorViewHolder(
    parent: ViewGroup,
    private val onWriteCallToCreatorClickListener: CallCreatorListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_call_creator) {

    interface CallCreatorListener {
        fun onCallClicked()
        fun onWriteClicked()
    }

    private val binding = ContentPanelBinding.bind(itemView)

    init {
        binding.footer.setOnClickListener {
            onWriteCallToCreatorClickListener.onWriteClicked()
        }

        binding.container.setOnClickListener {
            onWriteCallToCreatorClickListener.onCallClicked()
        }
    }

}
