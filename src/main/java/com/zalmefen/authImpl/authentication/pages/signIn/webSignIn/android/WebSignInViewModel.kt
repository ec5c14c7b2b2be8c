/*
 * Owns the DI component for the web sign-in screen, so it outlives fragment recreation. The
 * component is created lazily from the auth component with a module built around a SupervisorJob.
 * That job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.websignin.di.WebSignInComponent
import app.websignin.di.WebSignInModule
import auth.di.AuthComponent
import kotlinx.coroutines.SupervisorJob

class WebSignInViewModel(private val authComponent: AuthComponent) : ViewModel() {

    companion object {
        /**
         * The factory ignores modelClass and always builds a WebSignInViewModel; the cast holds
         * only when that class is requested.
         */
        fun provideFactory(authComponent: AuthComponent): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WebSignInViewModel(authComponent) as T
            }
        }
    }

    /**
     * Passed into WebSignInModule; cancelling it in onCleared ends the work tied to it.
     */
    private val job = SupervisorJob()

    /**
     * Built on the first getPresenter call and then reused, so repeated fragment instances share
     * one component.
     */
    private val presenterLazy = lazy {
        authComponent.mailRuAuthFactory.create(WebSignInModule(job))
    }

    fun getPresenter(): WebSignInComponent = presenterLazy.value

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
