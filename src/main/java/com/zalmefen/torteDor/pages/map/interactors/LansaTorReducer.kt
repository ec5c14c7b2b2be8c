/*
 * Builds one map screen state from stored map data, the saved filter and the device state, all
 * read while the data lock is held. It takes the lock, reads the stored pins, clusters and camera
 * position along with the filter settings, and copies them into the nested Result types. It also
 * loads one icon per distinct pin category and checks connectivity once. The finally block
 * releases the lock whether the build returns or throws.
 */
package com.zalmefen.torteDor.pages.map.interactors

import android.graphics.Bitmap
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import app.imageLoading.CategoryPinIconCache
import app.prefs.AppSettings
import taskmap.LansaTorStorage

internal class LansaTorReducer(
    private val dataLocker: DataLocker,
    private val lansaTorRepository: LansaTorStorage,
    private val userPreference: AppSettings,
    private val featuringManager: FeaturingManager,
    private val categoryPinIconManager: CategoryPinIconCache,
    private val connectionManager: NetworkConnectivityChecker,
) : BaseReducer<LansaTorReducer.Result>() {

    /**
     * Result carries only its own nested value types and bitmaps, so whoever consumes it does not
     * touch the storage entities.
     */
    data class Result(
        val cameraPosition: CameraPosition?,
        val filterPosition: FilterPosition,
        val mapPins: List<MapPin>,
        val mapClusters: List<MapCluster>,
        val categoryPinBitmaps: Map<Long, Bitmap>,
        val hasInternet: Boolean,
    ) {
        data class CameraPosition(
            val latitude: Double,
            val longitude: Double,
            val zoom: Float,
        )

        data class MapPin(
            val id: Long,
            val latitude: Double,
            val longitude: Double,
            val categoryCode: Long,
        )

        data class MapCluster(
            val count: Int,
            val latitude: Double,
            val longitude: Double,
        )

        /**
         * radiusMeters is null when the radius filter is turned off, so a null here means no
         * distance limit rather than a missing value.
         */
        data class FilterPosition(
            val latitude: Double,
            val longitude: Double,
            val radiusMeters: Double?,
        )
    }

    override suspend fun reduceState(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // Every read below happens between lock and unlock, and unlock runs on normal return
            // and on any exception.
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")

            val lansaTorStorageData = lansaTorRepository.get()
            // The !! throws when no filter is stored; the exception passes through the finally
            // block, so the lock is still released.
            val appFilterSettings = userPreference.getFilter()!!

            // null means the radius is unlimited; otherwise it is converted to meters
            val radiusMeters = if (appFilterSettings.isRadiusDisabled) {
                null
            } else {
                // The factor of 1000 treats sRadius as kilometres: for example, 2.5 becomes 2500.0
                // meters.
                appFilterSettings.sRadius * 1000.0
            }

            return Result(
                filterPosition = Result.FilterPosition(
                    latitude = appFilterSettings.sLatitude,
                    longitude = appFilterSettings.sLongitude,
                    radiusMeters = radiusMeters,
                ),
                cameraPosition = lansaTorStorageData.cameraPosition?.let { cameraPosition ->
                    Result.CameraPosition(
                        latitude = cameraPosition.center.latitude,
                        longitude = cameraPosition.center.longitude,
                        zoom = cameraPosition.zoom,
                    )
                },
                categoryPinBitmaps = buildMap {
                    // toSet merges repeated category codes, so each icon is loaded once: pins with
                    // codes 3, 3 and 7 lead to two loads, keyed 3 and 7. With no pins the map is
                    // empty.
                    lansaTorStorageData.pins.map { it.categoryCode }.toSet().forEach { categoryCode ->
                        val bitmap = categoryPinIconManager.loadCategoryIcon(categoryCode)
                        put(categoryCode, bitmap)
                    }
                },
                mapPins = lansaTorStorageData.pins.map { pin ->
                    Result.MapPin(pin.id, pin.latitude, pin.longitude, pin.categoryCode)
                },
                mapClusters = lansaTorStorageData.clusters.map { cluster ->
                    Result.MapCluster(cluster.count, cluster.latitude, cluster.longitude)
                },
                hasInternet = connectionManager.isConnected(),
            )
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
