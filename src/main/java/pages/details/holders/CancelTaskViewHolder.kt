/*
 * Row holder that shows the cancel-task text, binds no item data and forwards every tap on that
 * text to the listener.
 */
package pages.details.holders

import android.view.View
import android.view.ViewGroup
import app.binding4.LinearTextBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class CancelTaskViewHolder(
    parent: ViewGroup,
    private val onCancelTaskClickListener: OnCancelTaskClickListener,
) : BaseViewHolder(parent, LayoutIds.item_details_cancel_task) {

    private val binding = LinearTextBinding.bind(itemView)

    init {
        // Registered once when the holder is created, so recycled holders keep the same listener.
        binding.textView.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(v: View) {
        onCancelTaskClickListener.onCancelTask()
    }

    interface OnCancelTaskClickListener {
        fun onCancelTask()
    }
}
