/*
 * Writes a chosen option into the single-select control named controlName inside the stored
 * wizard, with all work done between lock() and unlock() on the data locker. The steps run in this
 * order: clear stored errors, read the wizard, change matching controls in place, save, then
 * unlock in finally. The result type has only Success, so failures reach the caller as exceptions.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetSingleSelectValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {

    sealed class SetSingleSelectValueResult {
        data object Success : SetSingleSelectValueResult()
    }

    suspend fun setSingleSelectValue(
        controlName: String, selectedId: Long, text: String, icon: String?,
    ): SetSingleSelectValueResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The !! throws NullPointerException when no wizard is stored, after errors were
            // already cleared; nothing is saved.
            val wizard = ixsaRaRepository.get()!!
            wizard.controls.forEach { control ->
                when (control) {
                    is IxsaRaEntity.Control.SingleSelect -> {
                        // Every SingleSelect with this name is updated, not only the first; with
                        // no match the wizard is saved unchanged.
                        if (control.controlName == controlName) {
                            control.selectedValue = IxsaRaEntity.Option(
                                label = text,
                                id = selectedId,
                                icon = icon,
                            )
                        }
                    }
                    // Other control types are left as they are.
                    else -> Unit
                }
            }
            // The controls were changed on the fetched object itself, so this save is what
            // persists them.
            ixsaRaRepository.save(wizard)
            return SetSingleSelectValueResult.Success
        } finally {
            // Unlock also runs when lock() itself has failed.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
