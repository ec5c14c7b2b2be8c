/*
 * Retains a TaskMapComponent in a ViewModel so it survives configuration changes, built from the
 * request given to createFactory. The module gets the scope owned by this object, and onCleared
 * cancels that scope, which stops work launched in it once the map screen's owner is cleared.
 */
package com.zalmefen.taskCardImpl.features.map.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.taskCard.TaskMapRequest

import taskmap.TaskMapComponent
import taskmap.TaskMapComponentProvider
import taskmap.TaskMapModule

import kotlinx.coroutines.O0_2

import common.AppDispatchers
import common.Experiment

internal class TaskMapRetainObject(
    private val request: TaskMapRequest,
) : ViewModel() {

    private val scope = O0_2.b()

    /**
     * Created on first access, then reused for the life of this ViewModel.
     */
    val component: TaskMapComponent by lazy {
        TaskMapComponentProvider
            .factory()
            .create(
                dispatchers = AppDispatchers.create(),
                experiment = Experiment.create(),
                request = TaskMapModule(
                    scope = scope,
                    request = request,
                ),
            )
    }

    override fun onCleared() {
        // Ends the scope shared with TaskMapModule.
        scope.cancel()
        super.onCleared()
    }

    companion object Factory {
        fun createFactory(
            request: TaskMapRequest,
        ): ViewModelProvider.Factory {
            return RequestFactory(request)
        }

        private class RequestFactory(
            private val request: TaskMapRequest,
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and always returns a TaskMapRetainObject built from the captured
             * request.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskMapRetainObject(request = request) as T
            }
        }
    }
}
