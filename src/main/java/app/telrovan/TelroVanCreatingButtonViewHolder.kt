package app.telrovan

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import common.viewholder.BaseViewHolder
import ui.viewbinding2.FrameContainerBinding

/**
 * List row showing an "add" button that calls `onAddClick` when its content area is tapped.
 */
class TelroVanCreatingButtonViewHolder(
    parent: ViewGroup,
    private val clickListener: ButtonClickListener
) : BaseViewHolder(parent, LayoutRes.white_start_creating_button_item) {

    private val binding = FrameContainerBinding.bind(itemView)

    init {
        binding.contentLayout.setOnClickListener { clickListener.onAddClick() }
    }

    interface ButtonClickListener {
        fun onAddClick()
    }
}
