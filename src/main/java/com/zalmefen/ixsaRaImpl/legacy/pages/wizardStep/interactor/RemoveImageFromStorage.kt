/*
 * Removes one photo, matched by id, from the image-picker controls with the given name in the
 * stored entity, then saves the whole entity back, all while dataLocker is held.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class RemoveImageFromStorage(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend operator fun invoke(controlName: String, id: Long): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity throws here; the finally block still unlocks, and nothing is saved.
            val entity = ixsaRaRepository.get()!!

            // Every image-picker control whose name matches is searched, so controls sharing a
            // name each lose their first photo with that id.
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.ImagePickerControl) {
                    if (control.controlName == controlName) {
                        control.photoList.find { it.id == id }?.also {
                            control.photoList.remove(it)
                        }
                    }
                }
            }

            // The entity is saved even when nothing matched, and Success is returned in both
            // cases.
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        data object Success : Result()
    }
}
