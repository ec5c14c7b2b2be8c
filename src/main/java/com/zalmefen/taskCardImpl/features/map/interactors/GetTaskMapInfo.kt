/*
 * Reads the stored task map pins while holding the shared DataLocker and turns them into MapPin
 * values that keep only coordinates. The finally block unlocks whether the read returns or throws.
 */
package com.zalmefen.taskCardImpl.features.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import oblaRen.TaskMapRepository

class GetTaskMapInfo(
    private val locker: DataLocker,
    private val repository: TaskMapRepository
) {
    suspend fun execute(): List<MapPin> {
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // If the repository returns null, or its pin list is null, the result is an empty list
            // rather than an error.
            val result = repository.get()
                ?.pins.orEmpty()
                .map {
                    MapPin(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            locker.logDebug("DataLocker, after block", "DataStore")
            return result
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Holds only the latitude and longitude copied from each stored pin.
     */
    data class MapPin(
        val latitude: Double,
        val longitude: Double
    )
}
