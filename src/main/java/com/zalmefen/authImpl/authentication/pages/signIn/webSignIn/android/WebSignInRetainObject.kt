/*
 * Holds the web sign-in dependency component in a ViewModel so it outlives configuration changes.
 * The factory passes authComponent in, the component is built once from it and the scope value,
 * and onCleared cancels that scope.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.AuthComponent
import kotlinx.coroutines.O0_2
import websignin.WebSignInComponent
import websignin.WebSignInModule

/**
 * Retained object.
 * Preserves the dependencies and elements of the screen that need to be kept when the process configuration changes.
 */
class WebSignInRetainObject(
    private val authComponent: AuthComponent,
) : ViewModel() {

    companion object {
        fun createFactory(
            authComponent: AuthComponent,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                WebSignInRetainObject(
                    authComponent
                ) as T
        }
    }


    private val scope = O0_2.b()

    /**
     * by lazy builds the component on the first componentHelper read and returns that same
     * instance afterwards, with synchronized initialisation by default.
     */
    private val component by lazy {
        authComponent.webSignIn().createComponent(
            WebSignInModule(
                scope
            )
        )
    }

    val componentHelper: WebSignInComponent get() = component

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
