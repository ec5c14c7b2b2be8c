/*
 * Watches the TasksCategoriesEditorReducer for the given lifecycle owner and passes its state to a
 * TasksCategoriesView. Progress changes go straight to showProgress. Each new Result is mapped,
 * category by category, into CategoryItem.TaskCategory rows. The description of each row comes
 * from ResourceProvider and depends on how many of the category's subcategories are checked.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer.TasksCategory
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer.Result
import presentation.observer.ReducerObserver
import registrar.RegionPlurals
import app.di.registrar.RegionStrings
import app.resources.ResourceProvider

class TasksCategoriesPresenter(
    reducer: TasksCategoriesEditorReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val view: TasksCategoriesView,
) : ReducerObserver<Result>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: Result, updateReason: UpdateReason2) {
        // updateReason is not used, so every update sends the whole list again.
        view.showCategories(result.categories.map { it.toCategoryItem() })
    }

    private fun TasksCategory.toCategoryItem() = TasksCategoriesView.CategoryItem.TaskCategory(
        id = id,
        title = text,
        description = getCategoryDescription()
    )

    /**
     * The order of cases matters: the all-checked string wins before the count is looked at. If
     * none is checked, the description is an empty string. Otherwise the subcategoriesCount plural
     * is used. For example, 3 checked gives the plural for quantity 3, formatted with 3.
     */
    private fun TasksCategory.getCategoryDescription() = when {
        areAllSubcategoriesChecked -> resourcesManager.getString(RegionStrings.allSubcategories)
        checkedSubcategoriesCount == 0 -> ""
        else -> resourcesManager.getQuantityString2(
            RegionPlurals.subcategoriesCount,
            checkedSubcategoriesCount,
            checkedSubcategoriesCount
        )
    }
}
