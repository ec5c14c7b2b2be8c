/*
 * Builds the subcategory verification screen state from cached edit data. It reads that data while
 * holding the shared locker, then works on a local reference after release. It finds the category
 * whose id matches the selected one and turns each of its subcategories into a row showing whether
 * it is selected. Empty is returned when the cache holds no EditState.Data, when no category
 * matches, or when the category's subcategory list is null.
 */
package com.zalmefen.verificationImpl.pages.subcategory.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.log
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class SubcategoryVerificationUiStateReducer(
    private val locker: DataLocker,
    private val repository: VerificationCacheRepository,
) : UiStateReducer<SubcategoryVerificationUiState>() {

    override suspend fun fetchUiData(): SubcategoryVerificationUiState {
        // The cached edit data is read while the locker is held; the UI state is built after release.
        locker.log("DataLocker, before lock", "DataStore")
        val editFields = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so the locker is
            // released on this path too.
            val data = repository.get() as? EditState.Data
                ?: return SubcategoryVerificationUiState.Empty
            locker.log("DataLocker, after block", "DataStore")
            data
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }

        // Matching is by id, and the first category with that id wins.
        val selectedCategory = editFields.categories
            .find { it.id == editFields.selectedCategory }
            ?: return SubcategoryVerificationUiState.Empty

        // A null list yields Empty; an empty list yields Success with no items.
        val subcategories = selectedCategory.subcategories
            ?: return SubcategoryVerificationUiState.Empty

        val subcategoryIds = subcategories.map { it.id }
        // True when at least one selected id belongs to this category. For example, selected ids
        // {2, 9} with subcategory ids [1, 2, 3] give true.
        val isLoadButtonEnabled = editFields.selectedSubcategoriesIds.any { subcategoryIds.contains(it) }

        // Every row except the last gets a divider, so three subcategories produce dividers on the
        // first two rows only.
        val loadedItems = subcategories.mapIndexed { i, subcategory ->
            SubcategoryVerificationUiState.Success.SubcategoryItem(
                id = subcategory.id,
                title = subcategory.text,
                isSelected = editFields.selectedSubcategoriesIds.contains(subcategory.id),
                hasDivider = i != subcategories.lastIndex
            )
        }

        // `all` returns true for an empty subcategory list.
        val isLoadedAllItems = subcategories.all { editFields.selectedSubcategoriesIds.contains(it.id) }

        return SubcategoryVerificationUiState.Success(
            isMainButtonVisible = isLoadButtonEnabled,
            items = loadedItems,
            isAllSelected = isLoadedAllItems
        )
    }

}
