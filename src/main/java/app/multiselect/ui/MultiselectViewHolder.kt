/*
 * Binds one multiselect item to a switch field and reports its toggles, with the item's id, to a
 * ClickListener. The toggle callback is set once in init and reads whichever item was bound most
 * recently.
 */
package app.multiselect.ui

import android.view.ViewGroup
import ui.binding.IconSwitchFieldBinding
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectView
import app.registration4.EditTaskLayouts
import common.viewholder.BaseViewHolder

class MultiselectViewHolder(
    parent: ViewGroup,
    onMultiselectClickListener: ClickListener
) : BaseViewHolder(parent, EditTaskLayouts.multiselectItem) {

    interface ClickListener {
        fun onMultiselectToggled(id: Int, isChecked: Boolean)
    }

    private val binding = IconSwitchFieldBinding.bind(itemView)

    private val clickListener: ClickListener = onMultiselectClickListener
    /**
     * Holds the item from the latest bind. A toggle before any bind would throw, because the
     * property is still uninitialized.
     */
    private lateinit var selectedItem: MultiSelectView.MultiselectItem

    init {
        binding.switchField.switchToggledListener = { isChecked ->
            onSwitchToggled(isChecked)
        }
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        clickListener.onMultiselectToggled(selectedItem.id, isChecked)
    }

    fun bind(item: MultiSelectView.MultiselectItem) {
        selectedItem = item
        binding.switchField.setSubtitle(item.text)
        binding.switchField.setInitValue(item.isChecked)

        // A null icon id is passed on as 0.
        binding.switchField.setIconResId(item.iconResId ?: 0)
    }
}
