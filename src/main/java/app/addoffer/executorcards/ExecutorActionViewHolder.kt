/*
 * Shows the add-new-card row of the executor cards list; every tap on its content layout calls the
 * single no-argument onClick, so this row carries no item data and needs no bind step.
 */
package app.addoffer.executorcards

import android.view.View
import android.view.ViewGroup
import app.modules.Layouts
import common.viewholder.BaseViewHolder
import ui.binding3.ImageCardBinding

class ExecutorActionViewHolder(
    parent: ViewGroup,
    private val onClickListeners: ClickListener
) : BaseViewHolder(parent, Layouts.addNewCardItem) {

    private val binding: ImageCardBinding = ImageCardBinding.bind(itemView)

    interface ClickListener {
        fun onClick()
    }

    init {
        binding.contentLayout.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View?) {
        onClickListeners.onClick()
    }
}
