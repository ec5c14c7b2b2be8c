/*
 * Declares what the subcategories screen must render: a progress state, a title, a list of rows
 * and the show and hide calls for the apply and clear buttons, all driven by the presenter.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation

interface TasksSubcategoriesView {
    fun setProgressVisible(isVisible: Boolean)
    fun setTitle(title: String)
    fun setSubcategories(subcategories: List<ListItem>)

    fun showApplyButton()
    fun hideApplyButton()

    fun showClearButton()
    fun hideClearButton()

    sealed class ListItem {
        data class SelectAllSubcategories(val isChecked: Boolean) : ListItem()

        data class TaskSubcategory(
            val id: Long,
            val title: String,
            val isChecked: Boolean
        ) : ListItem()
    }
}
