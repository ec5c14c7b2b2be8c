/*
 * Retains the additional-info page's graph for the web SMS auth flow in a ViewModel, deriving it
 * from a ParentComponent's child builder. The page module receives the request and its own
 * SupervisorJob, which is separate from any other job, so clearing this page cancels only its own
 * job.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android

import websmsauthdi.ParentComponent
import additionalinfodi.WebAuthAdditionalInfoComponent
import additionalinfodi.WebAuthAdditionalInfoModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import kotlinx.coroutines.SupervisorJob

internal class WebAuthAdditionalInfoRetainObject(
    private val parentComponent: ParentComponent,
    private val request: WebAuthAdditionalInfoRequest,
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Computed on first read and cached, so the parent component must already be usable when the
     * page first asks for it.
     */
    val component: WebAuthAdditionalInfoComponent by lazy {
        parentComponent.componentBuilder()
            .module(
                module = WebAuthAdditionalInfoModule(
                    scope = scope,
                    request = request,
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(
            parentComponent: ParentComponent,
            request: WebAuthAdditionalInfoRequest,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Both arguments are captured by the factory, so every instance it creates
                    // shares the same parent and request.
                    return WebAuthAdditionalInfoRetainObject(parentComponent, request) as T
                }
            }
        }
    }
}
