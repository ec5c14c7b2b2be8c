/*
 * Holds the task period page component in a ViewModel so that it outlives configuration changes.
 * The component is made once, on the first getComponent call, with the request and a
 * CompletableJob passed through TaskPeriodDeps. When the ViewModel is dropped, onCleared cancels
 * that job, which also cancels any work started as its child. createFactory supplies the request
 * to ViewModelProvider.
 */
package com.zalmefen.editTaskImpl.pages.period.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest

import common.DispatcherProvider

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2

import taskperiod.TaskPeriodComponent
import taskperiod.TaskPeriodDeps
import taskperiod.TaskPeriodInjector

class TaskPeriodRetainObject(
    private val request: TaskPeriodRequest,
) : ViewModel() {

    private val scope: CompletableJob = O0_2.b()

    private val componentLazy = lazy {
        TaskPeriodInjector.factory().create(
            dispatcherProvider = DispatcherProvider.instance(),
            deps = TaskPeriodDeps(
                scope = scope,
                request = request,
            ),
        )
    }

    fun getComponent(): TaskPeriodComponent = componentLazy.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: TaskPeriodRequest
        ): ViewModelProvider.Factory = RequestFactory(request = request)

        private class RequestFactory(
            private val request: TaskPeriodRequest
        ): ViewModelProvider.Factory {
            // The requested class is not checked, so use this factory only for
            // TaskPeriodRetainObject.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TaskPeriodRetainObject(request) as T
        }
    }
}
