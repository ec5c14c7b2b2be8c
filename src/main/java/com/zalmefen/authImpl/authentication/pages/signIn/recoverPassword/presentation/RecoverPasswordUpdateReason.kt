/*
 * Update reasons for this screen; Init alone makes the presenter write the email field.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class RecoverPasswordUpdateReason : UpdateReason2 {
    data object Init : RecoverPasswordUpdateReason()
}
