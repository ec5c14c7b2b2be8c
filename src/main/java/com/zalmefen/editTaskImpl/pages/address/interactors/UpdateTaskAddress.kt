/*
 * Applies one edit at a time to a stored address list: adding, removing or replacing an entry, or
 * setting the round-trip flag. Every public method hands a small change to update. update takes
 * the DataLocker, reads the list from TaskAddressRepository, runs the change on that object and
 * saves it back. It then releases the lock in finally. The list helpers copy the addresses into a
 * mutable list, change the copy and assign it back.
 */
package com.zalmefen.editTaskImpl.pages.address.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.address.AddressList
import app.repo.editTask.TaskAddressRepository

class UpdateTaskAddress(
    private val locker: DataLocker,
    private val repository: TaskAddressRepository
) {
    suspend fun addAddress(
        address: String,
        latitude: Double,
        longitude: Double,
        locality: String
    ): Unit = update {
        appendAddress(
            address = address,
            latitude = latitude,
            longitude = longitude,
            locality = locality,
            addressList = it
        )
    }

    /**
     * An index outside 0 until the list size makes removeAt throw, so the save is skipped and the
     * finally block still unlocks.
     */
    suspend fun removeAddress(index: Int): Unit = update {
        removeAddressAt(
            index = index,
            addressList = it
        )
    }

    suspend fun replaceAddress(
        index: Int,
        address: String,
        latitude: Double,
        longitude: Double,
        locality: String
    ): Unit = update {
        // Replaces in place, so the list length and the positions of the other entries stay the
        // same; the index range of removeAddress applies.
        replaceAddressAt(
            index = index,
            address = address,
            latitude = latitude,
            longitude = longitude,
            locality = locality,
            addressList = it
        )
    }

    suspend fun setRoundTrip(
        isEnabled: Boolean
    ): Unit {
        update {
            setRoundTripFlag(isEnabled, it)
        }
    }

    // Loads the address list under the lock, lets the block change it and saves it back.
    private suspend fun update(block: (AddressList) -> Unit) {
        AppLogger.debug(
            locker,
            "DataLocker, before lock",
            "DataStore"
        )
        try {
            locker.lock()
            AppLogger.debug(
                locker,
                "DataLocker, before block",
                "DataStore"
            )
            // get() must return a list here; a null throws before the block runs, so nothing is
            // saved.
            val addressList = repository.get()!!
            block(addressList)
            // Runs only if the block returned normally, so a throwing edit is never saved.
            repository.save(addressList)
            AppLogger.debug(
                locker,
                "DataLocker, after block",
                "DataStore"
            )
        } finally {
            AppLogger.debug(
                locker,
                "DataLocker, before unlock",
                "DataStore"
            )
            // Inside finally, so the locker is unlocked whether the edit succeeded or threw.
            locker.unlock()
            AppLogger.debug(
                locker,
                "DataLocker, after unlock",
                "DataStore"
            )
        }
    }

    private fun appendAddress(
        address: String,
        latitude: Double,
        longitude: Double,
        locality: String,
        addressList: AddressList
    ) {
        // toMutableList gives a list that can be changed even when addresses is read-only; the
        // changed copy replaces the property at the end.
        val addresses = addressList.addresses.toMutableList()
        // New items, here and in replaceAddressAt, get a fixed 0.0 as their fourth constructor
        // argument.
        addresses.add(
            AddressList.AddressItem(
                address,
                latitude,
                longitude,
                0.0,
                locality
            )
        )
        addressList.addresses = addresses
    }

    private fun removeAddressAt(
        index: Int,
        addressList: AddressList
    ) {
        val addresses = addressList.addresses.toMutableList()
        addresses.removeAt(index)
        addressList.addresses = addresses
    }

    private fun replaceAddressAt(
        index: Int,
        address: String,
        latitude: Double,
        longitude: Double,
        locality: String,
        addressList: AddressList
    ) {
        val addresses = addressList.addresses.toMutableList()
        addresses[index] = AddressList.AddressItem(
            address,
            latitude,
            longitude,
            0.0,
            locality
        )
        addressList.addresses = addresses
    }

    private fun setRoundTripFlag(
        isEnabled: Boolean,
        addressList: AddressList
    ) {
        addressList.roundTrip = isEnabled
    }

}
