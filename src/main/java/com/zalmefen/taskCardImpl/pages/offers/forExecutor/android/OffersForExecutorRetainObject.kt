/*
 * Holds an offers-for-executor component in a ViewModel so that it survives configuration changes.
 * The nested factory passes in the task-card dependencies and the request. The component is built
 * on first read from those dependencies, the app dispatchers, the job and the request's task id.
 * The job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppDispatchers
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.O0_2
import offersforexecutor.OffersForExecutorComponent
import offersforexecutor.OffersForExecutorComponentFactory
import taskcard.TaskCardDependencies

class OffersForExecutorRetainObject(
    private val dependencies: TaskCardDependencies,
    private val request: TaskCardRequest,
) : ViewModel() {
    private val scope: Job = O0_2.b()

    val component: OffersForExecutorComponent by LazyUtils.createLazy {
        OffersForExecutorComponentFactory.builder().create(
            dependencies,
            AppDispatchers.instance(),
            OffersForExecutorComponent.Params(scope, request.taskId)
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    internal class OffersForExecutorFactory(
        private val dependencies: TaskCardDependencies,
        private val request: TaskCardRequest,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass, so the unchecked cast holds only when this ViewModel type is the one
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OffersForExecutorRetainObject(
            dependencies,
            request
        ) as T
    }
}
