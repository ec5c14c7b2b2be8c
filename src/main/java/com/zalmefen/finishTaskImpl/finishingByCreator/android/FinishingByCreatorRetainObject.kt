/*
 * Keeps a finishing-by-creator component and a screen job in a ViewModel so they outlive
 * configuration changes; onCleared cancels the job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android

import Wg.FinishingByCreatorComponent
import Wg.FinishingComponentFactory
import Wg.FinishingParams
import androidx.lifecycle.ViewModel
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import ue.AppDispatchers
import ue.Experiment

internal class FinishingByCreatorRetainObject : ViewModel() {
    /**
     * Must be assigned before component is first read, because the lazy factory reads it then; if
     * it is unset, that read throws UninitializedPropertyAccessException.
     */
    lateinit var params: FinishingParams
    private val screenJobLazy = LazyUtils.unsafeLazy { Job() }

    val screenJob: CompletableJob
        get() = screenJobLazy.value

    private val componentLazy =
        LazyUtils.unsafeLazy {
            FinishingComponentFactory.factory().createComponent(
                dispatchers = AppDispatchers.get(),
                experiment = Experiment.get(),
                params = params,
            )
        }

    val component: FinishingByCreatorComponent
        get() = componentLazy.value

    /**
     * If screenJob was never read, this creates a job only to cancel it.
     */
    override fun onCleared() {
        screenJob.cancel()
    }
}
