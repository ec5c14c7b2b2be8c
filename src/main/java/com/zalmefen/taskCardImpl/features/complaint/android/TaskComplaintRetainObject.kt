/*
 * Keeps a TaskComplaintComponent alive across configuration changes by holding it in a ViewModel
 * whose only input is the request passed through Factory. The scope created along with this object
 * goes into the component's module, and onCleared cancels it, so work started in that scope ends
 * when the ViewModel is discarded.
 */
package com.zalmefen.taskCardImpl.features.complaint.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.taskCard.TaskComplaintRequest

import taskcomplaint.TaskComplaintComponent
import taskcomplaint.TaskComplaintComponentProvider
import taskcomplaint.TaskComplaintModule

import kotlinx.coroutines.O0_2

import common.AppDispatchers
import common.Experiment

internal class TaskComplaintRetainObject(
    private val request: TaskComplaintRequest,
) : ViewModel() {

    private val scope = O0_2.b()

    /**
     * Built lazily, so the graph is created on first read and the same instance is then reused for
     * as long as this ViewModel lives.
     */
    val component: TaskComplaintComponent by lazy {
        TaskComplaintComponentProvider
            .factory()
            .create(
                dispatchers = AppDispatchers.create(),
                experiment = Experiment.create(),
                request = TaskComplaintModule(
                    scope = scope,
                    request = request,
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object Factory {
        fun createFactory(
            request: TaskComplaintRequest,
        ): ViewModelProvider.Factory {
            return RequestFactory(request)
        }

        private class RequestFactory(
            private val request: TaskComplaintRequest,
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted, so each call builds a new object from the stored
             * request; ViewModelProvider caches the result for its owner.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskComplaintRetainObject(
                    request = request,
                ) as T
            }
        }
    }
}
