/*
 * Loads map pins and clusters for the current camera view and stores them in the map storage.
 * execute reads the filter settings, the search text (under the data lock), the task variant and
 * the saved camera position, and returns Unchanged when any input is missing or all of them equal
 * those of the last call. Otherwise it widens the visible bounds, requests server-side clustering
 * and, on success, saves the mapped pins and clusters together with the request's UUID. The four
 * @Volatile fields are the only state kept between calls.
 */
package com.zalmefen.torteDor.pages.map.interactors

import analytics.core.LocationCallback2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import java.util.UUID
import app.task.entity.MapCluster
import app.task.entity.MapPin
import app.tellanex.cache.TellaNexSearchRepository
import taskmap.LansaTorStorage
import lansator.LansaTorEntity
import lansator.LansaTorFilterSettings

class LoadLansaTor(
    private val lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper,
    private val taskVariantContainer: TaskVariantState,
    private val searchRepository: TellaNexSearchRepository,
    private val lansaTorRepository: LansaTorStorage,
    private val getMapPinsAndClusters: GetMapPinsAndClusters,
    private val dataLocker: DataLocker,
    private val crashAnalytics: LocationCallback2,
) {

    /**
     * The arguments of the last request that went past the checks, compared on the next execute to
     * skip repeated loads.
     */
    @Volatile
    private var lastFilterSettings: LansaTorFilterSettings? = null
    @Volatile
    private var lastQuery: String? = null
    @Volatile
    private var lastVariant: TaskVariant? = null
    @Volatile
    private var lastCameraPosition: LansaTorEntity.CameraPosition? = null

    /**
     * Unchanged covers both missing inputs and identical inputs, so callers cannot tell these
     * apart.
     */
    sealed class Result {
        data object Success : Result()
        data object Unchanged : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {

        val filterSettings = lansaTorFilterSettingsContainer.map()
        // Read the search text while holding the data lock
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock even if reading the repository throws; a missing
        // entry or null text gives an empty query.
        val query = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val searchText = searchRepository.get()?.searchText ?: ""
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            searchText
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val variant = taskVariantContainer.variant
        // This check comes after the lock has already been taken and released, so the search text
        // is read even when nothing is loaded.
        if (filterSettings == null) return Result.Unchanged

        val cameraPosition = lansaTorRepository.get().cameraPosition ?: return Result.Unchanged
        // Both corners are needed to build the bounds, which is why the later !! on them holds.
        if (cameraPosition.northEast == null || cameraPosition.southWest == null) return Result.Unchanged
        // All four inputs are compared with ==; a change in any one of them triggers a new
        // request.
        val noChangesInArguments: Boolean = (filterSettings == lastFilterSettings)
                && (query == lastQuery)
                && (variant == lastVariant)
                && (cameraPosition == lastCameraPosition)

        if (noChangesInArguments) return Result.Unchanged

        // These are stored before the request runs, so they are kept whether it succeeds or fails.
        lastFilterSettings = filterSettings
        lastQuery = query
        lastVariant = variant
        lastCameraPosition = cameraPosition


        return loadWithServerClustering(
            cameraPosition,
            filterSettings,
            query,
            variant
        )
    }

    /**
     * Запрос в backend с кластеризацией на сервере
     */
    private suspend fun loadWithServerClustering(
        cameraPosition: LansaTorEntity.CameraPosition,
        taskFilterSettings: LansaTorFilterSettings,
        query: String,
        variant: TaskVariant,
    ): Result {
        // Twice the distance from centre to corner is about the full visible span: with centre
        // longitude 30 and south-west 29, lonShift is 2, so the request spans 27 to 33, three
        // times the visible width.
        val lonShift = (cameraPosition.center.longitude - cameraPosition.southWest!!.longitude) * 2
        val latShift = (cameraPosition.center.latitude - cameraPosition.southWest!!.latitude) * 2
        // A new UUID per request is sent to the server and saved with the cached result.
        val searchRequestUUID = UUID.randomUUID()

        // Reports the filter's point, not the camera's, under a fixed label.
        crashAnalytics.onLocation(
            taskFilterSettings.latitude,
            taskFilterSettings.longitude,
            "loadWithServerClustering method"
        )
        // The north-east bound comes first, then the south-west, each pushed outward and clamped
        // to valid coordinates; the RECOMMENDED variant becomes a boolean flag.
        val result = getMapPinsAndClusters.execute(
            clampLatitude(cameraPosition.northEast!!.latitude + latShift),
            clampLongitude(cameraPosition.northEast!!.longitude + lonShift),

            clampLatitude(cameraPosition.southWest!!.latitude - latShift),
            clampLongitude(cameraPosition.southWest!!.longitude - lonShift),

            taskFilterSettings.categoryIds.toList(),
            taskFilterSettings.subcategoryIds.toList(),
            query,
            taskFilterSettings.withoutOffersOnly,
            taskFilterSettings.isSbrOnly,
            taskFilterSettings.isB2BOnly,
            taskFilterSettings.isVacanciesOnly,
            variant == TaskVariant.RECOMMENDED,
            taskFilterSettings.latitude,
            taskFilterSettings.longitude,
            taskFilterSettings.radius,
            taskFilterSettings.minPrice,
            taskFilterSettings.isUnlimitedRadius,
            searchRequestUUID,
            taskFilterSettings.onlyVirtual,
        )

        return when (result) {
            is GetMapPinsAndClusters.Result2.Success -> {
                // Only a successful response writes to storage; an error leaves the cached pins
                // and clusters as they were.
                updateCache(
                    pins = result.pins,
                    clusters = result.clusters,
                    currentCameraPosition = cameraPosition,
                    filterSettings = taskFilterSettings,
                    searchRequestUUID = searchRequestUUID
                )
                Result.Success
            }
            is GetMapPinsAndClusters.Result2.Error -> Result.Error(result.networkError)
        }
    }

    private suspend fun updateCache(
        pins: List<MapPin>?,
        clusters: List<MapCluster>?,
        currentCameraPosition: LansaTorEntity.CameraPosition,
        filterSettings: LansaTorFilterSettings,
        searchRequestUUID: UUID,
    ) {
        // True only when the filter's point matches the user's own coordinates exactly.
        val isLocalityDefault = filterSettings.latitude == filterSettings.userLatitude &&
            filterSettings.longitude == filterSettings.userLongitude

        // A null list from the server is saved as empty rather than null.
        val mappedPins = pins?.map {
            LansaTorEntity.MapPin(it.taskId, it.latitude, it.longitude, it.category)
        } ?: emptyList()

        val mappedClusters = clusters?.map {
            LansaTorEntity.MapCluster(it.count, it.latitude, it.longitude)
        } ?: emptyList()

        lansaTorRepository.saveLansaTor(
            LansaTorEntity(
                currentCameraPosition,
                isLocalityDefault,
                mappedPins,
                mappedClusters,
                searchRequestUUID
            )
        )
    }

    /**
     * Caps latitude at the poles, so 95 becomes 90.
     */
    private fun clampLatitude(latitude: Double): Double {
        if (latitude > 90) return 90.0
        if (latitude < -90) return -90.0
        return latitude
    }

    /**
     * Values are capped at ±180 rather than wrapped, so 190 becomes 180.
     */
    private fun clampLongitude(longitude: Double): Double {
        if (longitude > 180) return 180.0
        if (longitude < -180) return -180.0
        return longitude
    }
}
