/*
 * Keeps the screen's Dagger component and a SupervisorJob alive as long as the fragment's view
 * model. The component is built on the first read of controller, from AppComponent.get() and a
 * GarvaRiaModule that receives the job and the request. onCleared cancels the job.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import garvaRia.DaggerGarvaRiaComponent
import garvaRia.GarvaRiaComponent
import garvaRia.GarvaRiaModule

class GarvaRiaViewModel(private val request: GarvaRiaRequest) : ViewModel() {
    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings. It is handed to the
     * module as the scope.
     */
    private val scope: CompletableJob = SupervisorJob()
    /**
     * Uses the default synchronized lazy, so every read of controller returns the same single
     * component.
     */
    private val controllerLazy = lazy {
        DaggerGarvaRiaComponent.factory()
            .create(
                AppComponent.get(),
                GarvaRiaModule(scope, request)
            )
    }
    val controller: GarvaRiaComponent get() = controllerLazy.value

    override fun onCleared() {
        // Cancels all work tied to this job once the view model is destroyed.
        scope.cancel()
    }

    companion object GarvaRiaViewModelFactoryProvider {
        fun createFactory(request: GarvaRiaRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Always returns GarvaRiaViewModel whatever modelClass is asked for.
                    // The cast holds only because this factory is requested with that class.
                    return GarvaRiaViewModel(request) as T
                }
            }
        }
    }
}
