/*
 * Inflates the ACTION_ITEM layout, binds it with BannerBinding and forwards every tap on the
 * banner's button to the ActionListener given at construction. The row carries no item data.
 */
package task.list.ui

import android.view.View
import android.view.ViewGroup
import app.resources2.LayoutRes
import common.viewholder.BaseViewHolder
import ui.viewbinding.BannerBinding

class ActionViewHolder(
    parent: ViewGroup,
    clickListener: ActionListener
) : BaseViewHolder(parent, LayoutRes.ACTION_ITEM) {

    private val binding = BannerBinding.bind(itemView)

    interface ActionListener {
        fun onAction()
    }

    init {
        binding.bannerView.button.setOnClickListener {
            handleClick(clickListener, it)
        }
    }

    private fun handleClick(listener: ActionListener, view: View) {
        listener.onAction()
    }
}
