/*
 * Keeps a trucking DI component inside a ViewModel so that it lives as long as its ViewModelStore
 * entry. The component is built on first access from the parent component's factory and receives a
 * SupervisorJob. That job is cancelled when the ViewModel is cleared. createFactory supplies the
 * ViewModelProvider.Factory that passes the parent component into the constructor.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import editTaskDi.ParentComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import truckingDi.TruckingComponent
import truckingDi.TruckingComponentDependencies

class TruckingAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent,
) : ViewModel() {

    // Handed to the component and cancelled together with this object
    private val job: CompletableJob = SupervisorJob()

    /**
     * Built once, on first read, so a retained instance keeps handing out the same component.
     */
    val component: TruckingComponent by lazy {
        parentComponent.truckingAdditionalControlsComponentFactory().create(
            TruckingComponentDependencies(job)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(parentComponent: ParentComponent): ViewModelProvider.Factory {
            return ComponentFactory(parentComponent)
        }

        private class ComponentFactory(private val parentComponent: ParentComponent) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TruckingAdditionalControlsRetainObject(parentComponent) as T
            }
        }
    }
}
