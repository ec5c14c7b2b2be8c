/*
 * Builds the subcategories screen state from three repositories: the category list, the current
 * subcategory selection and the saved selection. While the data locker is held, it finds the
 * selected category and marks each subcategory checked if its id is in the current selection. It
 * also reports whether that selection differs from the saved one and whether anything is checked.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import subscription.entity.SubscriptionSubcategory
import app.filters.RegionRepository
import app.filters.TaskCategoryRepository

class TasksSubcategoriesReducer(
    private val dataLocker: DataLocker,
    private val subscriptionCategoriesRepository: TaskCategoryRepository,
    private val savedCategoriesRepository: RegionRepository,
    private val tasksSubcategoriesRepository: TasksSubcategoriesRepository
) : BaseReducer<TasksSubcategoriesReducer.Result>() {

    override suspend fun reduceState(): Result {
        // The repositories are read while the data locker is held; it is released on success and on failure.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Each get() is asserted non-null, so a missing value throws, and finally still
            // unlocks.
            val allCategories = subscriptionCategoriesRepository.get()!!
            val subcategories = tasksSubcategoriesRepository.get()!!
            val savedCategories = savedCategoriesRepository.get()!!
            val checkedIds = subcategories.checkedSubcategoriesIds
            // This is null when nothing is saved for the category, and any selection then counts
            // as changed. For example, checked {} compared with saved null gives true.
            val savedIds = savedCategories.subcategoriesMap[subcategories.categoryId]
            // first throws NoSuchElementException if the selected category id is not in the list.
            val category = allCategories.categories.first { it.id == subcategories.categoryId }
            return Result(
                categoryName = category.text,
                subcategories = category.subcategories.map { it.toSubcategory(checkedIds) },
                areCheckedSubcategoriesChanged = checkedIds != savedIds,
                isAnySubcategoryChecked = checkedIds.isNotEmpty()
            )
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Marks a subcategory checked by membership. With checked ids {3, 7}, id 7 gives true and id 5
     * gives false.
     */
    private fun SubscriptionSubcategory.toSubcategory(
        checkedSubcategoriesIds: Set<Long>
    ) = Subcategory(
        id = id,
        title = text,
        isChecked = checkedSubcategoriesIds.contains(id)
    )

    data class Result(
        val categoryName: String,
        val subcategories: List<Subcategory>,
        val areCheckedSubcategoriesChanged: Boolean,
        val isAnySubcategoryChecked: Boolean
    )

    data class Subcategory(
        val id: Long,
        val title: String,
        var isChecked: Boolean
    )
}
