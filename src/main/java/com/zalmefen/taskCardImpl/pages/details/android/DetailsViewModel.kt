/*
 * Holds the details page's DI component in a ViewModel, so the graph outlives configuration
 * changes of DetailsFragment. The component is built on first read from the app component, the
 * task card dependencies, the FCM dependencies and a DetailsModule. That module receives the
 * request and a job that onCleared cancels. The nested factory is the way the fragment passes its
 * dependencies and request in.
 */
package com.zalmefen.taskCardImpl.pages.details.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.di2.FcmDependencies
import taskcard.details.di.DetailsComponent
import taskcard.details.di.DetailsComponent2
import taskcard.details.di.DetailsModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import quavero.TaskCardComponent

class DetailsViewModel(
    private val dependencies: TaskCardComponent,
    private val request: TaskCardRequest
) : ViewModel() {
    /**
     * Passed to DetailsModule; because it is a SupervisorJob, a failing child does not cancel its
     * siblings.
     */
    private val scope: Job = SupervisorJob()
    /**
     * Holds the component until the component property is first read.
     */
    private val componentLazy = lazyNone {
        DetailsComponent.builder()
            .create(
                AppComponent.get(),
                dependencies,
                FcmDependencies.factory(),
                DetailsModule(
                    scope,
                    request
                )
            )
    }

    val component: DetailsComponent2
        get() = componentLazy.value

    override fun onCleared() {
        // Cancels work tied to the module's job when the view model is discarded.
        scope.cancel()
    }

    class DetailsViewModelFactory(
        private val dependencies: TaskCardComponent,
        private val request: TaskCardRequest
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns a DetailsViewModel with an unchecked cast, so it suits
         * only requests for DetailsViewModel, as in DetailsFragment.initViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DetailsViewModel(
                dependencies,
                request
            ) as T
        }
    }
}
