/*
 * Shows a single tappable text row; a tap on messageText calls onCreateSimilarTaskClicked. It
 * keeps no item and has no bind method, so nothing in it is set per item.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.FrameTextBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class CreateSimilarTaskViewHolder(
    parent: ViewGroup,
    private val onCreateSimilarTaskClickListener: CreateSimilarTaskListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_create_similar) {

    interface CreateSimilarTaskListener {
        fun onCreateSimilarTaskClicked()
    }

    private val binding = FrameTextBinding.bind(itemView)

    init {
        binding.messageText.setOnClickListener {
            onCreateSimilarTaskClickListener.onCreateSimilarTaskClicked()
        }
    }

}
