/*
 * Screen state: Empty, or both password fields' labels and error flags plus whether saving is
 * enabled.
 */
package com.zalmefen.changePasswordImpl.presentation

sealed class ChangePasswordState {

  data class Success(
    val newPasswordLabel: String,
    val newPasswordHasError: Boolean,
    val repeatPasswordLabel: String,
    val repeatPasswordHasError: Boolean,
    val saveButtonEnabled: Boolean
  ) : ChangePasswordState()

  data object Empty : ChangePasswordState()
}
