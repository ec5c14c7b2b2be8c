/*
 * Holds the reject page DI component in a ViewModel so that it is kept while the screen is
 * recreated. The factory from createFactory builds the object from the DalbeDex parent component.
 * The component is created through the lazy holder with this object's SupervisorJob as its scope,
 * and onCleared cancels the job.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.android

import docvalidationdi.DalbeDexParentComponent
import rejectdi.RejectComponent.RejectComponentDependencies
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob

internal class RejectRetainObject(
    private val parentComponent: DalbeDexParentComponent
) : ViewModel() {

    /**
     * Handed to the reject component as its scope, so that the component's child work ends when
     * onCleared cancels this job.
     */
    private val scope = SupervisorJob()
    private val componentLazy = LazyUtils.createLazy {
        parentComponent.rejectComponentFactory().create(
            dependencies = RejectComponentDependencies(
                scope = scope,
            )
        )
    }
    val component get() = componentLazy.value

    companion object {
        fun createFactory(
            parentComponent: DalbeDexParentComponent
        ): ViewModelProvider.Factory = RejectRetainObjectFactoryImpl(
                parentComponent = parentComponent
            )

        private class RejectRetainObjectFactoryImpl(
            private val parentComponent: DalbeDexParentComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RejectRetainObject(parentComponent = parentComponent) as T
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

}
