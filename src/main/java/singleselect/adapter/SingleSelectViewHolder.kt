/*
 * Shows one radio-button row and reports a tap on the row to a listener with the bound item's id.
 */
package singleselect.adapter

import android.view.View
import android.view.ViewGroup
import app.registration4.EditTaskLayouts
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectView2.SingleSelectItem
import common.viewholder.BaseViewHolder
import ui.binding.RadioButtonBinding

class SingleSelectViewHolder(
    parent: ViewGroup,
    private val clickListener: ItemClickListener
) : BaseViewHolder(parent, EditTaskLayouts.singleSelectItem) {

    /**
     * The listener sits on itemView, so a tap anywhere in the row counts; the checked state comes
     * only from the item in bind.
     */
    private val binding = RadioButtonBinding.bind(itemView).apply {
        itemView.setOnClickListener(::onItemViewClick)
    }

    private var selectedItem: SingleSelectItem? = null

    fun bind(item: SingleSelectItem) {
        selectedItem = item
        binding.apply {
            subtitleTextView.text = item.text
            radioButton.isChecked = item.isSelected
        }
    }

    private fun onItemViewClick(view: View) {
        // Requires bind to have run before any tap, since selectedItem is null until then.
        clickListener.onItemClick(selectedItem!!.id)
    }

    interface ItemClickListener {
        fun onItemClick(itemId: Int)
    }
}
