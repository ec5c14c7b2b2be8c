/*
 * A closed set of four singleton update reasons for the additional-info sign-up screen, each
 * usable wherever an UpdateReason is expected.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class AdditionalInfoState : UpdateReason {
    data object Init : AdditionalInfoState()
    data object CheckErrors : AdditionalInfoState()
    data object ResetEmailErrorState : AdditionalInfoState()
    data object ResetNameErrorState : AdditionalInfoState()
}
