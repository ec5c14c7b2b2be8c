/*
 * Builds the category screen state from cached verification data. It reads the cache while holding
 * the data lock and returns Empty when the cache does not hold EditState.Data. Otherwise it maps
 * each category to a row with a selection summary and a divider flag, and sets one screen-wide
 * flag for the main button.
 */
package com.zalmefen.verificationImpl.pages.category.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.logDebug
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import app.businessstatus.res.ResourceIds
import app.businessstatus.res.StringResources
import app.profile.edit.EditState

class FensaRexUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider
) : UiStateReducer<FensaRexUiState>() {

    override suspend fun fetchUiData(): FensaRexUiState {
        // The cached verification data is read while the data lock is held
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val verificationData = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val data = repository.get() as? EditState.Data
                ?: return FensaRexUiState.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            data
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // The button shows once any subcategory in any category is selected.
        val isMainButtonVisible = verificationData.selectedSubcategoriesIds.isNotEmpty()
        val categories = verificationData.categories.mapIndexed { index, category ->
            val categorySubcategoriesIds = category.subcategories.map { it.id }
            val selectedCategorySubcategories =
                verificationData.selectedSubcategoriesIds.filter { value ->
                    categorySubcategoriesIds.contains(value)
                }
            // Example: with 3 subcategories and all 3 selected the row gets the all-selected text,
            // with 1 selected the quantity text for 1, and with none an empty string. A category
            // with no subcategories compares 0 with 0, so it also gets the all-selected text.
            val selectedSubcategoriesText = if (categorySubcategoriesIds.size ==
                selectedCategorySubcategories.size
            ) {
                resourcesManager.getString(StringResources.allSubcategoriesSelected)
            } else if (selectedCategorySubcategories.isNotEmpty()) {
                resourcesManager.getQuantityString2(
                    ResourceIds.resourceId,
                    selectedCategorySubcategories.size,
                    selectedCategorySubcategories.size
                )
            } else {
                ""
            }
            // Every row except the last gets a divider, so a single category has none.
            FensaRexUiState.Success.CategoryItem(
                id = category.id,
                title = category.text,
                selectedSubcategoriesText = selectedSubcategoriesText,
                hasDivider = index != verificationData.categories.lastIndex
            )
        }
        return FensaRexUiState.Success(
            isMainButtonVisible = isMainButtonVisible,
            categories = categories
        )
    }
}
