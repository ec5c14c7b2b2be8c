/*
 * Holds the dependency component for one request, together with a coroutine job that is cancelled
 * when the view model is cleared.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.LorvaRaRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import lorvara.LorvaRaComponentFactory
import lorvara.LorvaRaModule

class LorvaRaViewModel(private val request: LorvaRaRequest) : ViewModel() {

    companion object {
        fun createFactory(request: LorvaRaRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds a LorvaRaViewModel for the
                    // captured request.
                    return LorvaRaViewModel(request) as T
                }
            }
        }
    }

    /**
     * This job has no parent, and as a SupervisorJob it is not cancelled when one child fails; the
     * module gets it as its scope.
     */
    private val scope = SupervisorJob(null)
    val component = LorvaRaComponentFactory.newFactory().create(
        AppComponent.get(),
        LorvaRaModule(scope, request),
    )

    override fun onCleared() {
        // Cancelling here stops any work that the component started in the shared scope.
        scope.cancel()
    }
}
