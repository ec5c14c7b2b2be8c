/*
 * Loads the pins and clusters to draw for a map viewport and filter set, and logs a search
 * analytics event when the request succeeds. The caller's filters go to getMapPinsClusters almost
 * one to one; only the categories and the radius are reshaped first. Pins and clusters come back
 * as positional number arrays and are turned into MapPin and MapCluster objects. Either list stays
 * null if the response omits it.
 */
package com.zalmefen.network.interactors.tasks

import app.analytics.events.TaskSearchEvent
import app.dto.TaskApi
import app.task.entity.MapCluster
import app.task.entity.MapPin
import analytics.core.EventHandler
import com.zalmefen.analytics.SearchSource
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import java.util.UUID

class GetMapPinsAndClusters(
    private val apiInterface: TaskApi,
    private val analyticsManager: EventHandler
) {

    sealed class Result2 {
        data class Success(val pins: List<MapPin>?, val clusters: List<MapCluster>?) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(
        northEastLatitude: Double,
        northEastLongitude: Double,
        southWestLatitude: Double,
        southWestLongitude: Double,
        categoriesIds: List<Long>,
        subcategoriesIds: List<Long>,
        searchText: String,
        showWithoutOffers: Boolean,
        showOnlySbr: Boolean,
        showOnlyB2b: Boolean,
        showOnlyVacancies: Boolean,
        showOnlyRecommended: Boolean,
        searchCenterLatitude: Double,
        searchCenterLongitude: Double,
        searchCenterRadius: Float,
        minPrice: Int?,
        isUnlimitedRadius: Boolean,
        searchUUID: UUID?,
        onlyVirtual: Boolean
    ): Result2 {
        // Categories are sent as a single bit mask
        var categoriesMask = 0L
        // Each id is ORed into the mask, so ids act as bit flags. For example, ids 1, 4 and 8 give
        // 13, duplicate ids change nothing, and an empty list sends 0.
        categoriesIds.forEach { id -> categoriesMask = categoriesMask or id }
        // When isUnlimitedRadius is set, the radius is sent as null; otherwise searchCenterRadius
        // is passed through.
        val result = apiInterface.getMapPinsClusters(
            northEastLatitude = northEastLatitude,
            northEastLongitude = northEastLongitude,
            southWestLatitude = southWestLatitude,
            southWestLongitude = southWestLongitude,
            categoryMask = categoriesMask,
            subcategoriesIds = subcategoriesIds,
            searchCenterLatitude = searchCenterLatitude,
            searchCenterLongitude = searchCenterLongitude,
            searchCenterRadius = if (!isUnlimitedRadius) searchCenterRadius else null,
            showWithoutOffers = showWithoutOffers,
            showOnlySbr = showOnlySbr,
            showOnlyB2b = showOnlyB2b,
            showOnlyRecommended = showOnlyRecommended,
            searchText = searchText,
            minPrice = minPrice,
            searchRequestId = searchUUID,
            onlyVacancies = showOnlyVacancies,
            onlyVirtual = onlyVirtual
        ).await()

        return when (result) {
            is CoroutineResult.Success -> {

                // The event fires only on success, before mapping. Its source is RECOMMENDED when
                // showOnlyRecommended is set and ALL_TASKS otherwise, and searchUUID may be null.
                analyticsManager.handleEvent(
                    event = TaskSearchEvent(
                        searchRequestId = searchUUID,
                        searchSource = if (showOnlyRecommended) SearchSource.RECOMMENDED.nameValue
                                 else SearchSource.ALL_TASKS.nameValue,
                        isMap = true
                        )
                    )
                val dto = result.value
                Result2.Success(
                    pins = dto.pins?.map {
                        // Pin arrays are read by position: 0 is the task id, 1 the latitude, 2 the
                        // longitude and 3 the category. The ids are converted with toLong, and an
                        // array shorter than four elements throws.
                        MapPin(
                            taskId = it[0].toLong(),
                            latitude = it[1],
                            longitude = it[2],
                            category = it[3].toLong()
                        )
                    },
                    clusters = dto.clusters?.map { MapCluster(it[0].toInt(), it[1], it[2]) }
                )
            }
            is CoroutineResult.Error -> {
                Result2.Error(result.error)
            }
        }
    }
}
