package com.zalmefen.editTaskImpl.pages.address.interactors

import app.address.AddressList
import app.repo.editTask.TaskAddressRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.utils.AppLogger

class InitTaskAddress(
    private val dataLocker: DataLocker,
    private val repository: TaskAddressRepository,
    private val request: TaskAddressRequest,
) {

    suspend fun execute() {
        val addresses = mutableListOf<AddressList.AddressItem?>().apply {
            addAll(
                request.addresses.map {
                    AddressList.AddressItem(
                        address = it.address,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        routeDistance = it.routeDistance,
                        locality = it.locality
                    )
                }
            )
            // Pad the list with empty slots up to the task's default number of addresses
            val initialSize = size
            // Zero or negative when the request already has defaultAddressCount or more addresses,
            // so nothing is added and the list is not trimmed. Example: 1 address and a default of
            // 3 give nulls at indices 1 and 2 and size 3.
            repeat(request.taskStructure.defaultAddressCount - initialSize) {
                add(it + initialSize, null)
            }
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                entity = AddressList(
                    addresses = addresses,
                    roundTrip = request.roundTrip,
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // In finally so a failing save still releases the lock.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
