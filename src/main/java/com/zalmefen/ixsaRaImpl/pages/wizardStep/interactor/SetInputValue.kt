/*
 * Sets the value of a named input control in the stored entity while holding the data lock. Each
 * call locks, clears any stored error for that control, loads the entity, writes the value into
 * matching inputs, replaces the current suggestion, saves and returns Success. If no entity is
 * stored it returns Empty. The unlock in the finally block runs on every path, including
 * exceptions.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import app.wizard.errors.WizardErrors

class SetInputValue(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository,
    private val errorsRepository: IxsaRaErrorsRepository
) {
    suspend operator fun invoke(
        controlName: String,
        value: String,
        taskNameSuggest: IxsaRaEntity.Control.Input.TaskNameSuggest? = null
    ): SetInputValueResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", tag = "DataStore")
        // The lock call sits inside the try, so unlock also runs when locking fails
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", tag = "DataStore")
            // This runs before the entity is loaded, so the control's error is removed even when
            // the call returns Empty.
            clearInputError(controlName)
            val entity = repository.get()

            return if (entity != null) {
                entity.controls.forEach {
                    // Every input with this name gets the value; if none matches, the entity is
                    // still saved with only the suggestion changed.
                    if (it is IxsaRaEntity.Control.Input && it.controlName == controlName) {
                        it.value = value
                    }
                }
                // Every call replaces currentSuggest, so omitting taskNameSuggest clears any
                // earlier suggestion. Only the ids and type come from the argument; the text is
                // the typed value and the subcategory name is the form title.
                entity.currentSuggest = taskNameSuggest?.let {
                    IxsaRaEntity.Control.Input.TaskNameSuggest(
                        text = value,
                        subcategoryId = it.subcategoryId,
                        suggestionType = it.suggestionType,
                        suggestionId = it.suggestionId,
                        subcategoryName = entity.formTitle
                    )
                }
                repository.save(entity)
                SetInputValueResult.Success
            } else {
                SetInputValueResult.Empty
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }
    }

    /**
     * Writes only when the control has an error, building the new map from a mutable copy of the
     * existing one. For example, errors for "a" and "b" with controlName "a" leave just "b".
     */
    private suspend fun clearInputError(
        controlName: String
    ) {
        val errors = errorsRepository.get()
        if (errors != null && errors.controlErrors.containsKey(controlName)) {
            val controlsMap = errors.controlErrors.toMutableMap()
            controlsMap.remove(controlName)
            errorsRepository.save(WizardErrors(controlsMap))
        }
    }

    /**
     * Empty means the repository held no entity, so nothing was written to it.
     */
    sealed class SetInputValueResult {
        data object Success : SetInputValueResult()
        data object Empty : SetInputValueResult()
    }
}
