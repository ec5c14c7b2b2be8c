/*
 * Retains the cancel-task component for one CancelTaskRequest across configuration changes. The
 * request and a supervisor job go into CancelTaskModule, and the component is created on first
 * read with the app dispatcher provider. onCleared cancels the job before handing off to the base
 * class.
 */
package com.zalmefen.cancelTaskImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.cancelTask.CancelTaskRequest
import kotlinx.coroutines.SupervisorJob
import Ob.CancelTaskComponent
import Ob.CancelTaskComponentFactory
import Ob.CancelTaskModule
import ue.AppDispatchers

@Suppress("FunctionName")
class CancelTaskRetainObject(
    private val request: CancelTaskRequest,
) : ViewModel() {

    /**
     * Created eagerly with the object, so onCleared has a job to cancel even if component was
     * never read.
     */
    private val job = SupervisorJob()

    val component: CancelTaskComponent by lazy {
        CancelTaskComponentFactory.factory()
            .create(
                dp = AppDispatchers.DispatcherProvider.get(),
                module = CancelTaskModule(job, request),
            )
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    companion object {

        fun createFactory(request: CancelTaskRequest): ViewModelProvider.Factory =
            ViewModelFactory(request)

        private class ViewModelFactory(
            private val request: CancelTaskRequest,
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelType: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CancelTaskRetainObject(request) as T
            }
        }
    }
}
