/*
 * Mutable form state for changing a password: an error kind for the new password, one for its
 * repetition, and whether saving is enabled.
 */
package com.zalmefen.changePasswordImpl.domain

data class ChangePasswordEntity(
    var passwordError: NewPasswordErrorType,
    var repeatedPasswordError: RepeatedPasswordErrorType,
    var isSaveButtonEnabled: Boolean
) {
    enum class NewPasswordErrorType {
        /**
         * NONE marks a field with no error to show.
         */
        MIN_LENGTH, INCORRECT, NONE
    }

    enum class RepeatedPasswordErrorType {
        NOT_MATCHING, NONE
    }
}
