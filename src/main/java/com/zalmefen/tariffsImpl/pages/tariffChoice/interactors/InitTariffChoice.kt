/*
 * Fetches the available package types from the network, writes them to the repository and reports
 * Success or the network error. Both outcomes write while holding dataLocker's lock. Success
 * stores one entity per fetched type, and a failed fetch stores an empty list. Unlock sits in a
 * finally block, so the lock is released even if mapping or saving throws; such an exception
 * escapes instead of becoming InitResult.Error.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.interactors

import app.availabletypes.AvailableTypeEntity
import app.availabletypes.AvailableTypeRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes
import com.zalmefen.utils.logDebug
import errors2.NetworkError

internal class InitTariffChoice(
    private val dataLocker: DataLocker,
    private val repository: AvailableTypeRepository,
    private val getAvailablePackageTypes: GetAvailablePackageTypes,
) {

    sealed class InitResult {
        data object Success : InitResult()
        data class Error(val error: NetworkError) : InitResult()
    }

    /**
     * As an operator, an instance is called like a function: initTariffChoice().
     */
    suspend operator fun invoke(): InitResult =
        when (val result = getAvailablePackageTypes.execute()) {
            is GetAvailablePackageTypes.Result.Success -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // Copies code, name and description into one entity per type, so three fetched
                    // types give three entities and none gives an empty list.
                    val availableType = result.types.map {
                        AvailableTypeEntity(
                            code = it.code,
                            name = it.name,
                            description = it.description
                        )
                    }
                    repository.saveAll(availableType)
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    // Runs on every exit from the try block, including exceptions from saveAll.
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                InitResult.Success
            }
            is GetAvailablePackageTypes.Result.Error -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // A failed fetch still writes to the repository, storing an empty list.
                    repository.saveAll(emptyList())
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // Returned only after the lock is released, carrying the fetch's network error.
                InitResult.Error(result.networkError)
            }
        }

}
