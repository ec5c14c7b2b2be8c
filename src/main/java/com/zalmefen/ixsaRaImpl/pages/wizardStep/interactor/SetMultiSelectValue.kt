/*
 * Toggles one option in the selection of the multi-select controls with the given name, under the
 * shared data lock. It clears stored errors, loads the entity, edits the matching controls in
 * place and saves the same entity. The finally block unlocks even when a step throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetMultiSelectValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    sealed class Result {
        data object Success : Result()
    }

    /**
     * isSelected is the option's state before the call: false adds a new option built from id,
     * icon and text, true removes the selected option with that id.
     */
    suspend operator fun invoke(controlName: String, id: Long, isSelected: Boolean, text: String, icon: String): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws NullPointerException if no entity is stored; the lock is still released.
            val entity = ixsaRaRepository.get()!!
            val controls = entity.controls
            controls.forEach {
                if (it is IxsaRaEntity.Control.MultiSelect && it.controlName == controlName) {
                    // Edits a copy and assigns it back, so the control's set is replaced rather
                    // than mutated.
                    val newValues = it.selectedValues.toMutableSet()

                    if (!isSelected) {
                        val option = IxsaRaEntity.Option(null, id, icon, text = text)
                        newValues.add(option)
                    } else {
                        // Matches by id only; if no selected option has this id, the set stays as
                        // it was.
                        newValues
                            .find { selectedOption ->
                                selectedOption.id == id
                            }?.let { selectedOption ->
                                newValues.remove(selectedOption)
                            }
                    }
                    it.selectedValues = newValues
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
