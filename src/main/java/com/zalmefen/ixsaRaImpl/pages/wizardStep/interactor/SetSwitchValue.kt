/*
 * Sets the checked state of the switch control named controlName in the stored wizard, doing the
 * read, change and save between lock() and unlock() on the data locker. Stored errors are cleared
 * before the wizard is read. Only Success is ever returned; failures leave as exceptions after
 * finally unlocks.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetSwitchValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {

    sealed class SetSwitchValueResult {
        data object Success : SetSwitchValueResult()
    }

    suspend fun setSwitchValue(
        controlName: String, isChecked: Boolean,
    ): SetSwitchValueResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // When no wizard is stored, !! throws after errors were already cleared, and nothing
            // is saved.
            val wizard = ixsaRaRepository.get()!!
            wizard.controls.forEach { control ->
                when (control) {
                    is IxsaRaEntity.Control.Switch -> {
                        // All Switch controls with this name get the value; with no match the
                        // wizard is saved as it was.
                        if (control.controlName == controlName) {
                            control.value = isChecked
                        }
                    }
                    // Other control types are left as they are.
                    else -> Unit
                }
            }
            ixsaRaRepository.save(wizard)
            return SetSwitchValueResult.Success
        } finally {
            // Unlock also runs when lock() itself has failed.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
