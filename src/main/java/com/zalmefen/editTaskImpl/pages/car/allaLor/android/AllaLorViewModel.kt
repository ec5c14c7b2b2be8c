/*
 * Keeps one AllaLor component per screen across configuration changes. getController builds the
 * component lazily on first call from the app component and a module holding the request and a
 * SupervisorJob. That job is cancelled when the view model is cleared.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import allaLor.component.AllaLorComponent
import allaLor.component.AllaLorModule
import allaLor.component.DaggerAllaLorComponent
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import kotlinx.coroutines.SupervisorJob

/**
 * Owns the AllaLor component and its job across configuration changes.
 */
class AllaLorViewModel(
    private val request: AllaLorRequest
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings. It is handed to the
     * module and cancelled in onCleared.
     */
    private val job = SupervisorJob()

    /**
     * Built once per view model, so a recreated fragment gets the same component back.
     */
    private val controllerLazy = lazy {
        DaggerAllaLorComponent
            .factory()
            .create(
                AppComponent.get(),
                AllaLorModule(job, request)
            )
    }

    fun getController(): AllaLorComponent {
        return controllerLazy.value
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(
            request: AllaLorRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory is valid only for
                    // AllaLorViewModel.
                    return AllaLorViewModel(request) as T
                }
            }
        }
    }
}
