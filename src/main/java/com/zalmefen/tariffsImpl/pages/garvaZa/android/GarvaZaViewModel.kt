/*
 * Holds a GarvaZaComponent built from the parent component with a module carrying a SupervisorJob
 * and the tariff id.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.SupervisorJob
import tariffs.di.TariffsComponent
import app.garvaza.di.GarvaZaComponent
import app.garvaza.di.GarvaZaModule

internal class GarvaZaViewModel(
    parentComponent: TariffsComponent,
    tariffId: Long,
) : ViewModel() {

    private val scope = SupervisorJob()
    val component: GarvaZaComponent = parentComponent.garvaZaComponent(
        GarvaZaModule(scope, tariffId)
    )

    override fun onCleared() {
        // Cancels the job given to the module, which stops any work started under it.
        scope.cancel()
    }
}
