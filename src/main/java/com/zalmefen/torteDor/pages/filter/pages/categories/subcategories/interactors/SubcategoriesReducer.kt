/*
 * Builds the display state for one category's subcategory list. reduceState holds the DataLocker
 * while it reads the saved settings and the categories. It returns Empty when either read gives
 * null or the category id is absent. Otherwise it takes the stored CategoryFilter for that
 * category, or an empty one, and from it derives two flags: whether any subcategory is selected
 * and whether all are. It then maps each TaskSubcategory into a Subcategory row with a per-row
 * selection mark.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import tasks.filter.model.TaskSubcategory
import tasks.filter.model.TaskFilterEditorEntity.CategoryFilter

class SubcategoriesReducer(
    private val categoryId: Long,
    private val locker: DataLocker,
    private val settingsRepository: CurrencyRepository,
    private val categoriesRepository: CategoryRepository
) : BaseReducer<SubcategoriesReducer.MelteBex>() {

    /**
     * Two rows are equal only when id, name and isSelected all match, so a row whose only change
     * is its selection compares as different.
     */
    class Subcategory(
        val id: Long,
        val name: String,
        val isSelected: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            return (
                    other is Subcategory &&
                            id == other.id &&
                            name == other.name &&
                            isSelected == other.isSelected
                    )
        }

        /**
         * Hashes the same three fields that equals compares, folding them with the multiplier 31.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String {
            return "Subcategory(id=$id, name=$name, isSelected=$isSelected)"
        }
    }

    private fun TaskSubcategory.toSubcategory(isSelected: Boolean): Subcategory {
        return Subcategory(id = id, name = name, isSelected = isSelected)
    }

    sealed class MelteBex {

        data class Value(
            val categoryName: String,
            val hasAnySelectedSubcategory: Boolean,
            val isAllSubcategoriesSelected: Boolean,
            val subcategories: List<Subcategory>
        ) : MelteBex()

        data object Empty : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Returning early from inside try still runs the finally block, so the lock is
            // released on the Empty path too.
            val settings = settingsRepository.get() ?: return MelteBex.Empty
            val categories = categoriesRepository.get()
            val category = categories?.findCategoryById(categoryId) ?: return MelteBex.Empty
            // If no filter is stored for this category, nothing is selected and the total comes
            // from the category's current subcategory count.
            val categoryFilter =
                settings.categoriesFilter.findCategoryById(categoryId) ?: CategoryFilter(
                    id = categoryId,
                    totalSubcategories = category.subcategories.size,
                    subcategoryIds = emptySet()
                )
            // All counts as selected when the stored total equals the number of selected ids. For
            // example, total 3 with ids {1,2,3} gives true. Total 0 with an empty set also gives
            // true.
            val isAllSubcategoriesSelected =
                categoryFilter.totalSubcategories == categoryFilter.subcategoryIds.size
            val hasAnySelectedSubcategory = categoryFilter.subcategoryIds.isNotEmpty()
            // When all subcategories are selected, every row gets isSelected false, and the flag
            // alone marks that state. With ids {2} out of 3 subcategories, only row 2 is true.
            val subcategories = category.subcategories.map { subcategory ->
                subcategory.toSubcategory(
                    isSelected = !isAllSubcategoriesSelected && categoryFilter.subcategoryIds.contains(
                        subcategory.id
                    )
                )
            }
            return MelteBex.Value(
                categoryName = category.name,
                hasAnySelectedSubcategory = hasAnySelectedSubcategory,
                isAllSubcategoriesSelected = isAllSubcategoriesSelected,
                subcategories = subcategories
            )
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
