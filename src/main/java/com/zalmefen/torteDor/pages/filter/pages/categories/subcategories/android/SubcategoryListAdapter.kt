/*
 * Builds one CheckFieldView per subcategory inside the given ViewGroup, in list order, so later
 * refreshes can find each view by index. Taps go to the listener and also toggle the view locally.
 * updateItems then applies the checked states reported by the presenter.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android

import android.view.ViewGroup
import app.resourceids.LayoutRes
import com.zalmefen.designSystem.view.CheckFieldView
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesView
import com.zalmefen.utils.inflate2

internal class SubcategoryListAdapter(initItems: List<SubcategoriesView.SubcategoryItem>,
                                      private val subcategoryGroup: ViewGroup,
                                      private val listener: SubcategoryClickListener) {

    private var items: List<SubcategoriesView.SubcategoryItem>

    init {
        items = initItems
        initItems.forEach { addItemView(it) }
    }

    private fun addItemView(subcategory: SubcategoriesView.SubcategoryItem) {
        // The inflated layout must have a CheckFieldView as its root, or the cast throws.
        val checkFieldView = subcategoryGroup.inflate2(LayoutRes.item_subcategory) as CheckFieldView
        checkFieldView.run {
            setTitle(subcategory.name)
            checked = subcategory.isChecked
            setOnClickListener {
                listener.onSubcategoryClick(subcategory.id)
                // The view flips its own state right after notifying the listener and flashes only
                // when it becomes checked; a later updateItems call overwrites this state.
                checked = !checked
                if (checked) checkFieldView.startFlash()
            }
        }

        subcategoryGroup.addView(checkFieldView)
    }

    fun updateItems(newItems: List<SubcategoriesView.SubcategoryItem>) {
        // Matches items to views by position. newItems must keep the initial order and be no
        // longer than the number of child views, otherwise getChildAt returns null and the cast
        // fails.
        newItems.forEachIndexed { i, item ->
            val view = subcategoryGroup.getChildAt(i) as CheckFieldView
            view.updateChecked(item.isChecked)
            if (!view.checked) view.stopFlash()
        }
    }

    interface SubcategoryClickListener {
        fun onSubcategoryClick(subcategoryId: Long)
    }
}
