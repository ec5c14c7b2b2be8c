/*
 * Closed set of view actions the auth controller sends to its screen. Data classes and objects
 * give value equality, so two actions with the same payload compare equal.
 */
package com.zalmefen.authImpl.authentication.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import actions.ViewAction

sealed class AuthScreenAction : ViewAction {

    data class ShowDisabledAccountScreen(
        val userName: String,
        val lastActivity: String
    ) : AuthScreenAction()

    data object ShowWebAuthScreen : AuthScreenAction()

    data object ShowEmailSignUpScreen : AuthScreenAction()

    /**
     * Written by hand instead of as a data class: the constructor is protected and the request is
     * lateinit with a private setter. hashCode and toString read that request, so both throw until
     * it is set. equals also reads it, so it throws too, except when an instance is compared with
     * itself.
     */
    class ShowRecoverPasswordScreen protected constructor() : AuthScreenAction() {
        lateinit var recoverPasswordRequest: RecoverPasswordRequest
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowRecoverPasswordScreen) return false
            return recoverPasswordRequest == other.recoverPasswordRequest
        }

        override fun hashCode(): Int = recoverPasswordRequest.hashCode()

        override fun toString(): String =
            "ShowRecoverPasswordScreen(recoverPasswordRequest=$recoverPasswordRequest)"
    }

    data class ShowAdditionalInfoSignUpScreen(
        val request: AdditionalInfoSignUpRequest
    ) : AuthScreenAction()

    data object CloseCurrentScreen : AuthScreenAction()
}
