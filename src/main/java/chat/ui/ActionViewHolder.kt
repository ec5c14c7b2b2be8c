/*
 * Builds a list row from LayoutRes.linear_layouts and forwards clicks on its title view to the
 * listener supplied at construction.
 */
package chat.ui

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import common.viewholder.BaseViewHolder
import ui.viewbinding2.LinearLayoutsBinding

class ActionViewHolder(
    parent: ViewGroup,
    private val clickListener: ClickListener,
) : BaseViewHolder(parent, LayoutRes.linear_layouts) {

    private val binding = LinearLayoutsBinding.bind(itemView)

    /**
     * The handler is set once here for the lifetime of this holder.
     */
    init {
        binding.titleView.setOnClickListener { clickListener.onClick() }
    }

    interface ClickListener {

        fun onClick()
    }
}
