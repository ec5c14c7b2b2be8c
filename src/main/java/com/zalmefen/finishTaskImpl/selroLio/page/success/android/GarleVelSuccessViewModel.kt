/*
 * Builds the success screen's Dagger component once per view model from the app component and a
 * module holding a supervisor job, and cancels that job when the view model is cleared.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.success.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import success.DaggerFinishedByExecutorSuccessComponent
import garlevel.success.di.GarleVelSuccessComponent
import garlevel.success.di.GarleVelSuccessModule

internal class GarleVelSuccessViewModel : ViewModel() {

    private val scope: Job = SupervisorJob()

    val interactor: GarleVelSuccessComponent = DaggerFinishedByExecutorSuccessComponent.factory()
        .create(
            AppComponent.get(),
            GarleVelSuccessModule(scope)
        )

    override fun onCleared() {
        scope.cancel()
    }
}
