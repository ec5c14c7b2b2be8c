/*
 * Reads the task's address list and round-trip flag from the task address repository while holding
 * the shared data lock. Each of the three readers takes the lock, fetches the repository value,
 * casts it to AddressList and copies what it needs. The lock is then released on both the normal
 * and the failing path. List items are copied into the nested Address class, so callers receive
 * values built from the repository's items. Any error, including a failed cast, is rethrown after
 * the unlock.
 */
package com.zalmefen.editTaskImpl.pages.address.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.address.AddressList
import app.repo.editTask.TaskAddressRepository

// Every read runs under the data lock; each lock step is logged with the "DataStore" tag.
class GetTaskAddress(
    private val dataLocker: DataLocker,
    private val repository: TaskAddressRepository
) {

    suspend fun getAddresses(): List<Address> {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // mapNotNull drops null entries, so positions can shift: for items [a, null, b] the
            // result has two entries and b sits at index 1, while getAddress(2) returns b.
            val addresses = (repository.get() as AddressList).addresses.mapNotNull { item ->
                item?.let { Address(it.address, it.latitude, it.longitude, it.routeDistance, it.locality) }
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            addresses
        } catch (e: Throwable) {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }
        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        return result
    }

    suspend fun getAddress(index: Int): Address? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The index is not range-checked here, so an out-of-range index throws, the catch
            // releases the lock, and the exception reaches the caller; a null entry yields null.
            val address = (repository.get() as AddressList).addresses[index]?.let {
                Address(it.address, it.latitude, it.longitude, it.routeDistance, it.locality)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            address
        } catch (e: Throwable) {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }
        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        return result
    }

    /**
     * routeDistance and locality keep the nullability of the source fields and are copied as they
     * are.
     */
    data class Address(
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val routeDistance: Double?,
        val locality: String?
    )

    suspend fun getRoundTripEnabled(): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Only the round-trip flag is read; the address entries are not touched.
            val enabled = (repository.get() as AddressList).roundTrip
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            enabled
        } catch (e: Throwable) {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }
        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        return result
    }
}
