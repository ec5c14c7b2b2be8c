/*
 * Retained holder for the offers-for-executor DI component and the SupervisorJob handed to it. The
 * component is built on the first getComponent call from the task card dependencies, the app
 * component, the Job and the request's taskId, and then reused. onCleared cancels the Job when the
 * ViewModel is discarded.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.offers.OffersForExecutorComponent
import app.offers.OffersForExecutorComponent2
import quavero.TaskCardComponent

class OffersForExecutorViewModel(
    private val dependencies: TaskCardComponent,
    private val request: TaskCardRequest
) : ViewModel() {

    /**
     * A SupervisorJob, so a failing child does not cancel its siblings; it is cancelled only in
     * onCleared.
     */
    private val job: Job = SupervisorJob()
    private val lazyComponent = lazyNone { createComponent(this) }

    fun getComponent(): OffersForExecutorComponent2 = lazyComponent.value

    override fun onCleared() {
        // Cancels the Job passed into the component's Dependencies, ending any children started
        // under it.
        job.cancel()
    }

    private fun createComponent(viewModel: OffersForExecutorViewModel): OffersForExecutorComponent2 =
        OffersForExecutorComponent.builder().create(
            viewModel.dependencies,
            AppComponent.get(),
            OffersForExecutorComponent2.Dependencies(
                job = viewModel.job,
                taskId = viewModel.request.taskId
            )
        )

    internal class Factory(
        private val dependencies: TaskCardComponent,
        private val request: TaskCardRequest
    ) :
        ViewModelProvider.Factory {
        // modelClass is not consulted, so the result is always this ViewModel type and the cast to
        // T is unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OffersForExecutorViewModel(dependencies, request) as T
        }
    }
}
