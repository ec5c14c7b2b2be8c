/*
 * Validates the fields of a password-change form and writes the results into a
 * ChangePasswordEntity kept by ChangePasswordRepository. Each of the four suspend handlers takes
 * the DataLocker lock, runs repository.update with a companion helper, and releases the lock in a
 * finally block, logging every step. The companion helpers receive the entity as the update
 * block's receiver. The on-change handlers clear one field's error and decide whether saving is
 * allowed. The focus-lost handlers apply the validation rules below.
 */
package com.zalmefen.changePasswordImpl.interactors

import app.changepassword.repo.ChangePasswordRepository
import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity.NewPasswordErrorType
import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity.RepeatedPasswordErrorType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ValidateChangePassword(
    private val dataLocker: DataLocker,
    private val repository: ChangePasswordRepository
) {
    companion object {
        /**
         * Minimum accepted length of a new password: "Abc1" has 4 characters and yields
         * MIN_LENGTH, while "Abcdef1!" has 8 and passes this check.
         */
        private const val minLength = 8

        private fun applyNewPasswordState(
            newPassword: String,
            repeatedPassword: String,
            entity: ChangePasswordEntity
        ) {
            // Typing clears the error of this field only, without re-validating it; validation
            // waits for focus loss.
            entity.passwordError = NewPasswordErrorType.NONE
            // Save is enabled when either field has text: ("", "x") gives true, and ("", "") gives
            // false.
            entity.isSaveButtonEnabled = newPassword.isNotEmpty() || repeatedPassword.isNotEmpty()
        }

        private fun applyNewPasswordError(
            validator: ValidateChangePassword,
            newPassword: String,
            entity: ChangePasswordEntity
        ) {
            entity.passwordError = validator.validateNewPassword(newPassword)
        }

        private fun applyRepeatedPasswordState(
            newPassword: String,
            repeatedPassword: String,
            entity: ChangePasswordEntity
        ) {
            entity.repeatedPasswordError = RepeatedPasswordErrorType.NONE
            // Uses the same enablement rule as the new-password field, so either handler leaves
            // the save button in the same state for the same pair of strings.
            entity.isSaveButtonEnabled = newPassword.isNotEmpty() || repeatedPassword.isNotEmpty()
        }

        private fun applyRepeatedPasswordError(
            validator: ValidateChangePassword,
            newPassword: String,
            repeatedPassword: String,
            entity: ChangePasswordEntity
        ) {
            entity.repeatedPasswordError = validator.validateRepeatedPassword(newPassword, repeatedPassword)
        }
    }

    suspend fun onNewPasswordChanged(newPassword: String, repeatedPassword: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // The lock is held across the whole update so that handlers sharing this DataLocker do
            // not interleave their writes to the entity.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { applyNewPasswordState(newPassword, repeatedPassword, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Being in finally, the unlock runs even when the update block throws.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun onNewPasswordFocusLost(newPassword: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The companion helpers have no outer instance, so this validator is passed in; the
            // update block's receiver is the entity.
            repository.update { applyNewPasswordError(this@ValidateChangePassword, newPassword, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun onRepeatedPasswordChanged(newPassword: String, repeatedPassword: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { applyRepeatedPasswordState(newPassword, repeatedPassword, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun onRepeatedPasswordFocusLost(newPassword: String, repeatedPassword: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Both fields are passed because the check compares them.
            repository.update { applyRepeatedPasswordError(this@ValidateChangePassword, newPassword, repeatedPassword, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    // Digits count as special characters here as well
    private fun containsSpecialChar(password: String): Boolean {
        // The regex is applied to one character at a time; it matches a digit or one of the listed
        // symbols, and the trailing '-' is a literal hyphen.
        val regex = "[0-9]|[#?!@$%^&*-]".toRegex()
        var counter = 0
        for (element in password) {
            if (regex.containsMatchIn(element.toString())) {
                counter++
            }
        }
        // A single matching character is enough: "Abcdefg1" counts through its '1'.
        return counter >= 1
    }

    private fun containsUppercase(password: String): Boolean {
        // Only ASCII capitals count, so a password whose only capital is accented fails this
        // check.
        return password.contains("[A-Z]".toRegex())
    }

    private fun validateNewPassword(newPassword: String): NewPasswordErrorType {
        return when {
            // Length is checked first, so a short password containing a space, such as "a b",
            // reports MIN_LENGTH rather than INCORRECT. "password1" (9 characters, no capital)
            // gives INCORRECT, "Pass word1" gives INCORRECT because of its space, and "Password1"
            // gives NONE.
            isTooShort(newPassword) -> NewPasswordErrorType.MIN_LENGTH
            !isValidPassword(newPassword) || newPassword.contains(" ") -> NewPasswordErrorType.INCORRECT
            else -> NewPasswordErrorType.NONE
        }
    }

    private fun validateRepeatedPassword(newPassword: String, repeatedPassword: String): RepeatedPasswordErrorType =
        when {
            // The comparison is exact and case-sensitive: "Abc" and "abc" do not match, and two
            // empty strings give NONE.
            newPassword != repeatedPassword -> RepeatedPasswordErrorType.NOT_MATCHING
            else -> RepeatedPasswordErrorType.NONE
        }

    private fun isValidPassword(password: String): Boolean {
        return containsUppercase(password) && containsSpecialChar(password)
    }

    private fun isTooShort(password: String): Boolean {
        // The length is String.length, which counts UTF-16 code units, so a character outside the
        // Basic Multilingual Plane counts as two.
        return password.length < minLength
    }
}
