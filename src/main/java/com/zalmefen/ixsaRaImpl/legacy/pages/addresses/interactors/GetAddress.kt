/*
 * Looks up one address by UUID in the stored task while holding the shared DataLocker, and maps it
 * to a Result. Only address controls whose name matches the request's control name are searched.
 * An EmptyLocation gives Empty, a PointLocation gives Success with its coordinates and text, and
 * no match gives NotFound. The returns inside forEach leave invoke itself, and the finally block
 * releases the lock on those returns as well as on exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.utils.AppLogger
import java.util.UUID

class GetAddress(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository,
    private val addressRequest: AddressRequest,
) {

    suspend operator fun invoke(addressUUID: UUID): Result {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // A null task throws a NullPointerException here, and the finally block still unlocks.
            val task = repository.get()!!
            // Example: with controls [A under another name, B matching, C matching], B decides the
            // result alone and C is never searched.
            task.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.AddressControl
                    && control.controlName == addressRequest.controlName
                ) {
                    // The first matching control decides the result; a missing address ends the search
                    control.addresses.firstOrNull { it.uuid == addressUUID }?.let { address ->
                        return when (address) {
                            is IxsaRaEntity.Location.EmptyLocation -> {
                                Result.Empty(address.uuid)
                            }

                            is IxsaRaEntity.Location.PointLocation -> {
                                // Copies the point's fields into a plain result, so callers get
                                // the values without holding the entity.
                                Result.Success(
                                    latitude = address.latitude,
                                    longitude = address.longitude,
                                    address = address.address,
                                    locality = address.locality,
                                    uuid = address.uuid,
                                )
                            }
                        }
                    } ?: return Result.NotFound
                }
            }
            // Reached only when no control matches the name, because any matching control returns
            // above; the task is saved with nothing changed by this method.
            repository.save(task)
            // NotFound here also covers a task that has no address control with the requested
            // name.
            return Result.NotFound
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        data object NotFound : Result()
        data class Empty(val uuid: UUID) : Result()
        data class Success(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            val uuid: UUID,
        ) : Result()

    }

}
