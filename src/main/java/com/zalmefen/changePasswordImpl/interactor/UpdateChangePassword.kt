/*
 * Keeps a stored change-password form state in step with what the user types and with password
 * validation. Each public suspend method runs the same sequence: log, lock the DataLocker, load
 * the state from ChangePasswordRepository, change one or two fields, save it, then unlock in a
 * finally block. The text-change handlers clear an earlier error flag and recompute hasInput,
 * while the validators set errorType or repeatedMismatch. Password rules live in private helpers
 * that validatePassword combines.
 */
package com.zalmefen.changePasswordImpl.interactor

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity.PasswordErrorType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import repository.ChangePasswordRepository

class UpdateChangePassword(
    private val dataLocker: DataLocker,
    private val changePasswordRepository: ChangePasswordRepository
) {

    suspend fun onNewPasswordTextChanged(newPassword: String, repeatedPassword: String) {
        with(dataLocker) {
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                // The load, change and save run between lock and unlock, and unlock sits in
                // finally so it also runs when load or save throws.
                lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                val state = changePasswordRepository.load().apply {
                    // Editing the new password clears any earlier rule error until
                    // validateNewPassword runs again.
                    this.errorType = PasswordErrorType.NONE
                    // True when either field has text: "" and "a" give true, and two empty strings
                    // give false.
                    this.hasInput = newPassword.isNotEmpty() || repeatedPassword.isNotEmpty()
                }
                changePasswordRepository.save(state)
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun onRepeatedPasswordTextChanged(newPassword: String, repeatedPassword: String) {
        with(dataLocker) {
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                val state = changePasswordRepository.load().apply {
                    // Editing either field clears the mismatch flag until validateRepeatedPassword
                    // runs again.
                    this.repeatedMismatch = false
                    this.hasInput = newPassword.isNotEmpty() || repeatedPassword.isNotEmpty()
                }
                changePasswordRepository.save(state)
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun validateNewPassword(newPassword: String) {
        with(dataLocker) {
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                val state = changePasswordRepository.load().apply {
                    this.errorType = validatePassword(newPassword)
                }
                changePasswordRepository.save(state)
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun validateRepeatedPassword(newPassword: String, repeatedPassword: String) {
        with(dataLocker) {
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                val state = changePasswordRepository.load().apply {
                    // Exact, case-sensitive comparison: "Abc" against "abc" sets the flag to true.
                    this.repeatedMismatch = newPassword != repeatedPassword
                }
                changePasswordRepository.save(state)
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }

    private fun isShorterThanMinLength(password: String): Boolean {
        // The minimum is 8 characters, so a 7-character password is too short.
        return password.length < 8
    }

    private fun containsSpace(password: String): Boolean {
        return password.contains(" ")
    }

    private fun containsUppercase(password: String): Boolean {
        // Only ASCII A to Z count, so an accented capital does not meet this rule.
        return password.contains("[A-Z]".toRegex())
    }

    // Counts characters that are a digit or one of the allowed special symbols
    private fun containsDigitOrSymbol(str: String): Boolean {
        // The trailing hyphen is literal, so the allowed symbols are # ? ! @ $ % ^ & * and -.
        val regex = "[0-9]|[#?!@\$%^&*-]".toRegex()
        // One matching character is enough: "Abcdefgh" has none and fails, while "Abcdefg!"
        // passes.
        return str.count { it.toString().contains(regex) } >= 1
    }

    private fun isValidPassword(password: String): Boolean {
        return containsUppercase(password) && containsDigitOrSymbol(password)
    }

    private fun validatePassword(password: String): PasswordErrorType {
        when {
            // Length is checked first, so a 5-character password containing a space returns
            // MIN_LENGTH, not INCORRECT.
            isShorterThanMinLength(password) -> {
                return PasswordErrorType.MIN_LENGTH
            }
            // "abcdefgh" has no uppercase letter and returns INCORRECT, while "Abcdefg1" meets
            // every rule and returns NONE.
            !isValidPassword(password) || containsSpace(password) -> {
                return PasswordErrorType.INCORRECT
            }
            else -> return PasswordErrorType.NONE
        }
    }

    companion object
}
