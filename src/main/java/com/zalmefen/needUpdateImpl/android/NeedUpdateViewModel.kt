/*
 * Owns the update screen's dependency graph across configuration changes. It builds a
 * NeedUpdateComponent from a module holding its job and the request, plus the app component. It
 * cancels that job when cleared.
 */
package com.zalmefen.needUpdateImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.needUpdate.NeedUpdateRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import needupdatedi.DaggerNeedUpdateComponent
import app.needupdate.NeedUpdateComponent
import app.needupdate.NeedUpdateModule

class NeedUpdateViewModel(request: NeedUpdateRequest) : ViewModel() {

    /**
     * Passed to NeedUpdateModule, so work tied to it stops in onCleared.
     */
    val scope = SupervisorJob()

    val component: NeedUpdateComponent = DaggerNeedUpdateComponent.factory()
        .create(
            module = NeedUpdateModule(scope, request),
            appDependencies = AppComponent.get()
        )

    override fun onCleared() {
        scope.cancel()
    }

    companion object ViewModelFactory2 {
        fun createFactory(request: NeedUpdateRequest): ViewModelProvider.Factory =
            RequestViewModelFactory(request)

        private class RequestViewModelFactory(private val request: NeedUpdateRequest) :
            ViewModelProvider.Factory {
            // The cast is unchecked because create returns a NeedUpdateViewModel whatever
            // modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                NeedUpdateViewModel(request) as T
        }
    }
}
