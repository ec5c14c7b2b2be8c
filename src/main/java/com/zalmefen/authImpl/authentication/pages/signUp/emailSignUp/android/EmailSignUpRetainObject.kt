/*
 * Retains the email sign-up component in a ViewModel across configuration changes. The component
 * is built on demand from authComponent and the scope value, and the scope is cancelled through
 * onCleared.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import emailsignup.EmailSignUpComponent
import emailsignup.EmailSignUpModule
import kotlinx.coroutines.O0_2

/**
 * Retained object.
 * Preserves the dependencies and elements of the screen that need to be kept when the process configuration changes.
 */
class EmailSignUpRetainObject(
    private val authComponent: AuthComponent,
) : ViewModel() {

    companion object {
        fun createFactory(
            authComponent: AuthComponent,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                EmailSignUpRetainObject(
                    authComponent
                ) as T
        }
    }


    private val scope = O0_2.b()

    private val component by lazy {
        authComponent.emailSignUp().createComponent(
            EmailSignUpModule(
                scope
            )
        )
    }

    val componentHelper: EmailSignUpComponent get() = component

    /**
     * onCleared runs once, when the owner is finished for good rather than on a configuration
     * change, so the scope is cancelled only then and stays live across rotations.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
