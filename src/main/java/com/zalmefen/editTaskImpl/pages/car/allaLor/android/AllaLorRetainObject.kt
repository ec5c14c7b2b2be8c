/*
 * Keeps a dependency graph for one AllaLorRequest inside a ViewModel, so it outlives configuration
 * changes. newFactory hands the request to the ViewModelProvider. The first read of component
 * builds the graph around a SupervisorJob, and onCleared cancels that job.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autovariantdi.AllaLorComponent
import autovariantdi.AllaLorComponentFactory
import autovariantdi.AllaLorModule
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import coredi.DispatcherProvider
import kotlinx.coroutines.SupervisorJob

class AllaLorRetainObject(
    private val request: AllaLorRequest
) : ViewModel() {

    companion object {
        fun newFactory(request: AllaLorRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds AllaLorRetainObject, so the unchecked cast
            // is only sound when that class is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AllaLorRetainObject(request) as T
            }
        }
    }

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings.
     */
    private val job = SupervisorJob()

    /**
     * Built once, on first access; later reads return the same instance.
     */
    val component: AllaLorComponent by lazy {
        AllaLorComponentFactory.get().build(
            DispatcherProvider.get(),
            AllaLorModule(
                job,
                request
            )
        )
    }

    override fun onCleared() {
        job.cancel()
    }
}
