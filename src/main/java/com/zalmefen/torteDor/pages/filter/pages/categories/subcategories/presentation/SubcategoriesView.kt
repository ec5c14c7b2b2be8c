/*
 * The presenter drives this view. Each update sends the full item list along with the select-all,
 * title and placeholder states.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation

interface SubcategoriesView {

    data class SubcategoryItem(
        val id: Long,
        val name: String,
        val isChecked: Boolean
    )

    fun showSubcategories(subcategoryList: List<SubcategoryItem>)
    fun setSelectAllChecked(isSelected: Boolean)
    fun setCategoryName(name: String)
    fun setPlaceholderVisible(show: Boolean)

}
