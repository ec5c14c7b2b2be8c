/*
 * Uploads the user's subcategory subscriptions and then mirrors them into local storage. It reads
 * the saved category selection and the current subcategory entity, each under the data lock. It
 * merges this category's checked ids with the saved ids of every other category and sends the
 * merged set to the server. It then reloads the profile. Only if both calls succeed does it write
 * the filter preference and the saved selection, so any failure leaves local data unchanged.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors

import app.filters.RegionRepository
import app.prefs.AppSettings
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesEntity
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import profile.ReloadCurrentProfile
import profile.ReloadCurrentProfile.ReloadResult.ReloadError
import profile.ReloadCurrentProfile.ReloadResult.ReloadSuccess
import subscription.entity.CategoriesSelectionEntity

public class UploadSelectedSubcategories(
    private val dataLocker: DataLocker,
    private val savedCategoriesRepository: RegionRepository,
    private val subcategoriesRepository: TasksSubcategoriesRepository,
    private val saveSubcategoriesSubscription: SaveSubcategoriesSubscription,
    private val userPreference: AppSettings,
    private val reloadCurrentProfile: ReloadCurrentProfile
) {

    /**
     * Error carries the network error from whichever call failed, the subscription upload or the
     * profile reload.
     */
    public sealed class UploadResult {
        public data object Success : UploadResult()
        public data class Error(
            val networkError: NetworkError
        ) : UploadResult()
    }

    /**
     * Replaces the preferred ids wholesale. If no filter is stored, it returns without saving
     * anything.
     */
    private suspend fun setCheckedSubcategories(checkedSubcategoriesIds: Set<Long>) {
        val filter = userPreference.getFilter()?.copy(
            preferredSubcategoryIds = checkedSubcategoriesIds
        ) ?: return
        userPreference.saveFilter(filter)
    }

    private suspend fun updateSavedCategories(
        categoriesSelection: CategoriesSelectionEntity,
        subcategoryEntity: TasksSubcategoriesEntity,
        currentSavedSubcategoriesIds: Set<Long>
    ) {

        // Works on a copy so the selection read earlier is not mutated. Only this category's entry
        // is replaced: map {1:[10], 2:[20]}, category 1, ids {11} gives {1:[11], 2:[20]}.
        val subcategoriesMap = categoriesSelection.subcategoriesMap.toMutableMap()
        subcategoriesMap[subcategoryEntity.categoryId] = currentSavedSubcategoriesIds.toMutableSet()

        val updatedSelection = categoriesSelection.copy(subcategoriesMap = subcategoriesMap)

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            // The unlock in finally releases the lock even if save throws.
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            savedCategoriesRepository.save(updatedSelection)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    public suspend operator fun invoke(): UploadResult {

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val categoriesSelection = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // `!!` throws when nothing is saved. The finally still unlocks, but the exception
            // leaves invoke instead of becoming UploadResult.Error.
            val selection = savedCategoriesRepository.get()!!
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            selection
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // This read takes the lock separately from the read above.
        val subcategoryEntity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val entity = subcategoriesRepository.get()!!
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The checked ids of this category plus the saved ids of all other categories
        val checkedSubcategoriesIds = subcategoryEntity.checkedSubcategoriesIds
        // Example: map {1:[10], 2:[20,21]}, category 1, checked {11,12} gives otherIds [20,21] and
        // subscribedIds {11,12,20,21}. Duplicate ids collapse in the set.
        val otherIds = categoriesSelection.subcategoriesMap.entries
            .filter { it.key != subcategoryEntity.categoryId }
            .map { it.value }
            .flatten()
        val subscribedIds: Set<Long> = checkedSubcategoriesIds + otherIds

        // On error it returns before the reload and both local writes.
        when (val result = saveSubcategoriesSubscription.execute(subscribedIds)) {
            is SaveSubcategoriesSubscription.SaveSubcategoriesSubscriptionResult.Success -> {}
            is SaveSubcategoriesSubscription.SaveSubcategoriesSubscriptionResult.Error -> {
                return UploadResult.Error(result.networkError)
            }
        }
        // A reload failure also returns early, even though the server has already accepted the
        // upload.
        when (val reloadResult = reloadCurrentProfile.execute()) {
            is ReloadSuccess -> {}
            is ReloadError -> return UploadResult.Error(reloadResult.networkError)
        }

        // The filter receives the merged set across all categories.
        setCheckedSubcategories(subscribedIds.toSet())

        // The saved map, by contrast, stores only this category's checked ids under its own key.
        updateSavedCategories(categoriesSelection, subcategoryEntity, checkedSubcategoriesIds)

        return UploadResult.Success
    }
}
