/*
 * Keeps the task card's dependency component for the ViewModel's lifetime. The component is built
 * through lazyNone on the first access of component, from the request and a job handed in as
 * baseJob. That job is cancelled in onCleared.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.lazyNone

import app.di2.AppComponent
import app.di2.FcmDependencies

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import app.taskcard.di2.MainComponentFactory
import app.taskcard.di2.MainTaskCardComponent
import app.taskcard.di2.MainTaskCardModule

class MainViewModel(
    private val taskCardRequest: TaskCardRequest
) : ViewModel() {

    val component: MainTaskCardComponent by lazyNone(::createComponent)
    /**
     * A SupervisorJob, so a failing child job does not cancel its siblings or this job. It is read
     * only when component is first accessed, after construction.
     */
    private val scopeJob: Job = SupervisorJob()

    private fun createComponent(): MainTaskCardComponent {
        return MainComponentFactory.factory()
            .create(
                appComponent = AppComponent.factory(),
                fcmDependencies = FcmDependencies.factory(),
                mainTaskCardModule = MainTaskCardModule(
                    baseJob = scopeJob,
                    taskCardRequest = taskCardRequest
                )
            )
    }

    override fun onCleared() {
        scopeJob.cancel()
    }

    /**
     * Ignores modelClass and always builds a MainViewModel, so it is valid only when that class is
     * requested; the cast to T is unchecked.
     */
    class MainViewModelFactory(private val taskCardRequest: TaskCardRequest) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            return MainViewModel(taskCardRequest) as T
        }
    }
}
