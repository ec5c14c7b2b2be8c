/*
 * Keeps the house controls DI component alive across fragment recreation. It builds the component
 * lazily from the parent component, with a scope tied to a SupervisorJob that onCleared cancels.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.editTask.ParentComponent
import house.ComponentScope
import house.HouseAdditionalControlsComponent
import kotlinx.coroutines.SupervisorJob

class HouseAdditionalControlsViewModel(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child job does not cancel the others in the scope.
     */
    private val job = SupervisorJob()

    val component: HouseAdditionalControlsComponent by lazy { buildComponent(this) }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(parentComponent: ParentComponent): ViewModelProvider.Factory = HouseAdditionalControlsViewModelFactory(parentComponent)

        private fun buildComponent(viewModel: HouseAdditionalControlsViewModel): HouseAdditionalControlsComponent {
            return viewModel.parentComponent.houseControlsBuilder().build(
                ComponentScope(viewModel.job)
            )
        }

        private class HouseAdditionalControlsViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored: every request gets a HouseAdditionalControlsViewModel, cast
             * unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = HouseAdditionalControlsViewModel(parentComponent) as T
        }

    }
}
