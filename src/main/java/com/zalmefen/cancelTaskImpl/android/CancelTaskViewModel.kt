/*
 * Keeps the Dagger CancelTaskComponent for one cancel request across configuration changes,
 * scoping its work to a SupervisorJob.
 */
package com.zalmefen.cancelTaskImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cancelTask.di.CancelTaskComponent
import app.cancelTask.di.CancelTaskModule
import cancelTaskDi.DaggerCancelTaskComponent
import com.zalmefen.cancelTask.CancelTaskRequest
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

class CancelTaskViewModel(
    private val request: CancelTaskRequest
) : ViewModel() {
    private val scope = SupervisorJob()

    /**
     * Built lazily on first read, which happens in CancelTaskFragment.initComponent; the module
     * receives the shared scope and the request.
     */
    val presenter: CancelTaskComponent by lazy {
        DaggerCancelTaskComponent.factory()
            .create(
                appComponent = AppComponent.get(),
                module = CancelTaskModule(scope, request)
            )
    }

    override fun onCleared() {
        // Cancelling the job stops work launched under it once the ViewModel is cleared.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun factory(request: CancelTaskRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CancelTaskViewModel(request) as T
        }
    }
}
