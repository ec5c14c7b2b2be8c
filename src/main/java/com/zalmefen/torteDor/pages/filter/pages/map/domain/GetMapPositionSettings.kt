/*
 * Supplies the map's work area, a center point and a radius, read while holding the same
 * DataLocker. The radius comes from the distance config at the filter's search distance index. The
 * center comes from the user preference filter or from the stored filter settings, depending on
 * how the map was opened. The finally block unlocks on every exit, including the early null
 * returns.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.domain

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment
import com.zalmefen.utils.AppLogger
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.prefs.AppSettings

/**
 * Выдаёт настройки рабочей зоны на карте - центр и радиус
 */
internal class GetMapPositionSettings(
    private val dataLocker: DataLocker,
    private val filterSettingsRepository: CurrencyRepository,
    private val filterConfigRepository: SkillRepository,
    private val userPreference: AppSettings,
    private val openFrom:SettingsMapFragment.OpenFrom
) {

    suspend fun resolveSettings(isAddress:Boolean = false): Result? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            val currentFilter = userPreference.getFilter()

            // Returns null when either repository yields nothing, and the lock is still released.
            val filterSettings = filterSettingsRepository.get() ?: return null
            val filterSettingsConfig = filterConfigRepository.get() ?: return null
            // This is the raw configured distance, not divided by 10,000 as in ChangeLocation's
            // threshold.
            val radius = filterSettingsConfig.distanceAt(filterSettings.searchDistanceIndex)


            // Only when the map was not opened from Address and isAddress is false does the center
            // come from the preference filter. For example, openFrom Address or isAddress true
            // both use the stored settings' coordinates.
            val isMapFromFilter = openFrom != SettingsMapFragment.OpenFrom.Address && !isAddress
            val longitude = if (isMapFromFilter) currentFilter!!.sLongitude else filterSettings.longitude
            val latitude = if (isMapFromFilter) currentFilter!!.sLatitude else filterSettings.latitude


            return Result(
                    distance = radius,
                    latitude = latitude,
                    longitude = longitude
            )


        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(val distance: Float, val latitude: Double, val longitude: Double)

}
