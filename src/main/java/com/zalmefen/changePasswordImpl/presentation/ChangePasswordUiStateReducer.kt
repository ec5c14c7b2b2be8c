/*
 * Builds the change-password screen state by reading a stored entity from the repository while
 * holding the data lock, then turning its error enums into label text and error flags. A missing
 * entity becomes the Empty state; otherwise each field's label shows either its normal caption or
 * the matching error message.
 */
package com.zalmefen.changePasswordImpl.presentation

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import app.changepassword.repo.ChangePasswordRepository
import app.resources.ResourceProvider
import strings.ChangePasswordStrings

class ChangePasswordUiStateReducer(
    private val locker: DataLocker,
    private val repository: ChangePasswordRepository,
    private val resources: ResourceProvider
) : UiStateReducer<ChangePasswordState>() {

    /**
     * The locked section only reads the entity; all string lookups happen after the lock is
     * released.
     */
    override suspend fun fetchUiData(): ChangePasswordState {
        // Reads the entity while holding the data lock; the lock is released even when reading fails
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // A null entity from the repository gives Empty; any other entity always gives Success.
        return when(entity) {
            null -> ChangePasswordState.Empty
            else -> ChangePasswordState.Success(
                newPasswordLabel = when(entity.passwordError) {
                    ChangePasswordEntity.NewPasswordErrorType.MIN_LENGTH -> resources.getString(ChangePasswordStrings.newPasswordMinLengthError)
                    ChangePasswordEntity.NewPasswordErrorType.INCORRECT -> resources.getString(ChangePasswordStrings.newPasswordIncorrectError)
                    ChangePasswordEntity.NewPasswordErrorType.NONE -> resources.getString(ChangePasswordStrings.newPasswordLabel)
                },
                newPasswordHasError = entity.passwordError != ChangePasswordEntity.NewPasswordErrorType.NONE,
                repeatPasswordLabel = when(entity.repeatedPasswordError){
                    // NOT_MATCHING shows the mismatch message and sets repeatPasswordHasError
                    // true; NONE keeps the normal caption.
                    ChangePasswordEntity.RepeatedPasswordErrorType.NOT_MATCHING -> resources.getString(ChangePasswordStrings.repeatPasswordNotMatchingError)
                    ChangePasswordEntity.RepeatedPasswordErrorType.NONE -> resources.getString(ChangePasswordStrings.repeatPasswordLabel)
                },
                repeatPasswordHasError = entity.repeatedPasswordError != ChangePasswordEntity.RepeatedPasswordErrorType.NONE,
                saveButtonEnabled = entity.isSaveButtonEnabled
            )
        }
    }
}
