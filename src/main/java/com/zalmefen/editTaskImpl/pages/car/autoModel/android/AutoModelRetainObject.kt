/*
 * Stores an AutoModelComponent for one AutoModelRequest in a ViewModel so it survives
 * configuration changes. The graph is built on first use and tied to a job that is cancelled when
 * the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import automodeldi.AutoModelComponent
import automodeldi.AutoModelComponentFactory
import automodeldi.AutoModelModule
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import coredi.DispatcherProvider
import kotlinx.coroutines.SupervisorJob

class AutoModelRetainObject(
    private val request: AutoModelRequest
): ViewModel() {

    companion object {
        fun newFactory(request: AutoModelRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not checked, so the cast holds only when AutoModelRetainObject is
            // requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AutoModelRetainObject(request) as T
            }
        }
    }

    private val job = SupervisorJob()

    val component: AutoModelComponent by lazy {
        AutoModelComponentFactory.get().build(
            DispatcherProvider.get(),
            AutoModelModule(
                job,
                request
            )
        )
    }

    /**
     * Cancelling the job also cancels every coroutine started as its child.
     */
    override fun onCleared() {
        job.cancel()
    }
}
