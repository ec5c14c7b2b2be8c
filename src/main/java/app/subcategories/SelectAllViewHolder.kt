/*
 * Shows the select-all row of the subcategory list as a checkbox. bind copies the item's checked
 * state onto it, and each click calls onCheckToggled without passing any item or state.
 */
package app.subcategories

import android.view.ViewGroup
import common.viewholder.BaseViewHolder
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesView
import subscriptionsettings.R
import app.taskcard.binding.CheckBoxCommentGroupBinding

class SelectAllViewHolder(
    parent: ViewGroup,
    private val callback: SelectAllListener
) : BaseViewHolder(parent, R.layout.check_box_comment_group) {
    private val binding = CheckBoxCommentGroupBinding.bind(itemView)

    init {
        binding.checkBoxComment.setOnClickListener {
            callback.onCheckToggled()
        }
    }

    /**
     * Unit.let makes this expression-bodied function return Unit.
     */
    fun bind(item: TasksSubcategoriesView.ListItem.SelectAllSubcategories) = Unit.let {
        binding.checkBoxComment.setChecked(item.isChecked)
    }

    interface SelectAllListener {
        fun onCheckToggled()
    }
}
