/*
 * Turns the saved subscription settings into one screen state of counts and flags. reduceState
 * reads one entity from each of six repositories while dataLocker is locked, and returns
 * State.Empty as soon as any of them is null. Otherwise it builds summaries for the category,
 * metro and region filters and copies three notification flags from the item entity. The two
 * category counts share isCategorySelected. Each category is counted either as a whole or by its
 * saved subcategories, never both.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.utils.AppLogger
import subscription.entity.AllCategories
import subscription.entity.CategoriesSelectionEntity
import subscription.entity.SubscriptionCategory
import app.filters.ItemRepository
import app.filters.RegionRepository
import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import app.filters.TaskCategoryRepository

class TeldeRaListEditorReducer(
    private val dataLocker: DataLocker,
    private val teldeRaRepository: ItemRepository,
    private val subscriptionCategoriesRepository: TaskCategoryRepository,
    private val savedCategoriesRepository: RegionRepository,
    private val metroStationsRepository: SearchFilterRepository,
    private val savedStationsRepository: SubscriptionRepository,
    private val savedRegionsRepository: SavedRegionRepository
) : BaseReducer<TeldeRaListEditorReducer.State>() {

    /**
     * Empty means at least one repository returned null, so no partial state is ever produced.
     */
    sealed class State {
        data class Value(
            val categoriesFilter: CategoriesFilter,
            val syvaLin: SyvaLin,
            val regionFilter: RegionFilter,
            val isPushChecked: Boolean,
            val isEmailChecked: Boolean,
            val isTasksRecommendationChecked: Boolean
        ) : State()

        data object Empty : State()
    }

    data class CategoriesFilter(
        val checkedCategoriesCount: Int,
        val checkedSubcategoriesCount: Int
    )

    /**
     * Holds the city and metro-station counts for the metro filter.
     */
    data class SyvaLin(
        val cityName: String,
        val cityId: Long,
        val checkedMetroStationsCount: Int,
        val allMetroStationsCount: Int
    )

    data class RegionFilter(
        val checkedRegionsCount: Int,
        val allRegionsCount: Int
    )

    // All repositories are read while the data lock is held; the lock is released on every exit path.
    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")

            // Each early return still runs the finally block, and the reads after the first null
            // are skipped.
            val teldeRa = teldeRaRepository.get() ?: return State.Empty
            val allCategories = subscriptionCategoriesRepository.get() ?: return State.Empty
            val categoriesSelection = savedCategoriesRepository.get() ?: return State.Empty
            val cityMetroStations = metroStationsRepository.get() ?: return State.Empty
            val savedStations = savedStationsRepository.get() ?: return State.Empty
            val savedRegions = savedRegionsRepository.get() ?: return State.Empty

            val categoriesFilter = categoriesFilter(allCategories, categoriesSelection)

            // The checked count is the size of the saved station ids as stored. It is not matched
            // against the current city's station list.
            val syvaLin = SyvaLin(
                cityName = cityMetroStations.cityName,
                cityId = cityMetroStations.cityId,
                checkedMetroStationsCount = savedStations.stationIds.size,
                allMetroStationsCount = cityMetroStations.metroStationEntities.size
            )

            val regionFilter = RegionFilter(
                checkedRegionsCount = savedRegions.regions.filter { region -> region.isSelected }.size,
                allRegionsCount = savedRegions.regions.size
            )

            return State.Value(
                categoriesFilter,
                syvaLin,
                regionFilter,
                teldeRa.isPushChecked,
                teldeRa.isEmailChecked,
                teldeRa.isTasksRecommendationChecked
            )
        } finally {
            // The unlock is logged before and after, so a lock that never releases can be spotted
            // in the DataStore log.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    // A category counts as selected when all of its subcategories are saved as selected.
    private fun isCategorySelected(
        category: SubscriptionCategory,
        categoriesSelection: CategoriesSelectionEntity
    ): Boolean {
        val categoryId = category.id
        val subSelectedIds = category.subcategories
            .map { subcategory -> subcategory.id }
            .toSet()
        // True only when the saved set equals the full subcategory set. A missing map entry gives
        // null, and a partial or extra id gives a different set, so both count as not selected.
        // For example, subcategories {1,2} with saved {1,2} is true, but with saved {1} it is
        // false.
        return categoriesSelection.subcategoriesMap[categoryId] == subSelectedIds
    }

    private fun countCheckedCategories(
        allCategories: AllCategories,
        categoriesSelection: CategoriesSelectionEntity
    ): Int {
        return allCategories.categories.count { category ->
            isCategorySelected(category, categoriesSelection)
        }
    }

    // Sums the saved subcategories of categories that are not fully selected.
    private fun countCheckedSubcategories(
        allCategories: AllCategories,
        categoriesSelection: CategoriesSelectionEntity
    ): Int {
        // Every category that is not fully selected needs an entry in subcategoriesMap, because
        // getValue throws for a missing key.
        return allCategories.categories
            .filter { category ->
                !isCategorySelected(category, categoriesSelection)
            }
            .sumOf { category ->
                val subcategories = categoriesSelection.subcategoriesMap.getValue(category.id)
                subcategories.size
            }
    }

    /**
     * Example: category A has {1,2} saved as {1,2}, and B has {3,4,5} saved as {3}. This gives
     * checkedCategoriesCount 1 and checkedSubcategoriesCount 1, because B's single saved
     * subcategory is counted and A's are not.
     */
    private fun categoriesFilter(
        allCategories: AllCategories,
        categoriesSelection: CategoriesSelectionEntity
    ) = CategoriesFilter(
        checkedCategoriesCount = countCheckedCategories(allCategories, categoriesSelection),
        checkedSubcategoriesCount = countCheckedSubcategories(allCategories, categoriesSelection)
    )
}
