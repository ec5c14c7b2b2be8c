/*
 * Rewrites the text of one selected option in named multi-select controls, then saves the whole
 * entity. Reading, changing and saving all run between lock and unlock, and unlock sits in finally
 * so it runs even if reading or saving throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.log

class UpdateMultiSelectEditableValue(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend fun execute(
        controlName: String,
        optionId: Long,
        text: String
    ) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Throws NullPointerException when the repository holds no entity; the finally block
            // still unlocks.
            val entity = repository.get()!!
            // Update the text of the matching option in every multi-select control with this name
            for (control in entity.controls) {
                if (control is IxsaRaEntity.Control.MultiSelect && control.controlName == controlName) {
                    // Every option object is kept; only the one whose id equals optionId gets its
                    // text changed, and all are collected into a new set.
                    control.selectedValues = control.selectedValues.toList().map { option ->
                        if (option.id == optionId) {
                            option.text = text
                        }
                        option
                    }.toSet()
                }
            }
            repository.save(entity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
