package com.zalmefen.torteDor.pages.filter.pages.map.infrastructure

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.utils.logDebug
import geomodels.Address
import networkerrors.NetworkError
import taskfiltermodels.TaskFilterSettings
import taskfiltersettings.TaskFilterSettingsRepository

/**
 * Looks up an address at the coordinates stored in the filter settings and saves that address's
 * name as the new map locality.
 */
class LocateNewLocality(
    private val dataLocker: DataLocker,
    private val getAddressesByPoint: GetAddressesByPoint,
    private val taskFilterSettingsRepository: TaskFilterSettingsRepository,
) {

    sealed class LocateResult {
        data class Error(private val networkError: NetworkError) : LocateResult()
        data object Empty : LocateResult()
        data object Success : LocateResult()
    }

    suspend fun execute(): LocateResult {
        // Read the current filter settings while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The finally block unlocks even when reading the settings throws.
        val taskFilterSettings: TaskFilterSettings = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            taskFilterSettingsRepository.get().also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The network lookup runs with the lock released, so others can use the lock while it
        // waits. Only the first page of results is requested.
        return when (val addressesResult: GetAddressesByPoint.AddressesResult = getAddressesByPoint.execute(
            longitude = taskFilterSettings.longitude,
            latitude = taskFilterSettings.latitude,
            page = 1
        )) {
            is GetAddressesByPoint.AddressesResult.AddressesError -> {
                // A network failure is returned as a result rather than thrown, and nothing is
                // saved.
                LocateResult.Error(addressesResult.networkError)
            }
            is GetAddressesByPoint.AddressesResult.AddressesSuccess -> {
                addressesResult.addresses.let { addresses: List<Address> ->
                    if (addresses.isEmpty()) {
                        LocateResult.Empty
                    } else {
                        // Only the first address is used. An empty list returns Empty and leaves
                        // the stored settings unchanged.
                        addresses.first().let { address: Address ->
                            // Save the new locality while holding the data lock
                            dataLocker.logDebug("DataLocker, before lock", "DataStore")
                            try {
                                dataLocker.lock()
                                dataLocker.logDebug("DataLocker, before block", "DataStore")
                                // This saves a copy of the settings read before the lookup, with
                                // only addressMap and isNewLocality replaced.
                                taskFilterSettings.copy(
                                    addressMap = address.name,
                                    isNewLocality = true
                                ).let { newTaskFilterSettings: TaskFilterSettings ->
                                    taskFilterSettingsRepository.save(newTaskFilterSettings)
                                }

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
