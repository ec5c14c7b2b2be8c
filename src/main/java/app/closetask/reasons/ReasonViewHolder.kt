/*
 * Renders one close-task reason as a radio-style row. bind stores the reason, sets the label and
 * checked state, and rebuilds the radio tint so the unchecked color can signal an error. Taps pass
 * the stored reason to the adapter's listener, but only while hasAdapterPosition reports true.
 */
package app.closetask.reasons

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import app.binding4.ChoiceRowBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonView
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

class ReasonViewHolder(
    parent: ViewGroup,
    private val callback: ReasonsAdapter.OnItemClickListener
) : BaseViewHolder(parent, LayoutIds.closeTaskReasonItem) {

    private var item: CloseTaskReasonView.ReasonItem? = null

    private val binding: ChoiceRowBinding

    init {
        binding = ChoiceRowBinding.bind(itemView)
        binding.root.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View?) {
        // The reason passed on is null if a click comes before the first bind.
        if (hasAdapterPosition()) {
            callback.onItemClick(item)
        }
    }

    fun bind(item: CloseTaskReasonView.ReasonItem) {
        this.item = item
        binding.label.text = item.text
        binding.radioButton.isChecked = item.isSelected
        // The first state set matches unchecked through the negated attribute, and the second
        // matches checked. For example, an unchecked reason with isError true is tinted
        // uncheckedErrorTint, and a checked reason is always tinted checkedTint.
        binding.radioButton.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            ),
            intArrayOf(
                itemView.resources
                    .getColor(if (item.isError) ColorRes.uncheckedErrorTint else ColorRes.uncheckedTint),
                itemView.resources.getColor(ColorRes.checkedTint)
            )
        )
    }
}
