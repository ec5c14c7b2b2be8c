/*
 * Screen contract the presenter drives: it toggles progress and content visibility and receives
 * the list of subcategory items to display.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation

interface SubcategoriesView {

    /**
     * Display model holding only the id and title copied from each loaded subcategory.
     */
    data class SubcategoryItem(
            val subcategoryId: Long,
            val title: String
    )

    fun showItems(items: List<SubcategoriesView.SubcategoryItem>)

    fun showProgress(
            isVisible: Boolean
    )

    fun setContentVisible(
            isVisible: Boolean
    )
}
