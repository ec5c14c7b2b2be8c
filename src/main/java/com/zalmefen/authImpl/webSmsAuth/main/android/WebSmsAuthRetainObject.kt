/*
 * Keeps the web SMS auth graph in a ViewModel, built from the shared AppDispatchers and a
 * WebSmsAuthModule that holds the request and a SupervisorJob. The graph is exposed as
 * ParentComponent, the type the additional-info retain object builds its child graph from.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android

import websmsauthdi.DaggerWebSmsAuthComponent
import websmsauthdi.ParentComponent
import websmsauthdi.WebSmsAuthModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import kotlinx.coroutines.SupervisorJob
import appdi.AppDispatchers

internal class WebSmsAuthRetainObject(
    private val request: WebSmsAuthRequest
) : ViewModel() {

    /**
     * Despite its name this is a Job, not a CoroutineScope, and cancelling it in onCleared cancels
     * any coroutine started as its child.
     */
    private val scope = SupervisorJob()

    val component: ParentComponent by lazy {
        DaggerWebSmsAuthComponent.factory()
            .build(
                module = WebSmsAuthModule(
                    scope = scope,
                    request = request,
                ),
                appDispatchers = AppDispatchers.get()
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(request: WebSmsAuthRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WebSmsAuthRetainObject(request) as T
                }
            }
        }
    }

}
