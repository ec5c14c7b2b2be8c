/*
 * Keeps the executor screen's dependency component across configuration changes and ties its
 * coroutine work to this ViewModel's life. The component is built lazily from the parent component
 * with a module given this ViewModel's job, and onCleared cancels that job.
 */
package com.zalmefen.myTasksImpl.pages.executor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import executor.tasks.di.ExecutorTasksComponent
import executor.tasks.di.ExecutorTasksModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import di.mytasks.MyTasksComponentInterface

class ExecutorTasksViewModel(myTasksComponent: MyTasksComponentInterface) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings; cancelling it cancels
     * them all.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * With LazyThreadSafetyMode.NONE, access must come from one thread, as the fragment's onCreate
     * does.
     */
    private val controllerLazy = lazy(LazyThreadSafetyMode.NONE) { createController(myTasksComponent, this) }
    val controller: ExecutorTasksComponent
        get() = controllerLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    private fun createController(component: MyTasksComponentInterface, viewModel: ExecutorTasksViewModel) =
        component.executorComponentBuilder()
            .create(ExecutorTasksModule(viewModel.scope))

    companion object {

        fun create(myTasksComponent: MyTasksComponentInterface): ViewModelProvider.Factory {
            return ExecutorTasksViewModelFactory(myTasksComponent)
        }

        class ExecutorTasksViewModelFactory(
            private val myTasksComponent: MyTasksComponentInterface
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ExecutorTasksViewModel(myTasksComponent) as T
        }
    }
}
