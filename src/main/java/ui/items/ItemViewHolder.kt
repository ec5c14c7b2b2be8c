/*
 * Shows one selectable row with a label and a radio button, and reports the bound item's id to a
 * listener on tap. Binding stores the item, sets the text and checked state, and tints the button
 * with the checked colour when checked, or with the error or default colour when unchecked.
 */
package ui.items

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import app.binding4.RadioTextBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateView.Item
import common.viewholder.BaseViewHolder

class ItemViewHolder(parent: ViewGroup, callback: ItemClickListener) :
        BaseViewHolder(parent, LayoutIds.radioText) {

    interface ItemClickListener {
        fun onClick(id: Long)
    }

    private val binding = RadioTextBinding.bind(itemView)

    /**
     * Stays null until bind runs, so a click before the first bind throws at the non-null
     * assertion.
     */
    private var item: Item? = null

    init {
        binding.root.setOnClickListener { onItemClick(callback, this, it) }
    }

    private fun onItemClick(callback: ItemClickListener, holder: ItemViewHolder, view: View) {
        callback.onClick(holder.item!!.id)
    }

    fun bind(item: Item) {
        this.item = item
        binding.textView.setText(item.text)
        setIcon(item)
    }

    private fun setIcon(item: Item) {
        binding.radioButton.isChecked = item.isSelected

        binding.radioButton.buttonTintList = run {
            // The two lists match by index: the first entry, unchecked, gets the error or default
            // colour, and the second, checked, gets the checked colour.
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(
                    itemView.resources.getColor(
                        if (item.isError)
                            ColorRes.errorColor
                        else
                            ColorRes.defaultColor
                    ),
                    itemView.resources.getColor(ColorRes.checkedColor)
            )

            ColorStateList(states, colors)
        }
    }
}
