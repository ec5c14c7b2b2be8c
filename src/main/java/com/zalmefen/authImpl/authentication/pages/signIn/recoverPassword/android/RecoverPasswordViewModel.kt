/*
 * Keeps the recover-password subcomponent alive across configuration changes and owns the
 * SupervisorJob handed to its module, cancelling that job when the ViewModel is cleared; the
 * nested factory lets ViewModelProvider build it with the AuthComponent and request.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.di.AuthComponent
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.di.recoverpassword.RecoverPasswordModule
import app.di.recoverpassword.RecoverPasswordSubcomponent

class RecoverPasswordViewModel(
    private val authComponent: AuthComponent,
    private val request: RecoverPasswordRequest
) : ViewModel() {

    private val job: CompletableJob = SupervisorJob()
    /**
     * Built on first access and then cached, so each recreated fragment injects from the same
     * subcomponent and job.
     */
    val component: RecoverPasswordSubcomponent by lazy {
        authComponent.okAuthFactory.create(
            RecoverPasswordModule(
                job = job,
                request = request
            )
        )
    }

    override fun onCleared() {
        // Cancels the job given to the module, together with any coroutines started as its
        // children.
        job.cancel()
        super.onCleared()
    }

    companion object {
        fun create(
            authComponent: AuthComponent,
            request: RecoverPasswordRequest
        ): ViewModelProvider.Factory {
            return RecoverPasswordViewModelFactory(
                authComponent = authComponent,
                request = request
            )
        }

        private class RecoverPasswordViewModelFactory(
            private val authComponent: AuthComponent,
            private val request: RecoverPasswordRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(aClass: Class<VM>): VM =
                RecoverPasswordViewModel(authComponent, request) as VM
        }
    }
}
