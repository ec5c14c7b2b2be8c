/*
 * The contract the presenter drives: a progress toggle and a full list of category rows, each with
 * an id, title and description.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation

interface TasksCategoriesView {

    fun showProgress(isVisible: Boolean)

    fun showCategories(categories: List<CategoryItem>)

    sealed class CategoryItem {

        data class TaskCategory(
            val id: Long,
            val title: String,
            val description: String
        ) : CategoryItem()
    }
}
