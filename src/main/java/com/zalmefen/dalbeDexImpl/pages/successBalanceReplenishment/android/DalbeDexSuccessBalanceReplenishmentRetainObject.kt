/*
 * Keeps the DI component for the successful balance replenishment page in a ViewModel so that it
 * survives configuration changes. ViewModelProvider gets the object through the factory from
 * createFactory, which binds it to the DalbeDex parent component. Reading component builds the
 * child component through LazyUtils and gives it this object's SupervisorJob as its scope.
 * onCleared cancels that job so that work started under it stops.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android

import docvalidationdi.DalbeDexParentComponent
import successbalancereplenishmentdi.SuccessBalanceReplenishmentComponent.SuccessBalanceReplenishmentComponentDependencies
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob

internal class DalbeDexSuccessBalanceReplenishmentRetainObject(
    private val parentComponent: DalbeDexParentComponent
) : ViewModel() {

    private val scope = SupervisorJob()
    private val componentLazy = LazyUtils.createLazy {
        parentComponent.successBalanceReplenishmentComponentFactory().create(
            dependencies = SuccessBalanceReplenishmentComponentDependencies(
                scope = scope
            )
        )
    }
    val component get() = componentLazy.value

    companion object {
        fun createFactory(
            parentComponent: DalbeDexParentComponent
        ): ViewModelProvider.Factory = DalbeDexSuccessBalanceReplenishmentRetainObjectFactoryImpl(
            parentComponent = parentComponent
        )

        private class DalbeDexSuccessBalanceReplenishmentRetainObjectFactoryImpl(
            private val parentComponent: DalbeDexParentComponent
        ) : ViewModelProvider.Factory {
            // Builds a new retain object on each call. ViewModelProvider calls this only when its
            // store has no instance for the key yet.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DalbeDexSuccessBalanceReplenishmentRetainObject(parentComponent = parentComponent) as T
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
