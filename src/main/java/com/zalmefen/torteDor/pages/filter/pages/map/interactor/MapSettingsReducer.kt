/*
 * Builds a read-only snapshot of the map filter settings from the stored filter entity, the
 * distance configuration, the saved user filter and the map display manager. reduceState holds the
 * shared DataLocker while it reads both repositories. It returns Empty when either repository has
 * nothing, and otherwise a Value. Unlocking sits in finally, so early returns and exceptions also
 * release the lock.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.prefs.AppSettings
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository

class MapSettingsReducer(
    private val dataLocker: DataLocker,
    private val filterSettingsRepository: CurrencyRepository,
    private val filterConfigRepository: SkillRepository,
    private val userPreference: AppSettings,
    private val platformMapDisplayManager: PlatformMapDisplayManager
) : BaseReducer<MapSettingsReducer.MapSettingsState>() {

    /**
     * Example: a category with 4 subcategories and all 4 selected adds 1 to categoryCount, while
     * one with 4 and 2 selected adds 2 to subcategoryCount. With 5 distances, index 5 gives
     * distanceMaxIndex 5 and isDistanceUnlimited true. getFilter() must return non-null, or
     * building the Value throws before finally unlocks.
     */
    override suspend fun reduceState(): MapSettingsState {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A return here still passes through finally, so the lock is released.
            val entity = filterSettingsRepository.get() ?: return MapSettingsState.Empty
            val filterSettings = filterConfigRepository.get() ?: return MapSettingsState.Empty

            // Fully selected categories are counted as categories, partly selected ones add their subcategories
            return MapSettingsState.Value(
                categoryCount = entity.categoriesFilter.filterList.count { it.totalSubcategories == it.subcategoryIds.size },
                subcategoryCount = entity.categoriesFilter.filterList
                    .filter { it.totalSubcategories != it.subcategoryIds.size }
                    .sumOf { it.subcategoryIds.size },
                placeName = entity.placeName,
                placeLocated = entity.isLocated,
                distanceMaxIndex = filterSettings.distances.size,
                distanceIndex = entity.searchDistanceIndex,
                defaultDistanceIndex = filterSettings.indexOfDefaultDistance(),
                distance = filterSettings.distanceAt(entity.searchDistanceIndex),
                isDistanceUnlimited = entity.searchDistanceIndex >= filterSettings.distances.size,
                latitude = entity.latitude,
                longitude = entity.longitude,
                defaultLatitude = userPreference.getFilter()!!.sLatitude,
                defaultLongitude = userPreference.getFilter()!!.sLongitude,
                isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled()
            )
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs on every exit path, including the Empty returns and any exception thrown while
            // building the Value.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Empty means one of the two repositories had no data; Value carries the derived fields.
     */
    sealed class MapSettingsState {

        data object Empty : MapSettingsState()

        /**
         * distanceIndex ranges up to distanceMaxIndex, which is the number of distances; the top
         * value marks an unlimited distance.
         */
        data class Value(
            val categoryCount: Int,
            val subcategoryCount: Int,
            val placeName: String,
            val placeLocated: Boolean,
            val distanceMaxIndex: Int,
            val distanceIndex: Int,
            val defaultDistanceIndex: Int,
            val distance: Float,
            val isDistanceUnlimited: Boolean,
            val latitude: Double,
            val longitude: Double,
            val defaultLatitude: Double,
            val defaultLongitude: Double,
            val isMapFeatureEnabled: Boolean
        ) : MapSettingsState()
    }
}
