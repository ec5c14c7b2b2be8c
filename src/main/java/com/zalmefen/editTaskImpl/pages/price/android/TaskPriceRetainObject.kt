/*
 * Retains the price page's dependency graph across configuration changes by owning it in a
 * ViewModel. The request arrives through the factory from createFactory. The graph is created on
 * the first access to component, with the job and request passed as its dependencies, and
 * onCleared cancels the job once the ViewModel is discarded.
 */
package com.zalmefen.editTaskImpl.pages.price.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import coredi.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import pricedi.DaggerTaskPriceComponent
import pricedi.TaskPriceComponent
import pricedi.TaskPriceDependencies

class TaskPriceRetainObject(
    private val request: TaskPriceRequest
) : ViewModel() {

    // Handed to the page's dependencies and cancelled in onCleared.
    private val job: CompletableJob = SupervisorJob()

    val component: TaskPriceComponent by lazy {
        DaggerTaskPriceComponent
            .factory()
            .create(
                CoreComponent.get(),
                dependencies = TaskPriceDependencies(job, request)
            )
    }

    /**
     * Cancelling the SupervisorJob also cancels every child job still attached to it.
     */
    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(request: TaskPriceRequest): ViewModelProvider.Factory {
            return RequestFactory(request)
        }

        private class RequestFactory(private val request: TaskPriceRequest) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskPriceRetainObject(request) as T
            }
        }
    }
}
