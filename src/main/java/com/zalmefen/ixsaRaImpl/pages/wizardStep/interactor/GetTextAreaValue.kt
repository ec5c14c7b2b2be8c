/*
 * Reads one text-area control from the stored entity while holding the data lock and returns its
 * label, value and description.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.log

class GetTextAreaValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {
    sealed class Result {
        data class Success(
            val label: String,
            val value: String,
            val description: String?
        ) : Result()
    }

    suspend fun invoke(controlName: String): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            // The lock is taken inside try, so the finally block unlocks on every exit, including
            // when the steps below throw.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // A null entity throws NullPointerException here instead of producing a result.
            val entity = ixsaRaRepository.get()!!

            // Only TextArea controls are searched; with duplicate names the first match wins, and
            // no match throws IllegalStateException.
            val control = entity.controls.filterIsInstance<IxsaRaEntity.Control.TextArea>()
                .firstOrNull { it.controlName == controlName } ?: error("control $controlName not found")

            return Result.Success(
                label = control.label,
                value = control.value,
                description = control.description
            )
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
