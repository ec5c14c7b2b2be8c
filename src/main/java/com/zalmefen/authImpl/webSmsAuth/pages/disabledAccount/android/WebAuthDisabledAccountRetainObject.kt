/*
 * Keeps the disabled-account page's dependency component alive across configuration changes by
 * holding it in an Android ViewModel. ViewModelProvider calls the private factory, which builds
 * this object from the captured parent component and request. The component is created on first
 * read and is given this object's job through its module, so clearing the ViewModel cancels that
 * job.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import disabledaccountdi.ComponentModule
import disabledaccountdi.WebAuthDisabledAccountComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2
import websmsauthdi.ParentComponent

internal class WebAuthDisabledAccountRetainObject(
    private val parentComponent: ParentComponent,
    private val request: WebAuthDisabledAccountRequest,
) : ViewModel() {
    /**
     * Each instance creates its own job; it is cancelled in onCleared, so work the component ties
     * to it ends with this ViewModel.
     */
    private val scope: CompletableJob = O0_2.b()

    /**
     * This is built on first access rather than in the constructor, and later reads return the
     * same instance.
     */
    val component: WebAuthDisabledAccountComponent by lazy {
        parentComponent.webAuthDisabledAccountComponentFactory()
            .create(ComponentModule(scope = scope, request = request))
    }

    // Stops all work started in the component's scope
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun newFactory(
            parentComponent: ParentComponent,
            request: WebAuthDisabledAccountRequest
        ): ViewModelProvider.Factory =
            ModelFactory(
                parentComponent = parentComponent,
                request = request
            )

        private class ModelFactory(
            private val parentComponent: ParentComponent,
            private val request: WebAuthDisabledAccountRequest,
        ) : ViewModelProvider.Factory {
            // The cast is unchecked: modelClass is ignored and this class is returned for every
            // request.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WebAuthDisabledAccountRetainObject(
                    parentComponent = parentComponent,
                    request = request
                ) as T
        }
    }
}
