/*
 * Keeps the Dagger FindCityComponent alive across fragment recreation. The component is built
 * lazily on the first getController call, with a SupervisorJob passed to FindCityModule. onCleared
 * cancels that job, which also cancels any child work started under it once the screen is finally
 * left.
 */
package com.zalmefen.findCityImpl.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.findcity.di.DaggerFindCityComponent
import app.findcity.di.FindCityComponent
import app.findcity.di.FindCityModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class FindCityViewModel : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    private val component: FindCityComponent by lazy { createController(this) }

    private fun createController(viewModel: FindCityViewModel): FindCityComponent {
        return DaggerFindCityComponent.factory()
            .create(
                AppComponent.get(),
                FcmDependencies.factory(),
                FindCityModule(viewModel.scope)
            )
    }

    fun getController(): FindCityComponent = component

    override fun onCleared() {
        scope.cancel()
    }
}
