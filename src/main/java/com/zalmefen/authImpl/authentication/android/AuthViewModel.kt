/*
 * Keeps the authentication DI component for the lifetime of the screen's ViewModel scope, building
 * it lazily with a supervisor job that is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.authentication.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import auth.di.AuthComponent
import auth.di.AuthComponents
import auth.di.AuthModule
import com.zalmefen.navigationMenu.NavigationAction
import kotlinx.coroutines.SupervisorJob

/**
 * Хранит зависимости, созданные для экрана и живущие пока экрна не исчезнет из памяти.
 */
class AuthViewModel internal constructor(
        private val navigationAction: NavigationAction?
) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * Built on first access, from AuthFragment.setupViewModel; every later access returns the same
     * component.
     */
    val router: AuthComponent by lazy {
        AuthComponents.createFactory().create(
                dependencies = AppComponent.get(),
                module = AuthModule(job, navigationAction)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds an AuthViewModel, so it serves only
         * requests for that class.
         */
        fun createFactory(navigationAction: NavigationAction?) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                    AuthViewModel(navigationAction) as T
        }
    }
}
