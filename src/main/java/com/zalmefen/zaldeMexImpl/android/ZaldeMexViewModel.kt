/*
 * Owns the ZaldeMex Dagger component for one request, built from the app component and a module
 * given the request and a supervisor job. The job is cancelled when the view model is cleared. The
 * nested factory creates the view model for a given request, and createFactory exposes that
 * factory.
 */
package com.zalmefen.zaldeMexImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zaldemex.di.ZaldeMexComponent
import app.zaldemex.di.ZaldeMexModule
import app.zaldemex.di.DaggerZaldeMexComponent
import app.di2.AppComponent
import com.zalmefen.zaldeMex.ZaldeMexRequest
import kotlinx.coroutines.SupervisorJob

class ZaldeMexViewModel(
    request: ZaldeMexRequest
) : ViewModel() {

    /**
     * A supervisor job, so a failing child does not cancel its siblings; the module receives it,
     * and onCleared cancels it.
     */
    private val job = SupervisorJob()

    val interactor: ZaldeMexComponent = DaggerZaldeMexComponent.factory()
        .create(
            AppComponent.get(),
            ZaldeMexModule(job, request)
        )

    override fun onCleared() {
        job.cancel()
    }

    class RequestViewModelFactory(private val request: ZaldeMexRequest) : ViewModelProvider.Factory {
        /**
         * Unchecked, because an ZaldeMexViewModel is returned whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZaldeMexViewModel(request) as T
    }

    companion object ViewModelFactory {
        fun createFactory(request: ZaldeMexRequest): ViewModelProvider.Factory = RequestViewModelFactory(request)
    }
}
