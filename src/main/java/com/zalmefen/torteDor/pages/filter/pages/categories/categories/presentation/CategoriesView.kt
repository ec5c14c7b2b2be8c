/*
 * The categories page's display calls: the category rows, and the select-all control's visibility
 * and checked state.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation

interface CategoriesView {

    data class CategoryItem(
        val id: Long,
        val name: String,
        val subtitle: String
    )

    fun showCategories(categoryList: List<CategoryItem>)
    fun setSelectAllVisible(isVisible: Boolean)
    fun setSelectAllChecked(isChecked: Boolean)
}
