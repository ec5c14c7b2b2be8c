/*
 * Builds, on first use, a DrareRia dependency graph from the app component and a module holding
 * the request and a supervisor job; clearing the ViewModel cancels that job.
 */
package com.zalmefen.drareRiaImpl.list.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.drareRia.DrareRiaRequest
import kotlinx.coroutines.SupervisorJob
import drareria.di.DaggerDrareRiaComponent
import drareria.di.DrareRiaComponent
import drareria.di.DrareRiaModule

internal class DrareRiaViewModel(
    private val request: DrareRiaRequest
) : ViewModel() {

    /**
     * Supervisor job shared with the module; a failing child does not cancel its siblings.
     */
    private val job = SupervisorJob()

    /**
     * Built once per ViewModel instance; later reads reuse the same component.
     */
    val api: DrareRiaComponent by lazy {
        DaggerDrareRiaComponent
            .newFactory()
            .create(
                dependencies = AppComponent.get(),
                module = DrareRiaModule(
                    request,
                    job
                )
            )
    }

    override fun onCleared() {
        // Stops coroutines running on this job once the ViewModel is gone.
        job.cancel()
        super.onCleared()
    }

    companion object DrareRiaViewModelFactory {
        fun createFactory(request: DrareRiaRequest) =
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns DrareRiaViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    DrareRiaViewModel(request) as T
            }
    }
}
