/*
 * Shows one subcategory as a titled checkbox and reports clicks together with the item last bound
 * to it. The click listener is set once in init and reads the subcategory field when the click
 * happens. After recycling, it therefore reports whichever item bind stored most recently.
 */
package app.subcategories

import android.view.ViewGroup
import common.viewholder.BaseViewHolder
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesView
import subscriptionsettings.R
import app.taskcard.binding.CheckBoxCellSecondBinding

class SubcategoryViewHolder(
    parent: ViewGroup,
    private val callback: SubcategoryClickListener
) : BaseViewHolder(parent, R.layout.check_box_cell_second) {
    private val binding = CheckBoxCellSecondBinding.bind(itemView)
    /**
     * This stays null until the first bind; a click before then passes null to the listener.
     */
    private var subcategory: TasksSubcategoriesView.ListItem.TaskSubcategory? = null

    init {
        binding.checkBoxComment.setOnClickListener {
            callback.onSubcategoryClick(subcategory)
        }
    }

    fun bind(item: TasksSubcategoriesView.ListItem.TaskSubcategory) = Unit.let {
        subcategory = item

        binding.checkBoxComment.title = item.title
        binding.checkBoxComment.setChecked(item.isChecked)
    }

    interface SubcategoryClickListener {
        fun onSubcategoryClick(
            subcategory: TasksSubcategoriesView.ListItem.TaskSubcategory?
        )
    }
}
