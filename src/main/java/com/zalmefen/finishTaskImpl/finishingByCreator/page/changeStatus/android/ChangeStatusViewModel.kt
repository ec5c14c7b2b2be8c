/*
 * Owns the change-status dependency graph for one page instance. The component is created on first
 * access from the parent component and a module that receives this model's job. onCleared cancels
 * that job, so work bound to it stops when the page's ViewModel is discarded.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pellerix.di.FinishingByCreatorComponent
import com.zalmefen.utils.lazyNone
import finishtask.changestatus.ChangeStatusComponent
import finishtask.changestatus.ChangeStatusModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class ChangeStatusViewModel(
    private val finishingByCreatorComponent: FinishingByCreatorComponent,
) : ViewModel() {

    private val job: CompletableJob by lazyNone {
        // A supervisor job, so one failing child does not cancel the job or its other children.
        SupervisorJob()
    }

    private val module: ChangeStatusModule by lazyNone {
        ChangeStatusModule(job)
    }

    /**
     * Built at most once per ViewModel, which keeps the same injected objects across fragment
     * recreation.
     */
    val changeStatusComponent: ChangeStatusComponent by lazyNone {
        finishingByCreatorComponent.createModuleComponent(module)
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun factory(finishingByCreatorComponent: FinishingByCreatorComponent): ViewModelProvider.Factory {
            return ChangeStatusViewModelFactory(finishingByCreatorComponent)
        }

        class ChangeStatusViewModelFactory(
            private val finishingByCreatorComponent: FinishingByCreatorComponent,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a ChangeStatusViewModel; the unchecked cast
                // only fails later if another class was requested.
                return ChangeStatusViewModel(finishingByCreatorComponent) as T
            }
        }
    }
}
