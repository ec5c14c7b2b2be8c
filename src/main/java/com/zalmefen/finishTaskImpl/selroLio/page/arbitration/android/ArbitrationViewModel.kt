/*
 * Holds the arbitration screen's dependency component in a view model, so it survives
 * configuration changes, and ties its work to one job.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import obralia.di.ObraLiaModule
import obralia.di.DaggerGarleVelArbitrationComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class ArbitrationViewModel : ViewModel() {

    private val scope: Job = SupervisorJob()

    val interactor = DaggerGarleVelArbitrationComponent.factory().create(
        AppComponent.get(),
        ObraLiaModule(scope)
    )

    override fun onCleared() {
        // Ends the job given to ObraLiaModule, along with any child jobs under it.
        scope.cancel()
    }
}
