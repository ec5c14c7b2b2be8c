/*
 * Sets the round-trip flag on the address control named by the request, using the same lock,
 * clear-errors, load, edit, save and unlock steps as address updates. Every AddressControl with a
 * matching controlName is changed, and if none matches the entity is saved unchanged.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.utils.AppLogger

class SetRoundTrip(
    private val dataLocker: DataLocker,
    private val initInfo: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    suspend fun setRoundTrip(isRoundTrip: Boolean): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The entity must already exist, because a null from get() throws NullPointerException
            // here.
            val entity = ixsaRaRepository.get()!!
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.AddressControl && control.controlName == initInfo.controlName) {
                    control.isRoundTrip = isRoundTrip
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Because this runs in finally, the lock is released on the Success return and on any
            // exception.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
