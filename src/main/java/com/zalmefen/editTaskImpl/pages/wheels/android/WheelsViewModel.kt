/*
 * Keeps the wheels screen's dependency component alive across configuration changes: it builds the
 * component lazily from the app component and a WheelsModule given this model's job and request,
 * and cancels that job when the model is cleared.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import wheels.WheelsComponents
import wheels.WheelsComponent
import wheels.WheelsModule

class WheelsViewModel (
    private val request: WheelsRequest
) : ViewModel() {

    /**
     * Passed to WheelsModule as its job; as a SupervisorJob, one failing child does not cancel the
     * others.
     */
    private val scope = SupervisorJob()

    private val controllerLazy = lazy {
        createController(this)
    }

    fun getController(): WheelsComponent {
        return controllerLazy.value
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun viewModelFactory(request: WheelsRequest): ViewModelProvider.Factory = WheelsViewModelFactory(
            request = request
        )

        private fun createController(viewModel: WheelsViewModel): WheelsComponent {
            return WheelsComponents
                .builder()
                .create(
                    AppComponent.get(),
                    WheelsModule(
                        job = viewModel.scope,
                        request = viewModel.request
                    )
                )
        }
    }
}
