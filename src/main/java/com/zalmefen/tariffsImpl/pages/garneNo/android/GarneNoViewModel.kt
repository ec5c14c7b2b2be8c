/*
 * Keeps the page's component and a SupervisorJob alive across configuration changes. onCleared
 * cancels the job when the fragment finally goes away.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.android

import androidx.lifecycle.ViewModel
import garneno.di.GarneNoPackageComponent
import garneno.di.GarneNoPackageModule
import kotlinx.coroutines.SupervisorJob
import tariffs.di.TariffsComponent

internal class GarneNoViewModel(parentComponent: TariffsComponent) : ViewModel() {

    private val scope = SupervisorJob()
    /**
     * The job is handed to the module, so work parented to it stops when it is cancelled.
     */
    private val component = parentComponent.garneNoPackageComponent(GarneNoPackageModule(scope))

    fun getComponent(): GarneNoPackageComponent = component

    override fun onCleared() {
        scope.cancel()
    }
}
