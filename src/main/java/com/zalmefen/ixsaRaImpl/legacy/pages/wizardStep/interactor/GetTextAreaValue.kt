/*
 * Looks up one named text-area control in the repository's state while holding the shared
 * DataLocker, and copies its label, value and description into a TextAreaResult.Success. Locking,
 * logging and unlocking follow a try/finally pattern, so the lock is released on both return and
 * exception.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class GetTextAreaValue constructor(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend operator fun invoke(controlName: String): TextAreaResult {
        locker.logDebug("DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // A null state throws NullPointerException here, and the finally block still unlocks.
            val state = repository.get()!!
            (state.controls.firstOrNull {
                // The type check and the name must both hold; with duplicate names the first
                // control wins, and a missing one makes error throw IllegalStateException.
                it is IxsaRaEntity.Control.TextAreaControl && it.controlName == controlName
            } ?: error("control $controlName not found")).run {
                (this as IxsaRaEntity.Control.TextAreaControl)
                // The cast above cannot fail because the filter already checked the type, so these
                // properties come from the found TextAreaControl.
                TextAreaResult.Success(
                    label = label,
                    value = value,
                    description = description
                )
            }
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Success is the only subtype; a missing control is thrown rather than returned as a result.
     */
    sealed class TextAreaResult {

        data class Success(
            val label: String,
            val value: String,
            val description: String?
        ) : TextAreaResult()
    }
}
