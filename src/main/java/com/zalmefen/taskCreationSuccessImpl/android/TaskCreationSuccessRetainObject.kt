/*
 * Keeps the task-creation-success component in a ViewModel across configuration changes. The
 * companion's factory supplies the request, and the component is created lazily on first read. The
 * job it runs under is cancelled in onCleared.
 */
package com.zalmefen.taskCreationSuccessImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppDispatchers
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import kotlinx.coroutines.O0_2
import taskcreationsuccess.TaskCreationSuccessComponent
import taskcreationsuccess.TaskCreationSuccessComponentFactory

internal class TaskCreationSuccessRetainObject(
    private val request: TaskCreationSuccessRequest,
) : ViewModel() {

    val scope = O0_2.b()

    /**
     * The coroutine context joins the app dispatcher with scope, so work started in that context
     * is cancelled together with scope.
     */
    val component: TaskCreationSuccessComponent by lazy {
        TaskCreationSuccessComponentFactory.builder().create(
            request,
            AppDispatchers.instance().dispatcher() + scope,
            AppDispatchers.instance()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            request: TaskCreationSuccessRequest
        ): ViewModelProvider.Factory = TaskCreationSuccessFactory(request)

        internal class TaskCreationSuccessFactory(
            private val request: TaskCreationSuccessRequest,
        ) : ViewModelProvider.Factory {

            // Casts without checking modelClass, so it fits only requests for this type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskCreationSuccessRetainObject(
                request
            ) as T
        }
    }
}
