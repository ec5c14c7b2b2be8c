/*
 * Copies the settings from the task-filter editor into the saved task filter. invoke reads the
 * previous filter, then the editor entity and the distance config, each read inside its own
 * lock/unlock of the DataLocker with log lines around every step. It then works out the radius and
 * the category sets and reports the editor's coordinates. Last, it saves a copy of the previous
 * filter with those values in place.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import analytics.core.LocationCallback2
import app.prefs.AppSettings
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasks.filter.model.TaskFilterEditorEntity

class ApplyTaskFilterSettings(
    private val dataLocker: DataLocker,
    private val settingsRepository: CurrencyRepository,
    private val configRepository: SkillRepository,
    private val userPreference: AppSettings,
    private val crashAnalytics: LocationCallback2
) {
    /**
     * A category counts as whole when all its subcategories are chosen, e.g. totalSubcategories 5
     * with 5 ids puts that category's id here.
     */
    private fun TaskFilterEditorEntity.selectedCategoryIds(): Set<Long> {
        val selectedCategories = categoriesFilter.filterList
            .filter { it.totalSubcategories == it.subcategoryIds.size }

        return selectedCategories.map { it.id }.toSet()
    }

    /**
     * Partly chosen categories add their subcategory ids to one union, e.g. totals 5 with ids {3,
     * 7} and 4 with {9} give {3, 7, 9}; whole categories add nothing here, so their ids go only to
     * the category set.
     */
    private fun TaskFilterEditorEntity.selectedSubcategoryIds(): Set<Long> {
        val selectedCategories = categoriesFilter.filterList
            .filter { it.totalSubcategories > it.subcategoryIds.size }

        return selectedCategories.fold(emptySet<Long>()) { acc, category -> acc + category.subcategoryIds }
    }

    suspend operator fun invoke() {
        // The non-null assertion throws if no filter is saved, before any lock is taken.
        val prevFilter = userPreference.getFilter()!!
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val taskFilterEditorEntity = try {
            // The finally block unlocks whether get returns, throws or returns early from invoke.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // No stored editor settings: nothing to apply, the lock is still released
            val entity = settingsRepository.get() ?: return
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val distanceFilterConfig = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing config throws here; the finally block still releases the lock.
            val config = configRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            config
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val distance = distanceFilterConfig.distanceAt(taskFilterEditorEntity.searchDistanceIndex)
        // An index past the last configured distance means any distance, e.g. 4 distances and
        // index 4 give true.
        val isCaseAnyDistance =
            taskFilterEditorEntity.searchDistanceIndex >= distanceFilterConfig.distances.size

        // The editor's coordinates go out with a fixed tag naming this class.
        crashAnalytics.onLocation(
            taskFilterEditorEntity.latitude,
            taskFilterEditorEntity.longitude,
            "ApplyTaskFilterSettings class"
        )

        // The stored filter (filters.FilterSettings) under its own names: the place searched, its
        // radius ("any distance" disables it), the categories and the switches; the user's own
        // place and the map's position are carried over from the previous filter unchanged.
        val prefs = prevFilter.copy(
            sLocality = taskFilterEditorEntity.placeName,
            sLatitude = taskFilterEditorEntity.latitude,
            sLongitude = taskFilterEditorEntity.longitude,
            sRadius = distance,
            sDefaultRadius = distanceFilterConfig.defaultDistance,
            isRadiusDisabled = isCaseAnyDistance,
            preferredCategoryIds = taskFilterEditorEntity.selectedCategoryIds(),
            preferredSubcategoryIds = taskFilterEditorEntity.selectedSubcategoryIds(),
            isSbrOnly = taskFilterEditorEntity.isSbrOnly,
            isB2BOnly = taskFilterEditorEntity.isB2BOnly,
            isRemoteOnly = taskFilterEditorEntity.onlyVirtual,
            isAssigneesOnly = taskFilterEditorEntity.withoutOffersOnly,
            isVacanciesOnly = taskFilterEditorEntity.onlyVacancies,
            minPrice = taskFilterEditorEntity.minPrice,
        )
        // Nothing is saved if an earlier step returned early or threw.
        userPreference.saveFilter(prefs)
    }
}
