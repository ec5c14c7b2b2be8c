/*
 * Keeps the sign-up DI component alive across configuration changes. The component is built lazily
 * from the AuthComponent on the first getCoordinator call and receives a SupervisorJob through
 * SignUpModule; that job is cancelled when the view model is cleared.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.di.AuthComponent
import kotlinx.coroutines.SupervisorJob
import belbeTix.SignUpComponent
import belbeTix.SignUpModule

class SignUpViewModel(
    private val authComponent: AuthComponent
) : ViewModel() {

    private val job = SupervisorJob()
    private val coordinatorLazy = lazy { createCoordinator(this) }

    fun getCoordinator(): SignUpComponent = coordinatorLazy.value

    private fun createCoordinator(viewModel: SignUpViewModel) = viewModel.authComponent.tinkoffAuthFactory.create(SignUpModule(viewModel.job))

    companion object {

        // Ignores modelClass and always builds a SignUpViewModel, so it must only be used to
        // request that class.
        fun factory(authComponent: AuthComponent): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SignUpViewModel(authComponent) as T
            }
        }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
