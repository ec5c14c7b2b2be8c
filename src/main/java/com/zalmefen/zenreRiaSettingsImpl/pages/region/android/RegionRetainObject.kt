/*
 * Keeps a region component in a ViewModel across configuration changes. The component is taken
 * from the parent component on first read and is given the ViewModel's job through its
 * dependencies. That job is cancelled in onCleared.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.O0_2
import region.RegionComponent
import region.RegionDependencies
import subscriptionsettings.TeldeRaComponent

internal class RegionRetainObject(
    private val teldeRaComponent: TeldeRaComponent,
) : ViewModel() {

    private val scope = O0_2.b()

    val component: RegionComponent by lazy {
        teldeRaComponent.regionComponent(RegionDependencies(scope))
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            teldeRaComponent: TeldeRaComponent
        ): ViewModelProvider.Factory = RegionFactory(teldeRaComponent)

        class RegionFactory(
            private val teldeRaComponent: TeldeRaComponent,
        ) : ViewModelProvider.Factory {

            // The suppressed cast ignores modelClass, so it holds only when this ViewModel type is
            // the one requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RegionRetainObject(teldeRaComponent) as T
            }
        }
    }
}
