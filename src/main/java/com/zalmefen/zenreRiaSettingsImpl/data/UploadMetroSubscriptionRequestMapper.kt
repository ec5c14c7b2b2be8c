/*
 * Builds the upload request for metro subscriptions from the set of checked station ids.
 * `createRequest` reads all stations under the shared `DataLocker`, counts the distinct station
 * ids, and compares that count with the checked set. The result sets both the subscription type
 * code and the id list: NONE and FULL send an empty list, and only SELECTIVE sends the ids.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.filters.SearchFilterRepository

class UploadMetroSubscriptionRequestMapper(
    private val dataLocker: DataLocker,
    private val metroStationsRepository: SearchFilterRepository
) {

    /**
     * The ids are sent only for a partial selection. For example, checked {4, 7} out of 10
     * stations gives [4, 7], while a full or empty selection gives [].
     */
    private fun getStationIds(areAllMetroStationsChecked: Boolean, checkedStationsIds: Set<Long>) =
        if (checkedStationsIds.isNotEmpty() && !areAllMetroStationsChecked) {
            checkedStationsIds.toList()
        } else {
            listOf()
        }

    /**
     * Emptiness is tested first, so an empty selection is NONE even when the station list is also
     * empty and the sizes match.
     */
    private fun getSubscriptionType(areAllMetroStationsChecked: Boolean, checkedStationsIds: Set<Long>) = when {
        checkedStationsIds.isEmpty() -> MetroStationsSubscriptionType.NONE
        areAllMetroStationsChecked -> MetroStationsSubscriptionType.FULL
        else -> MetroStationsSubscriptionType.SELECTIVE
    }

    suspend fun createRequest(checkedStationsIds: Set<Long>): PostMetroSubscriptionsRequest {
        // Reads all metro stations while holding the data lock; the lock is released on every path.
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val allStations = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // `!!` throws `NullPointerException` when the repository returns null. The `finally`
            // block still unlocks before the exception leaves.
            metroStationsRepository.get()!!.also {
                AppLogger.log(locker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        val allMetroStationIds = allStations.metroStationEntities.map { it.id }
        // The full case is decided by size alone. With stations {1, 2, 3}, the checked set {1, 2,
        // 3} gives 3 == 3, which is FULL with code 3 and no ids, while {2} gives SELECTIVE with
        // code 2 and [2].
        val areAllMetroStationsChecked = allMetroStationIds.toSet().size == checkedStationsIds.size
        val subscriptionType = getSubscriptionType(areAllMetroStationsChecked, checkedStationsIds)
        val stationIds = getStationIds(areAllMetroStationsChecked, checkedStationsIds)
        return PostMetroSubscriptionsRequest(subscriptionType.code, stationIds)
    }

    /**
     * `code` is the integer placed in the request. NONE is 1, SELECTIVE is 2 and FULL is 3.
     */
    enum class MetroStationsSubscriptionType(val code: Int) {
        NONE(1),
        SELECTIVE(2),
        FULL(3),
    }

    data class PostMetroSubscriptionsRequest(val subscriptionType: Int, val stationIds: List<Long>)
}
