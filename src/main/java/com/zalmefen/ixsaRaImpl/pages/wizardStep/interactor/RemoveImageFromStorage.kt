/*
 * Deletes one photo, chosen by id, from each image-picker control whose name matches, then saves
 * the whole entity back. The read, the change and the save all happen while the data locker is
 * held, and log lines mark the steps around it.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class RemoveImageFromStorage(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository,
) {

    sealed class Result2 {
        data object Success : Result2()
    }

    suspend operator fun invoke(controlName: String, id: Long): Result2 {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The !! throws if no entity is stored; the finally block still releases the lock.
            val entity = repository.get()!!

            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.ImagePicker && control.controlName == controlName) {
                    // Only the first photo with this id is removed from each matching control.
                    val image = control.photoList.firstOrNull { it.id == id }
                    if (image != null) {
                        control.photoList.remove(image)
                    }
                }
            }

            // The entity is saved even when no photo matched.
            repository.save(entity)
            return Result2.Success
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
