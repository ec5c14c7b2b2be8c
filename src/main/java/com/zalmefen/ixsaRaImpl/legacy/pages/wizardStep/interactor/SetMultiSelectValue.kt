/*
 * Toggles one option in the selected values of a named multi-select control in the stored entity,
 * while the data locker is held. The call locks, clears stored errors, reads the entity, rebuilds
 * the matching control's selection as a new set, saves the entity and returns Success. It unlocks
 * in the finally block, so the lock is released even when a step throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetMultiSelectValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {

    sealed class InteractionResult {
        data object Success : InteractionResult()
    }

    suspend fun invoke(controlName: String, id: Long, isSelected: Boolean, text: String, icon: String): InteractionResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws when no entity is stored; the finally block still unlocks.
            val entity = ixsaRaRepository.get()!!
            for (control in entity.controls) {
                // Every multi-select control with this name is updated, not only the first.
                if (control is IxsaRaEntity.Control.MultiSelectControl && control.controlName == controlName) {
                    val selectValuesHash = control.selectedValues.toMutableSet()
                    // Toggles the option: adds it when it was not selected, removes it otherwise
                    if (isSelected.not()) {
                        selectValuesHash.add(IxsaRaEntity.Option(null, id, icon, text = text))
                    } else {
                        // first throws when no selected option has this id, so removing an option
                        // that is not selected fails before anything is saved.
                        selectValuesHash.remove(selectValuesHash.first { it.id == id })
                    }
                    control.selectedValues = selectValuesHash
                }
            }
            ixsaRaRepository.save(entity)
            return InteractionResult.Success
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
