/*
 * Holds the page's dependency subcomponent for as long as the fragment's ViewModel scope lives.
 * The factory builds it from the parent's FinishingByCreatorComponent. On first read, dependencies
 * creates a SupervisorJob, wraps it in a TormeBexModule and builds the subcomponent. onCleared
 * cancels that job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.pellerix.di.FinishingByCreatorComponent
import kotlinx.coroutines.SupervisorJob
import tormebex.TormeBexModule
import tormebex.TormeBexSubcomponent

class TormeBexViewModel(
    private val finishingByCreatorComponent: FinishingByCreatorComponent,
) : ViewModel() {
    companion object {
        fun createFactory(finishingByCreatorComponent: FinishingByCreatorComponent): ViewModelProvider.Factory =
            ComponentViewModelFactory(component = finishingByCreatorComponent)
    }

    private class ComponentViewModelFactory(private val component: FinishingByCreatorComponent) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast holds only when TormeBexViewModel
            // is the class requested.
            return TormeBexViewModel(finishingByCreatorComponent = component) as T
        }
    }

    /**
     * Created on first use; if dependencies was never read, onCleared creates it just to cancel
     * it.
     */
    private val job by lazyNone {
        SupervisorJob()
    }

    private val store by lazyNone {
        TormeBexModule(job)
    }

    /**
     * Reading this forces store and then job, so all three share one job.
     */
    val dependencies: TormeBexSubcomponent by lazyNone {
        finishingByCreatorComponent.createTormeBexComponent(module = store)
    }

    override fun onCleared() {
        job.cancel()
    }
}
