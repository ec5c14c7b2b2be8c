/*
 * Looks up the address at the coordinates stored in the task filter settings and records its name
 * as the filter's located place. The settings are read under the DataLocker lock. The lock is
 * released for the geocoding call, then taken again to reread, update and save the settings. The
 * outcome is reported as a LocateResult: a network error, no address found, or success after
 * saving.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.infrastructure

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.utils.logDebug
import app.address.AddressEntity as Address
import app.repositories.contracts.CurrencyRepository as TaskFilterSettingsRepository
import errors2.NetworkError
import tasks.filter.model.TaskFilterEditorEntity as TaskFilterSettings

class LocateNewLocality(
    private val dataLocker: DataLocker,
    private val getAddressesByPoint: GetAddressesByPoint,
    private val taskFilterSettingsRepository: TaskFilterSettingsRepository,
) {

    /**
     * Outcome of execute. Error carries the lookup's NetworkError, Empty means the lookup
     * succeeded but returned no address, and Success means the updated settings were saved.
     */
    sealed class LocateResult {
        data class Error(private val networkError: NetworkError) : LocateResult()
        data object Empty : LocateResult()
        data object Success : LocateResult()
    }

    /**
     * Suspends for the address lookup. If the repository returns null settings at either read, the
     * !! throws NullPointerException, after the finally block has released the lock.
     */
    suspend fun execute(): LocateResult {
        // Read the current filter settings while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val taskFilterSettings: TaskFilterSettings = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            taskFilterSettingsRepository.get()!!.also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs even when get() throws, so a failed read does not leave the lock held.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The network lookup runs with the lock released, so others can use the lock while it
        // waits. Only one address is asked for.
        return when (val addressesResult: GetAddressesByPoint.Result = getAddressesByPoint.execute(
            longitude = taskFilterSettings.longitude,
            latitude = taskFilterSettings.latitude,
            count = 1
        )) {
            is GetAddressesByPoint.Result.Error -> {
                LocateResult.Error(addressesResult.networkError)
            }
            is GetAddressesByPoint.Result.Success -> {
                addressesResult.addresses.let { addresses: List<Address> ->
                    if (addresses.isEmpty()) {
                        // Neither Empty nor Error writes anything, so the stored settings stay as
                        // they were.
                        LocateResult.Empty
                    } else {
                        addresses.first().let { address: Address ->
                            // Save the new locality while holding the data lock
                            dataLocker.logDebug("DataLocker, before lock", "DataStore")
                            try {
                                dataLocker.lock()
                                dataLocker.logDebug("DataLocker, before block", "DataStore")
                                // The settings are read again, so a location saved while the lookup
                                // ran is kept; only the place name is replaced and the place located.
                                taskFilterSettingsRepository.get()!!.copy(
                                    placeName = address.name,
                                    isLocated = true
                                ).let { newTaskFilterSettings: TaskFilterSettings ->
                                    taskFilterSettingsRepository.save(newTaskFilterSettings)
                                }

                                // Returned only after save completes, and the finally block still
                                // unlocks before this value leaves the method.
                                LocateResult.Success
                            } finally {
                                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                                dataLocker.unlock()
                                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                            }
                        }
                    }
                }
            }
        }
    }
}
