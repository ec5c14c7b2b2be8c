/*
 * Keeps a TelnoRioComponent alive while this ViewModel is retained. The component is built from
 * the parent component with a module that carries a SupervisorJob, and the job is cancelled when
 * the ViewModel is cleared. The companion's factory builds this object from a given parent
 * component.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import autoControlsDi.TelnoRioComponent
import autoControlsDi.TelnoRioModule

class TelnoRioRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built on the first read of component and then reused for the life of this object.
     */
    val component: TelnoRioComponent by lazy {
        parentComponent
            .telnoRioComponentFactory()
            .create(TelnoRioModule(scope = scope))
    }

    /**
     * Cancelling the job also cancels every child job started under it.
     */
    override fun onCleared() = scope.cancel()

    companion object Factory {

        private class ComponentFactory(
            private val parentComponent: ParentComponent
        ): ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TelnoRioRetainObject(parentComponent = parentComponent) as T
            }
        }

        fun createFactory(parentComponent: ParentComponent) : ViewModelProvider.Factory {
            return ComponentFactory(parentComponent = parentComponent)
        }
    }
}
