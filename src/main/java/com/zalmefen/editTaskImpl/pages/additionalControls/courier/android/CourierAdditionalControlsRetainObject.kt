/*
 * Holds a CourierAdditionalControlsComponent across configuration changes by keeping it in a
 * ViewModel. It is created from the parent component with a module given a SupervisorJob, which
 * onCleared cancels. createFactory wraps the parent component so a ViewModelProvider can construct
 * this object.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import courierControlsDi.CourierAdditionalControlsComponent
import courierControlsDi.CourierAdditionalControlsModule

class CourierAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * With a SupervisorJob, a failing child does not cancel its sibling jobs.
     */
    private val scope = SupervisorJob()

    val component: CourierAdditionalControlsComponent by lazy {
        parentComponent
            .courierAdditionalControlsComponentFactory()
            .create(CourierAdditionalControlsModule(scope = scope))
    }

    override fun onCleared() = scope.cancel()

    companion object Factory {

        private class ComponentFactory(
            private val parentComponent: ParentComponent
        ): ViewModelProvider.Factory {
            /**
             * modelClass is not checked; whatever class is requested receives this type through an
             * unchecked cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CourierAdditionalControlsRetainObject(parentComponent = parentComponent) as T
            }
        }

        fun createFactory(parentComponent: ParentComponent) : ViewModelProvider.Factory {
            return ComponentFactory(parentComponent = parentComponent)
        }
    }
}
