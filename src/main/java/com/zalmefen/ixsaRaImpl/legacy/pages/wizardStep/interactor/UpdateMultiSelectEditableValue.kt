/*
 * Replaces the text of one selected option in each multi-select control with the given name in the
 * stored wizard entity, holding the data locker for the whole read-edit-save. execute locks, loads
 * the entity, edits matching controls, saves and logs, and the finally block unlocks on both the
 * normal and the exception path. It returns nothing, so failure shows only as a thrown exception.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class UpdateMultiSelectEditableValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun execute(controlName: String, optionId: Long, text: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released on both the success and the failure path
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Throws NullPointerException when no entity is stored, before anything is saved.
            val wizardEntity = ixsaRaRepository.get()!!
            wizardEntity.controls.forEach {
                if (
                    it is IxsaRaEntity.Control.MultiSelectControl
                    && it.controlName == controlName
                ) {
                    // Matching options get the new text on the same objects, and the list is
                    // collected into a new set that is assigned back, so options that compare
                    // equal after the edit are kept only once.
                    it.selectedValues = it.selectedValues
                        .toList()
                        .map { option ->
                            if (option.id == optionId) {
                                option.text = text
                            }
                            option
                        }
                        .toSet()
                }
            }
            // Saved even when no control or option matched, leaving the stored data unchanged.
            ixsaRaRepository.save(wizardEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
