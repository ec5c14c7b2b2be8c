/*
 * A ViewModel holding the SelroLioComponent that Registry's factory builds from the app
 * dispatchers, the core component and executorComponent, along with a screenJob that onCleared
 * cancels.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.LazyUtils
import core.AppDispatchers
import core.CoreComponent
import selrolio.Experiment
import selrolio.SelroLioComponent
import selrolio.Registry
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2

class SelroLioRetainObject : ViewModel() {

    /**
     * Must be assigned before component is first read, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var executorComponent: Experiment

    val screenJob: CompletableJob by LazyUtils.createLazy {
        O0_2.b()
    }

    val component: SelroLioComponent by LazyUtils.createLazy {
        Registry.factory().create(
            AppDispatchers.DispatcherProvider.get(),
            CoreComponent.Provider.get(),
            executorComponent
        )
    }

    // Stops all work started for this screen once it is gone.
    override fun onCleared() {
        screenJob.cancel()
    }
}
