/*
 * Loads one task's details for showing on the map and turns the gateway's answer into a Result2.
 * invoke reads the current filter settings once, sends the task id and the user's present
 * coordinates to the gateway, then maps a success into Result2.Success with one computed flag, or
 * an error into Result2.Error carrying the network error.
 */
package com.zalmefen.torteDor.pages.map.interactors

import app.time.Limit
import app.time.TimeValue
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.LansaTorGateway
import errors2.NetworkError

internal class GetInfoForTaskOnMap(
    private val lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper,
    private val lansaTorGateway: LansaTorGateway
) {

    suspend operator fun invoke(taskId: Long): GetInfoForTaskOnMap.Result2 {
        // The mapper caches nothing, so every invoke sees the filter as it is at that moment.
        val filterSettings = lansaTorFilterSettingsContainer.map()
        val whereIsUserNowLatitude = filterSettings.whereIsUserNowLatitude
        val whereIsUserNowLongitude = filterSettings.whereIsUserNowLongitude

        // The coordinates follow the named taskId positionally, so their order must match
        // getTaskInfo's parameter order.
        val result = lansaTorGateway.getTaskInfo(
            taskId = taskId,
            whereIsUserNowLatitude,
            whereIsUserNowLongitude
        )
        return when (result) {
            is LansaTorGateway.TaskInfoResult.TaskInfoSuccess -> {
                // True only when the searched point equals the user's own point on both axes, e.g.
                // 55.75/37.61 against 55.75/37.61 gives true, while any difference in longitude
                // gives false.
                val isLocalityDefault = filterSettings.latitude == filterSettings.userLatitude && filterSettings.longitude == filterSettings.userLongitude
                // Apart from isLocalityDefault, fields are copied straight from the gateway
                // result, and tags are rebuilt as Result2.Success.Tag from text and color.
                Result2.Success(
                    title = result.title,
                    stateCode = result.stateCode,
                    categoryCode = result.categoryCode,
                    isRegular = result.isRegular,
                    beginDate = result.beginDate,
                    endDate = result.endDate,
                    taskTimeType = result.taskTimeType,
                    hideTime = result.hideTime,
                    price = result.price,
                    bonuses = result.bonuses,
                    address = result.address,
                    distance = result.distance,
                    isSbr = result.isSbr,
                    isRecommended = result.isRecommended,
                    isParcelWorth = result.isParcelWorth,
                    isLocalityDefault = isLocalityDefault,
                    isB2b = result.isB2b,
                    isPreferInsuredExecutor = result.isPreferInsuredExecutor,
                    tags = result.tags.map { tag -> Result2.Success.Tag(tag.text, tag.color) },
                    isOffered = result.isOffered
                )
            }
            is LansaTorGateway.TaskInfoResult.TaskInfoError -> {
                // No retry or fallback happens here; the caller decides how to show the error.
                Result2.Error(result.networkError)
            }
        }
    }

    /**
     * Being sealed, a when over Result2 is exhaustive with just the Error and Success branches.
     */
    sealed class Result2{
        data class Error(
            val networkError: NetworkError
        ): Result2()

        data class Success(
            val title: String,
            val stateCode: Int,
            val categoryCode: Long,
            val isRegular: Boolean,
            val beginDate: TimeValue?,
            val endDate: TimeValue?,
            val taskTimeType: Int,
            val hideTime: Boolean,
            val price: Limit,
            val bonuses: Int,
            val address: String?,
            val distance: Double?,
            val isSbr: Boolean,
            val isRecommended: Boolean,
            val isParcelWorth: Boolean,
            val isLocalityDefault: Boolean,
            val isB2b: Boolean,
            val isPreferInsuredExecutor: Boolean,
            val tags: List<Tag>,
            val isOffered: Boolean
        ): Result2() {

            data class Tag(
                val text: String,
                val color: Int
            )
        }
    }
}
