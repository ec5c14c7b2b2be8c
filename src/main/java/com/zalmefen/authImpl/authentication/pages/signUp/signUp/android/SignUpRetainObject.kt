/*
 * Holds a sign-up dependency graph in a ViewModel so it outlives configuration changes. The graph
 * comes from the AuthComponent's child builder, with a SupervisorJob passed in through
 * SignUpModule, and clearing the ViewModel cancels that job.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.android

import belbetix.SignUpComponent
import belbetix.SignUpModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import authdi.AuthComponent
import kotlinx.coroutines.SupervisorJob

internal class SignUpRetainObject(
    private val authComponent: AuthComponent
) : ViewModel() {

    private val job = SupervisorJob()

    val component: SignUpComponent by lazy {
        authComponent.componentBuilder()
            .module(SignUpModule(job))
            .build()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(authComponent: AuthComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory is only valid for SignUpRetainObject,
                    // and a request for any other class fails the cast at the caller.
                    return SignUpRetainObject(authComponent = authComponent) as T
                }
            }
        }
    }

}
