/*
 * Keeps this screen's DI component across configuration changes. The component is built once, on
 * first access, from the parent component, using a module that receives a SupervisorJob. That job
 * is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.di.WebAuthModule
import app.di.factories.WebSmsAuthComponent
import kotlinx.coroutines.SupervisorJob

internal class WebAuthViewModel(private val parentComponent: WebSmsAuthComponent) : ViewModel() {

    private val scope = SupervisorJob()
    private val lazyComponent by lazy { createComponent() }

    private fun createComponent() = parentComponent
        .authNavigator
        .create(WebAuthModule(scope))

    val component get() = lazyComponent

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(parentComponent: WebSmsAuthComponent): ViewModelProvider.Factory =
            ComponentViewModelFactory(parentComponent)

        internal class ComponentViewModelFactory(private val parentComponent: WebSmsAuthComponent) : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a WebAuthViewModel, so the unchecked cast is
            // correct only when that class is requested, as initController does.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WebAuthViewModel(parentComponent) as T
            }
        }
    }
}
