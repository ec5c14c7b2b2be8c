/*
 * Reads the cached edit state under the data locker, checks the length of its ixtaRo text and, on
 * failure, sets showError on that section under a second lock. Each lock has its unlock in a
 * finally block, so a failed read or update still releases it; a cached state other than
 * EditState.Data makes the cast throw.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import app.verification.VerificationCacheRepository
import app.profile.edit.EditState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class ValidateIxtaRo(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) {

    sealed class Result {
        object Invalid : Result()
        data class HasError(val ixtaRoText: String) : Result()
    }

    suspend fun execute(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released before the length check, so it is held only for the read and later
        // the update.
        val editor = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            (repository.get() as EditState.Data).ixtaRo.also {
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // For example, a 30-character text yields HasError, while an empty text or a 120-character
        // one yields Invalid.
        val ixtaRoText = editor.ixtaRoText
        // An empty text or a text of 50 to 400 characters passes the check
        val validationResult = when {
            ixtaRoText.isEmpty() ->
                Result.Invalid
            ixtaRoText.length in 50..400 ->
                Result.Invalid
            else ->
                Result.HasError(ixtaRoText = ixtaRoText)
        }

        // Invalid returns at once without writing to the cache; only HasError goes on to the
        // update.
        when (validationResult) {
            is Result.Invalid -> return Result.Invalid
            is Result.HasError -> Unit
        }

        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).ixtaRo.showError = true
            }
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // This is the HasError holding the text read before the update.
        return validationResult
    }
}
