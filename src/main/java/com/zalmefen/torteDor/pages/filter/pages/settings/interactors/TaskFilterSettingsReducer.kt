/*
 * Builds the view state for the task-filter settings screen from the stored task-filter settings,
 * the filter configuration and the default filter in the app preferences. `reduceState` holds the
 * `DataLocker` while it reads all three sources. It returns `Empty` when an internet error is
 * flagged or a repository has no data. Otherwise it derives a changed-from-default flag, the
 * distance slider data and the category counts. The two private collection extensions supply those
 * counts, and the finally block releases the locker even when building the state throws.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.prefs.AppSettings
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.repositories.impl.ErrorRepository
import tasks.filter.model.TaskFilterEditorEntity

internal class TaskFilterSettingsReducer(
    private val dataLocker: DataLocker,
    private val taskFilterSettingsRepository: CurrencyRepository,
    private val filterConfigRepository: SkillRepository,
    private val internetErrorStateRepository: ErrorRepository,
    private val userPreference: AppSettings,
) : BaseReducer<TaskFilterSettingsReducer.ViewState>() {

    /**
     * `Empty` means the screen has nothing to show, either because of an internet error or because
     * settings or config are missing. `Value` carries every field the screen renders.
     */
    sealed class ViewState {
        data object Empty : ViewState()
        data class Value(
            val isSettingsChanged: Boolean,
            val categoriesData: CategoriesData,
            val distanceData: DistanceData,
            val isSbr: Boolean,
            val isB2b: Boolean,
            val onlyVirtual: Boolean,
            val onlyVacancies: Boolean,
            val withoutOffersOnly: Boolean,
            val minPrice: Int?,
        ) : ViewState() {
            /**
             * `selectedCategoriesCount` counts categories whose subcategories are all selected.
             * `selectedSubcategoriesCount` counts only the subcategory ids of categories that are
             * partly selected, so no id is counted under both totals.
             */
            data class CategoriesData(
                val isAllCategoriesSelected: Boolean,
                val selectedCategoriesCount: Int,
                val selectedSubcategoriesCount: Int,
            )

            /**
             * `distanceMaxIndex` is the number of configured distances, and any `distanceIndex` at
             * or past it means no distance limit. The default coordinates let the screen compare
             * the current place with the preference default.
             */
            data class DistanceData(
                val placeName: String,
                val distance: Float?,
                val isDistanceUnlimited: Boolean,
                val distanceMaxIndex: Int,
                val distanceIndex: Int,
                val defaultDistanceIndex: Int,
                val latitude: Double,
                val longitude: Double,
                val defaultLatitude: Double,
                val defaultLongitude: Double,
            )
        }
    }

    override suspend fun reduceState(): ViewState {
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The state is built while the data locker is held; it is released on every path.
        try {
            // Locking inside the try means `unlock` in finally is reached on every exit, including
            // the early `Empty` returns of the run block.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val state: ViewState = run {
                val internetError = internetErrorStateRepository.get()
                // Only an explicit `true` blocks the state; a null error state is treated as no
                // error.
                if (internetError?.isError == true) return@run ViewState.Empty

                val taskSettings = taskFilterSettingsRepository.get() ?: return@run ViewState.Empty
                val filterConfig = filterConfigRepository.get() ?: return@run ViewState.Empty

                // The `!!` throws if no default filter is stored. The finally block still unlocks
                // before the exception leaves.
                val defaultFilter = userPreference.getFilter()!!
                // Settings count as changed when the task settings differ from the default
                // location and the configured default distance index.
                val isSettingsChanged = with(taskSettings) {
                    !isDefaultFilter(
                        latitude = defaultFilter.sLatitude,
                        longitude = defaultFilter.sLongitude,
                        defaultSearchIndex = filterConfig.indexOfDefaultDistance(),
                    )
                }

                // With 5 configured distances, indexes 0 to 4 are real limits, and index 5 or
                // above marks the distance as unlimited.
                val distanceUnlimited =
                    taskSettings.searchDistanceIndex >= filterConfig.distances.count()
                val distance =
                    filterConfig.distanceAt(taskSettings.searchDistanceIndex)

                ViewState.Value(
                    isSettingsChanged = isSettingsChanged,
                    categoriesData = ViewState.Value.CategoriesData(
                        isAllCategoriesSelected = taskSettings.categoriesFilter.hasNoSubcategories(),
                        selectedCategoriesCount = taskSettings.categoriesFilter.filterList.countSelectedCategories(),
                        selectedSubcategoriesCount = taskSettings.categoriesFilter.filterList.countSubcategories()
                    ),
                    distanceData = ViewState.Value.DistanceData(
                        placeName = taskSettings.placeName,
                        distance = distance,
                        isDistanceUnlimited = distanceUnlimited,
                        distanceMaxIndex = filterConfig.distances.count(),
                        distanceIndex = taskSettings.searchDistanceIndex,
                        defaultDistanceIndex = filterConfig.indexOfDefaultDistance(),
                        latitude = taskSettings.latitude,
                        longitude = taskSettings.longitude,
                        defaultLatitude = defaultFilter.sLatitude,
                        defaultLongitude = defaultFilter.sLongitude,
                    ),
                    isSbr = taskSettings.isSbrOnly,
                    isB2b = taskSettings.isB2BOnly,
                    onlyVirtual = taskSettings.onlyVirtual,
                    onlyVacancies = taskSettings.onlyVacancies,
                    withoutOffersOnly = taskSettings.withoutOffersOnly,
                    minPrice = taskSettings.minPrice
                )
            }
            dataLocker.log("DataLocker, after block", "DataStore")
            return state
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * For category A fully selected and category B partly selected with ids [1, 2, 3], this
     * returns 3, and `countSelectedCategories` returns 1.
     */
    private fun Collection<TaskFilterEditorEntity.CategoryFilter>.countSubcategories(): Int {
        return filter { it.isAllSubcategoriesSelected().not() }.sumOf { it.subcategoryIds.count() }
    }

    private fun Collection<TaskFilterEditorEntity.CategoryFilter>.countSelectedCategories(): Int {
        return count { it.isAllSubcategoriesSelected() }
    }
}
