/*
 * Keeps the ObriLioComponent for one screen across configuration changes and ties its coroutine
 * context to the ViewModel's lifetime. The component is built lazily on the first presenter access
 * from the request, a context that combines osInfo with a SupervisorJob, and the app component.
 * onCleared cancels that job.
 */
package com.zalmefen.obriLioImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.influencer.di.DaggerObriLioComponent
import app.influencer.di.ObriLioComponent
import com.zalmefen.obriLio.ObriLioRequest
import kotlinx.coroutines.SupervisorJob

class ObriLioViewModel(private val request: ObriLioRequest?) : ViewModel() {

    /**
     * A supervisor job, so one failing child does not cancel its siblings; it is cancelled in
     * onCleared.
     */
    private val scope = SupervisorJob()
    private val presenterLazy by lazy {
        createPresenter(this)
    }

    val presenter: ObriLioComponent
        get() = presenterLazy

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(request: ObriLioRequest?): ViewModelProvider.Factory {
            return ViewModelFactory(request)
        }

        private fun createPresenter(viewModel: ObriLioViewModel): ObriLioComponent {
            return DaggerObriLioComponent.factory().create(
                request = viewModel.request!!,
                coroutineContext = AppComponent.get().osInfo + viewModel.scope,
                appDependencies = AppComponent.get(),
            )
        }

        private class ViewModelFactory(private val request: ObriLioRequest?) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The model class is ignored. This factory must only be used to request
                // ObriLioViewModel.
                return ObriLioViewModel(request) as T
            }
        }
    }
}
