/*
 * Builds the category editor state by reading the full category list and the saved subcategory
 * selection while holding DataLocker. reduceState returns a Result with one summary per category,
 * in the repository's order. Each summary carries the number of saved subcategories and a flag
 * saying whether every subcategory counts as checked. The lock is released in a finally block, so
 * a failed read does not leave it held.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors

import app.filters.RegionRepository
import app.filters.TaskCategoryRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import subscription.entity.CategoriesSelectionEntity
import subscription.entity.SubscriptionCategory

class TasksCategoriesEditorReducer(
    private val dataLocker: DataLocker,
    private val subscriptionCategoriesRepository: TaskCategoryRepository,
    private val savedCategoriesRepository: RegionRepository
) : BaseReducer<TasksCategoriesEditorReducer.Result>() {

    data class Result(
        val categories: List<TasksCategory>
    )

    data class TasksCategory(
        val id: Long,
        val text: String,
        val areAllSubcategoriesChecked: Boolean,
        val checkedSubcategoriesCount: Int
    )

    override suspend fun reduceState(): Result {
        val locker = dataLocker
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The locker is released whether loading succeeds or fails
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The non-null assertions throw a NullPointerException if either repository returns
            // null; the finally block still unlocks.
            val categoriesResult = subscriptionCategoriesRepository.get()!!
            val selectedSubcategories = savedCategoriesRepository.get()!!
            return Result(
                categories = categoriesResult.categories.map { category ->
                    buildCategory(category, selectedSubcategories)
                }
            )
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    private fun buildCategory(
        category: SubscriptionCategory,
        categoriesSelection: CategoriesSelectionEntity
    ): TasksCategory {
        // Converting to a set collapses duplicate subcategory ids before they are counted.
        val allSubcategories = category.subcategories.map { it.id }.toSet()
        // A category with no entry in the saved map counts as having no checked subcategories.
        val checkedSubcategories = categoriesSelection.subcategoriesMap[category.id].orEmpty()
        // The flag compares only counts: with 3 subcategories, 3 saved ids give true and a count
        // of 3, while 2 saved ids give false; a category with no subcategories and no saved entry
        // gives 0 == 0, which is true.
        return TasksCategory(
            id = category.id,
            text = category.text,
            areAllSubcategoriesChecked = allSubcategories.size == checkedSubcategories.size,
            checkedSubcategoriesCount = checkedSubcategories.size
        )
    }
}
