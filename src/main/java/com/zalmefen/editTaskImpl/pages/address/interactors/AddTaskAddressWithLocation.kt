/*
 * Looks up the address at a coordinate and stores it in the task's address list. A lookup error is
 * returned as Error, and a lookup with no address returns Success without saving anything. The
 * repository read, change and save run between dataLocker.lock() and unlock(), and unlock sits in
 * finally so it runs even when the body throws.
 */
package com.zalmefen.editTaskImpl.pages.address.interactors

import app.address.AddressList
import app.repo.editTask.TaskAddressRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.utils.log
import errors2.NetworkError

class AddTaskAddressWithLocation(
  private val dataLocker: DataLocker,
  private val repository: TaskAddressRepository,
  private val getAddressesByPoint: GetAddressesByPoint,
) {

  sealed class Result {

    data object Success : Result()

    data class Error(val networkError: NetworkError) : Result()
  }

  suspend fun execute(
    latitude: Double,
    longitude: Double,
  ): Result {
    // Only one address is requested because only the first result is used.
    val addressResult = getAddressesByPoint.execute(
      latitude = latitude,
      longitude = longitude,
      count = 1
    )

    val byLocation = when (addressResult) {
      is GetAddressesByPoint.Result.Error -> return Result.Error(addressResult.networkError)
      is GetAddressesByPoint.Result.Success -> addressResult.addresses
    }

    val first = byLocation.firstOrNull()
    if (first == null) return Result.Success

    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // If the repository holds no list, this throws NullPointerException; the finally block still
      // unlocks.
      val addressList = repository.get()!!
      val addressItem = AddressList.AddressItem(
        address = first.name,
        latitude = first.latitude,
        longitude = first.longitude,
        routeDistance = null,
        locality = first.locality
      )
      val list = addressList
        .addresses
        .toMutableList()

      // Fill the first empty slot, or append when there is none
      val firstEmptyIndex = list.indexOfFirst { it == null }
      if (firstEmptyIndex < 0) {
        list.add(addressItem)
      } else {
        // For [A, null, B] the item replaces index 1, and for [A, B] it is appended at index 2.
        list[firstEmptyIndex] = addressItem
      }
      // The edited copy must be assigned back before save, or the new item would not be stored.
      addressList.addresses = list
      repository.save(addressList)
      dataLocker.log("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }

    return Result.Success
  }
}
