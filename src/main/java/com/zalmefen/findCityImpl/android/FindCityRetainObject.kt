/*
 * Holds the find-city component in a ViewModel so it survives configuration changes, and cancels
 * the screen job handed to its module when the ViewModel is cleared.
 */
package com.zalmefen.findCityImpl.android

import Qg.FindCityComponent
import Qg.FindCityComponentFactory
import Qg.FindCityModule
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import ue.AppDispatchers
import ue.Experiment

internal class FindCityRetainObject : ViewModel() {

    private val screenJob: CompletableJob = Job()

    /**
     * Built on the first read of component; the default synchronized lazy runs the factory once.
     */
    private val componentLazy: Lazy<FindCityComponent> = lazy {
        FindCityComponentFactory.factory().createComponent(
            dispatchers = AppDispatchers.get(),
            experiment = Experiment.get(),
            module = FindCityModule(screenJob = screenJob)
        )
    }

    val component: FindCityComponent
        get() = componentLazy.value

    override fun onCleared() {
        screenJob.cancel()
    }
}
