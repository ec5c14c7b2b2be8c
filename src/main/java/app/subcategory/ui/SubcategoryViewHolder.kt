/*
 * Renders one subcategory row as its title text and reports a tap on the row as the bound item's
 * subcategoryId.
 */
package app.subcategory.ui

import android.view.View
import android.view.ViewGroup
import app.bootstrap.LayoutRes
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesView
import common.viewholder.BaseViewHolder
import ui.viewbinding2.ConstraintTextImageBinding

class SubcategoryViewHolder(
    parent: ViewGroup,
    private val listener: OnSubcategoryClickListener,
) : BaseViewHolder(parent, LayoutRes.constraint_text_image) {

    private val binding = ConstraintTextImageBinding.bind(itemView)

    /**
     * Null until bind runs; bind overwrites it each time the holder is reused, so the one click
     * listener reports the current item.
     */
    private var subcategory: SubcategoriesView.SubcategoryItem? = null

    init {
        itemView.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        // A tap before any bind is ignored, since there is no item to report.
        val item = subcategory ?: return
        listener.onSubcategoryClicked(item.subcategoryId)
    }

    fun bind(item: SubcategoriesView.SubcategoryItem) {
        this.subcategory = item
        binding.subtitleView.text = item.title
    }

    interface OnSubcategoryClickListener {

        fun onSubcategoryClicked(subcategoryId: Long)
    }
}
