/*
 * Decides, while holding the DataLocker, whether a new map point should replace the filter's
 * stored location. It reads the filter settings and the distance config, derives a threshold from
 * the selected search distance, and compares each coordinate's shift against that threshold. A
 * copy of the settings is saved only when the shift exceeds the threshold, and the finally block
 * releases the lock on every exit.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.domain

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.TaskFilterEditorEntity
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import kotlin.math.abs

/**
 * Изменяет местоположение фильтра на карте
 */
class ChangeLocation(
        private val dataLocker: DataLocker,
        private val filterSettingsRepository: CurrencyRepository,
        private val configRepository: SkillRepository) {

    /**
     * Both casts throw if a repository returns null or another type, and finally still unlocks.
     */
    suspend fun updateLocation(latitude: Double, longitude: Double): ChangeResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            val filterSettings = filterSettingsRepository.get() as TaskFilterEditorEntity
            val filterSettingsConfig = configRepository.get() as FilterSettingsConfig

            val exitLatitude = filterSettings.latitude
            val exitLongitude = filterSettings.longitude
            // Float division: the threshold is kept as a float before comparing
            val distanceInterval = filterSettingsConfig.distanceAt(filterSettings.searchDistanceIndex) / 10_000

            // With a configured distance of 5000 the threshold is 0.5. Moving latitude from 55.0
            // to 55.3 (absolute difference 0.3) with longitude unchanged gives NotChanged, while
            // 55.0 to 55.6 gives Changed. Either coordinate alone can trigger the save.
            val latitudeChangedValue = exitLatitude - latitude
            val longitudeChangedValue = exitLongitude - longitude
            if (abs(latitudeChangedValue) > distanceInterval || abs(longitudeChangedValue) > distanceInterval) {
                // The saved copy takes the new coordinates and always clears isLocated.
                filterSettingsRepository.save(
                        filterSettings.copy(latitude = latitude, longitude = longitude, isLocated = false)
                )
                AppLogger.info(this, "filterSettings changed", "location")

                return ChangeResult.Changed


            } else {
                return ChangeResult.NotChanged
            }


        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }


    sealed class ChangeResult {
        data object Changed : ChangeResult()
        data object NotChanged : ChangeResult()
    }
}
