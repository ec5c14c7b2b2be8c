/*
 * Defines the closed set of user actions on the password change screen. Each event carries the
 * current text of the password fields, so a handler needs no other source for them. The focus
 * events also carry the new FocusState and the previous one, which may be null.
 */
package com.zalmefen.changePasswordImpl.presentation

import androidx.compose.ui.focus.FocusState

sealed class PasswordChangeEvent {

    data class NewPasswordChangedEvent(val newPassword: String, val repeatedPassword: String) : PasswordChangeEvent()

    data class RepeatedPasswordChangedEvent(val newPassword: String, val repeatedPassword: String) :
        PasswordChangeEvent()

    data class SaveClickEvent(val newPassword: String, val repeatedPassword: String) : PasswordChangeEvent()

    data class RepeatedPasswordFocusChangedEvent(
        val newPassword: String,
        val repeatedPassword: String,
        val newFocusState: FocusState,
        val previousFocusState: FocusState?,
    ) : PasswordChangeEvent()

    data class NewPasswordFocusChangedEvent(
        val newPassword: String,
        val newFocusState: FocusState,
        val previousFocusState: FocusState?,
    ) : PasswordChangeEvent()
}
