/*
 * Renders each reducer result into the subcategories view and passes the reducer's progress flag
 * to the view. Every result rebuilds the whole list with a select-all row first and then one row
 * per subcategory, and sets the title and both button visibilities again.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesView.ListItem
import presentation.observer.ReducerObserver

class TasksSubcategoriesPresenter(
    reducer: TasksSubcategoriesReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TasksSubcategoriesView
) : ReducerObserver<TasksSubcategoriesReducer.Result>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: TasksSubcategoriesReducer.Result, updateReason: UpdateReason2) {
        view.setTitle(result.categoryName)

        val subcategories = result.subcategories.map { it.mapSubcategory() }
        // Select-all is checked only when every row is checked, so two of three checked gives
        // false; an empty list gives true, because all on an empty collection returns true.
        val isAllSubcategoriesSelected =
            subcategories.all(ListItem.TaskSubcategory::isChecked)
        view.setSubcategories(
            listOf(ListItem.SelectAllSubcategories(isAllSubcategoriesSelected)) + subcategories
        )

        // Apply follows areCheckedSubcategoriesChanged and clear follows isAnySubcategoryChecked;
        // each result calls either show or hide for both buttons, so an earlier show is undone
        // once its flag turns false.
        updateApplyButton(shouldShowApplyButton = result.areCheckedSubcategoriesChanged)
        updateClearButton(shouldShowClearButton = result.isAnySubcategoryChecked)
    }

    private fun TasksSubcategoriesReducer.Subcategory.mapSubcategory() = ListItem.TaskSubcategory(
        id = id,
        title = title,
        isChecked = isChecked,
    )

    private fun updateApplyButton(shouldShowApplyButton: Boolean) = when (shouldShowApplyButton) {
        true -> view.showApplyButton()
        false -> view.hideApplyButton()
    }

    private fun updateClearButton(shouldShowClearButton: Boolean) = when (shouldShowClearButton) {
        true -> view.showClearButton()
        false -> view.hideClearButton()
    }
}
