/*
 * Builds the categories screen state from the stored category list and the filter editor. Each
 * category is matched to its filter entry by id to derive whether all of its subcategories are
 * selected and how many are. A missing category list or a missing editor yields State.Empty.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import tasks.filter.model.TaskCategory
import tasks.filter.model.TaskFilterEditorEntity
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository

internal class CategoriesReducer(
    private val dataLocker: DataLocker,
    private val categoriesRepository: CategoryRepository,
    private val settingsRepository: CurrencyRepository
) : BaseReducer<CategoriesReducer.State>() {

    // Both repositories are read while the data lock is held
    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // The early returns below still pass through finally, so unlock runs on every exit
            // path, including exceptions.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            val categoryList = categoriesRepository.get()?.categories ?: return State.Empty
            val filterEditor = settingsRepository.get() ?: return State.Empty

            // With duplicate filter ids, associateBy keeps the last entry.
            val filterById = filterEditor.categoriesFilter.filterList.associateBy { it.id }

            val categories = categoryList.map { category ->
                filterById.getValue(category.id).let { filter ->
                    toCategory(category = category, filter = filter)
                }
            }
            // The select-all flag is taken from the categories filter's hasNoSubcategories result.
            return State.Value(filterEditor.categoriesFilter.hasNoSubcategories(), categories)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A category is fully selected when its selected id count equals totalSubcategories. For
     * example, 3 of 3 gives true with a count of 3, while 2 of 3 gives false with a count of 2.
     */
    private fun toCategory(category: TaskCategory, filter: TaskFilterEditorEntity.CategoryFilter) = Category(
        id = category.id,
        name = category.name,
        isAllSubcategoriesSelected = filter.totalSubcategories == filter.subcategoryIds.size,
        selectedSubcategoriesNumber = filter.subcategoryIds.size
    )

    /**
     * Empty stands for missing data, while Value carries the select-all flag and one row per
     * category.
     */
    sealed class State {
        data object Empty : State()
        data class Value(
            val isAllCategoriesSelected: Boolean,
            val categories: List<Category>
        ) : State()
    }

    data class Category(
        val id: Long,
        val name: String,
        val isAllSubcategoriesSelected: Boolean,
        val selectedSubcategoriesNumber: Int
    )
}
