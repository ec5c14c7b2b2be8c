/*
 * Keeps the additional info component across configuration changes. The component is built lazily
 * from the parent web SMS auth component, using a module that holds a supervisor job and the
 * request. The job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.factories.WebSmsAuthComponent
import app.webauth.factories.WebAuthAdditionalInfoComponent
import app.webauth.factories.WebAuthAdditionalInfoModule
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import kotlinx.coroutines.SupervisorJob

internal class WebAuthAdditionalInfoViewModel(
    private val parentComponent: WebSmsAuthComponent,
    private val request: WebAuthAdditionalInfoRequest,
) : ViewModel() {

    /**
     * Passed into the component's module as its job; onCleared cancels it.
     */
    private val scope = SupervisorJob()

    /**
     * Built on the first read of store and reused afterwards, so every fragment bound to this
     * ViewModel shares one component.
     */
    private val lazyStore by
    lazy {
        parentComponent.signUpNavigator.create(
            WebAuthAdditionalInfoModule(
                job = scope,
                request = request,
            ),
        )
    }

    val store: WebAuthAdditionalInfoComponent
        get() = lazyStore

    override fun onCleared() = scope.cancel().also { super.onCleared() }

    companion object {

        fun createFactory(
            parentComponent: WebSmsAuthComponent,
            request: WebAuthAdditionalInfoRequest,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is not checked: the factory builds this ViewModel for whatever class
                 * is requested.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    WebAuthAdditionalInfoViewModel(parentComponent, request) as T
            }
        }
    }
}
