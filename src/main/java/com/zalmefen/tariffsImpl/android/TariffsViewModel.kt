/*
 * Builds the tariffs DI component once from the app component and a module carrying the request
 * and a SupervisorJob. It keeps the component for the lifetime of the ViewModel. The job is
 * cancelled only in onCleared, so work tied to it survives rotation.
 */
package com.zalmefen.tariffsImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.tariffs.TariffsRequest
import tariffs.di.TariffsComponent
import tariffs.di.TariffsComponents
import tariffs.di.TariffsModule
import kotlinx.coroutines.SupervisorJob

internal class TariffsViewModel(request: TariffsRequest) : ViewModel() {
    /**
     * With a SupervisorJob, a failing child does not cancel its siblings.
     */
    private val scope = SupervisorJob()
    private val presenter: TariffsComponent =
        TariffsComponents.componentFactory().create(
            AppComponent.get(),
            TariffsModule(screenJob = scope, request = request)
        )

    fun getPresenter() = presenter

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object Factory {
        fun createFactory(request: TariffsRequest): ViewModelProvider.Factory {
            return RequestViewModelFactory(request)
        }

        private class RequestViewModelFactory(
            private val request: TariffsRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always constructs TariffsViewModel, whatever modelClass is requested.
                return TariffsViewModel(request) as T
            }
        }
    }
}
