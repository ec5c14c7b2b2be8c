/*
 * Shows one multi-select item as a switch row and reports each toggle with that item's id. The
 * toggle listener is set once in init and reads selectedItem. bind replaces selectedItem each time
 * the holder is reused, so the reported id is the id of the item bound at the moment of the
 * toggle.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android.adapter

import android.view.ViewGroup

import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectState

import databinding.ItemMultiSelectBinding

import recycler.BaseViewHolder

import res.Layouts

class MultiSelectViewHolder(
    parent: ViewGroup,
    private val listener: OnMultiselectClickListener,
): BaseViewHolder(
    parent = parent,
    layoutId = Layouts.itemMultiSelect,
) {

    private val binding = ItemMultiSelectBinding.bind(itemView)

    /**
     * bind must set this before any toggle reaches the listener, or reading it throws.
     */
    private lateinit var selectedItem: MultiSelectState.Item

    init {
        binding.switchField.setSwitchToggledListener { isChecked ->
            listener.onSwitchToggled(
                id = selectedItem.id,
                isChecked = isChecked,
            )
        }
    }

    fun bind(item: MultiSelectState.Item) {
        selectedItem = item
        binding.switchField.setSubtitle(item.subtitle)
        binding.switchField.setInitValue(item.isChecked)
        // A missing icon is passed as 0, the Android value for no resource.
        binding.switchField.setIconResId(item.iconResId ?: 0)
    }

    interface OnMultiselectClickListener {
        fun onSwitchToggled(
            id: Int,
            isChecked: Boolean,
        )
    }
}
