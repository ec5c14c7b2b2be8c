/*
 * Keeps the close-task component alive across configuration changes. One SupervisorJob and one
 * component, built from that job, the request and the app component, exist per view-model
 * instance. onCleared cancels the job, so coroutines started under it stop once the owner is gone
 * for good.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import elroNix.CloseTaskComponent
import elroNix.CloseTaskComponentHolder
import elroNix.CloseTaskModule
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import app.di2.AppComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class CloseTaskViewModel(
    private val request: CloseTaskRequest
) : ViewModel() {

    /**
     * With a supervisor job, a failing child does not cancel its siblings or the parent.
     */
    private val scope: CompletableJob = SupervisorJob()
    val controller: CloseTaskComponent = CloseTaskComponentHolder.componentFactory().create(
        CloseTaskModule(
            job = scope,
            request = request
        ),
        AppComponent.get()
    )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun provideFactory(request: CloseTaskRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked. This factory is only used with CloseTaskViewModel, from
                // the fragment's initDependencies.
                return CloseTaskViewModel(request) as T
            }
        }
    }
}
