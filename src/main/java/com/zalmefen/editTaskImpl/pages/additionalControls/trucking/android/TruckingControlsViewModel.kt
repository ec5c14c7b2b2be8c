/*
 * Keeps the trucking controls' dependency component alive across fragment recreation. The
 * component is built on first use from the parent component, and its module gets this view model's
 * SupervisorJob. When the view model is cleared, the job is cancelled.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.editTask.ParentComponent
import app.trucking.di.TruckingAdditionalControlsComponent
import app.trucking.di.TruckingAdditionalControlsModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class TruckingControlsViewModel(
    private val parentComponent: ParentComponent,
) : ViewModel() {

    /**
     * A SupervisorJob, so the failure of one child job does not cancel its siblings or this job.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * Built at most once, on the first read of component.
     */
    private val componentLazy = lazy { createComponent(this) }

    private fun createComponent(viewModel: TruckingControlsViewModel): TruckingAdditionalControlsComponent {
        return parentComponent.truckingControlsBuilder().create(
            TruckingAdditionalControlsModule(job = viewModel.scope),
        )
    }

    private class ComponentFactory(private val parentComponent: ParentComponent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is not checked, so this factory must only be asked for
            // TruckingControlsViewModel.
            return TruckingControlsViewModel(parentComponent) as T
        }
    }

    val component: TruckingAdditionalControlsComponent by componentLazy

    companion object ControlsViewModelFactory {
        fun create(parentComponent: ParentComponent): ViewModelProvider.Factory {
            return ComponentFactory(parentComponent)
        }
    }

    override fun onCleared() {
        // Cancels the job given to the module, along with any child jobs started under it.
        scope.cancel()
    }
}
