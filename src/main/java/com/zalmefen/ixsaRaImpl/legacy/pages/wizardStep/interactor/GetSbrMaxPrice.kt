/*
 * Reads the maximum SBR price of one named price control from the repository's current state while
 * holding the shared DataLocker. The lock is taken inside the try and released in the finally
 * block, so it is freed whether the lookup returns or throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class GetSbrMaxPrice constructor(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend operator fun invoke(controlName: String): Long {
        locker.logDebug("DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The repository must hold a state here: a null result makes the double-bang throw
            // NullPointerException, and the finally block still unlocks.
            val state = repository.get()!!
            (state.controls.firstOrNull {
                // Only PriceControl entries with an equal name match, and the first such match
                // wins if names repeat; no match makes error throw IllegalStateException with the
                // name in its message.
                it is IxsaRaEntity.Control.PriceControl && it.controlName == controlName
            } ?: error("control $controlName not found")).run {
                (this as IxsaRaEntity.Control.PriceControl).maxSbrPrice
            }
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
