/*
 * Fetches the photo session key of a named image-picker control from the stored wizard state,
 * holding the DataLocker for the read and logging each lock step. The key may be null and is
 * returned unchanged, while a missing state or control throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class GetImageSessionKey(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend fun loadSessionKey(controlName: String): String? {
        // The wizard state is read while holding the data lock; it is released on every path
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when no state is stored.
            return with(repository.get()!!) {
                // Takes the first ImagePickerControl with this exact name; because the filter
                // checks the type, the cast that follows always succeeds.
                val imageControl = (controls.firstOrNull { control ->
                    control is IxsaRaEntity.Control.ImagePickerControl
                            && control.controlName == controlName
                } ?: throw IllegalStateException("control $controlName not found"))
                        as IxsaRaEntity.Control.ImagePickerControl

                imageControl.photoSessionKey
            }
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
