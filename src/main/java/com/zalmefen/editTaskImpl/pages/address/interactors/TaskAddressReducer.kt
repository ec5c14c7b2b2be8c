/*
 * Reads the stored address list under the DataLocker lock and turns it into a view state for the
 * address page. The repository read sits between lock and unlock, and the unlock is in finally, so
 * the lock is released even when the read throws or returns early. Stored items map one to one
 * onto Success.Address. Map availability is queried on each call, after the lock is released.
 */
package com.zalmefen.editTaskImpl.pages.address.interactors

import app.repo.editTask.TaskAddressRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class TaskAddressReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskAddressRepository,
    private val platformMapDisplayManager: PlatformMapDisplayManager,
) : BaseReducer<TaskAddressReducer.State>() {

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val addressList = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: leave the lock and report an empty state
            val stored = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return State.Success(
            addresses = addressList.addresses.map {
                it?.let {
                    State.Success.Address(
                        address = it.address,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        routeDistance = it.routeDistance,
                        locality = it.locality,
                    )
                }
            },
            roundTripEnabled = addressList.roundTrip,
            isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled(),
        )
    }

    /**
     * Empty only when nothing is stored; Success otherwise, even if every slot is null.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val addresses: List<Address?>,
            val roundTripEnabled: Boolean,
            val isMapFeatureEnabled: Boolean,
        ) : State() {
            data class Address(
                val address: String,
                val latitude: Double,
                val longitude: Double,
                val routeDistance: Double?,
                val locality: String?,
            )
        }
    }
}
