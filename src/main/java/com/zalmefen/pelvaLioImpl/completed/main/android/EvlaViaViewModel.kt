/*
 * Keeps this screen's dependency component alive across configuration changes. The factory builds
 * the ViewModel with the request, and the ViewModel then builds the component once from the
 * request, its own supervisor job and the app-wide dependencies. When the ViewModel is cleared,
 * the job is cancelled.
 */
package com.zalmefen.pelvaLioImpl.completed.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.pelvaLio.EvlaViaRequest
import app.di2.AppComponent
import evlaVia.EvlaViaComponent
import evlaVia.EvlaViaDi
import evlaVia.EvlaViaModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class EvlaViaViewModel(
    private val request: EvlaViaRequest,
) : ViewModel() {

    companion object Factory {
        fun createFactory(
            request: EvlaViaRequest,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // This factory always builds EvlaViaViewModel, whatever modelClass is
            // asked for. It is only requested with that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EvlaViaViewModel(request) as T
        }
    }

    /**
     * This job is handed to the module; with a SupervisorJob, a failing child leaves its siblings
     * running, and cancelling it in onCleared cancels every child under it.
     */
    private val scope: CompletableJob = SupervisorJob()

    val store: EvlaViaComponent = let {
        EvlaViaDi.factory().createComponent(
            module = EvlaViaModule(
                job = scope,
                request = request,
            ),
            dependencies = AppComponent.get(),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
