/*
 * Retains one ChooseSbrExecutorComponent across configuration changes. It is built on the first
 * getComponent call from the request, the app dispatchers and Experiment.get(), and the job handed
 * to its module is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.android

import androidx.lifecycle.ViewModel
import chooseSbrExecutorDi.ChooseSbrExecutorComponent
import chooseSbrExecutorDi.ChooseSbrExecutorComponentProvider
import chooseSbrExecutorDi.ChooseSbrExecutorModule
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.utils.LazyUtils
import coreDi.AppDispatchers
import coreDi.Experiment
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class ChooseSbrExecutorRetainObject(
    request: ChooseSbrExecutorRequest,
) : ViewModel() {

    /**
     * Owned here; the module receives it as its scope, and onCleared cancels it.
     */
    private val scope: Job = SupervisorJob()
    private val component = LazyUtils.createLazy {
        ChooseSbrExecutorComponentProvider
            .factory()
            .create(
                ChooseSbrExecutorModule(scope, request),
                AppDispatchers.get(),
                Experiment.get(),
            )
    }

    fun getComponent(): ChooseSbrExecutorComponent = component.value

    override fun onCleared() {
        scope.cancel()
    }
}
