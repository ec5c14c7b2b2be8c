/*
 * Keeps the citizenship main page DI component in a ViewModel so that it survives configuration
 * changes. The factory creates the object from the parent component. The component is built
 * through the lazy holder with this object's job as its scope, and onCleared cancels that job.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android

import citizenshipdi.CitizenshipParentComponent
import maindi.MainComponent.MainComponentDependencies
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob

internal class MainRetainObject(
    private val parentComponent: CitizenshipParentComponent
) : ViewModel() {

    /**
     * Unlike in the sibling retain objects, this job is public, so callers can read the same job
     * that the component receives. It is cancelled in onCleared.
     */
    val scope = SupervisorJob()
    private val componentLazy = LazyUtils.createLazy {
        parentComponent.mainComponentFactory().create(
            dependencies = MainComponentDependencies(
                scope = scope
            )
        )
    }
    val component get() = componentLazy.value

    companion object {
        fun createFactory(
            parentComponent: CitizenshipParentComponent
        ): ViewModelProvider.Factory = MainRetainObjectFactoryImpl(
            parentComponent = parentComponent
        )

        private class MainRetainObjectFactoryImpl(
            private val parentComponent: CitizenshipParentComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MainRetainObject(parentComponent = parentComponent) as T
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
