/*
 * Keeps a SupervisorJob and a lazily built EmailSignUpComponent for the email sign-up screen. The
 * component is created from the AuthComponent factory with a module holding that job. The job is
 * cancelled when the view model is cleared.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.di.AuthComponent
import app.auth.emailsignup.EmailSignUpComponent
import app.auth.emailsignup.EmailSignUpModule
import kotlinx.coroutines.SupervisorJob

internal class EmailSignUpViewModel(private val authComponent: AuthComponent) : ViewModel() {

    private val scope = SupervisorJob()

    val controller: EmailSignUpComponent by lazy {
        authComponent
            .vkAuthFactory
            .create(EmailSignUpModule(scope))
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(authComponent: AuthComponent) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EmailSignUpViewModel(authComponent) as T
        }
    }
}
