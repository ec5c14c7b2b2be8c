/*
 * Sets or clears the my-location coordinates on the entity's address controls, holding the shared
 * data lock for the whole load, edit and save. Stored errors are cleared first, and the finally
 * block unlocks even when a step throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetMyLocation(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(longitude: Double?, latitude: Double?): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws NullPointerException when no entity is stored.
            val entity = ixsaRaRepository.get()!!
            val controls = entity.controls
            controls.forEach {
                // Every Address control gets the same location; other control types are left
                // untouched.
                if (it is IxsaRaEntity.Control.Address) {
                    // A location is built only when both coordinates are present; for example,
                    // longitude 12.5 with latitude null sets myLocation to null.
                    it.myLocation = if (longitude != null && latitude != null) {
                        IxsaRaEntity.Control.Address.MyLocation(longitude, latitude)
                    } else {
                        null
                    }
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
