/*
 * Turns the stored change-password entity into a presentation Result for the BaseReducer pipeline.
 * reduceState reads the entity from repository while dataLocker is held. It returns Idle when
 * nothing is stored, and otherwise copies the save-button flag, the mismatch flag and a mapped
 * error type into Success.
 */
package com.zalmefen.changePasswordImpl.interactor

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import data.ChangePasswordRepository

internal class ChangePasswordReducer(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository,
) : BaseReducer<ChangePasswordReducer.Result>() {

    /**
     * Idle is returned when repository.get() yields null, and Success carries the three values
     * read from the entity.
     */
    sealed class Result {
        data class Success(
            var isSaveButtonEnabled: Boolean,
            var passwordError: PasswordErrorType,
            var repeatedPasswordNotMatching: Boolean,
        ) : Result() {

            /**
             * Mirrors ChangePasswordEntity.NewPasswordErrorType one-to-one.
             */
            enum class PasswordErrorType {
                MIN_LENGTH, INCORRECT, NONE
            }
        }

        object Idle : Result()

    }

    override suspend fun reduceState(): ChangePasswordReducer.Result {
        // The entity is read while the data lock is held; the lock is released on every path
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Returning Idle here still passes through finally, so the lock is released on the
            // empty path too.
            val entity = repository.get() ?: return Result.Idle
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        return Result.Success(
            isSaveButtonEnabled = entity.isSaveButtonEnabled,
            passwordError = when (entity.passwordError) {
                ChangePasswordEntity.NewPasswordErrorType.MIN_LENGTH -> Result.Success.PasswordErrorType.MIN_LENGTH
                ChangePasswordEntity.NewPasswordErrorType.INCORRECT -> Result.Success.PasswordErrorType.INCORRECT
                ChangePasswordEntity.NewPasswordErrorType.NONE -> Result.Success.PasswordErrorType.NONE
            },
            repeatedPasswordNotMatching = entity.repeatedPasswordNotMatching,
        )
    }
}
