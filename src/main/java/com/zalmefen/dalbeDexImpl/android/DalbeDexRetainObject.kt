/*
 * Gives a ViewModel-scoped DalbeDexParentComponent, built through unsafeLazy from the core
 * component, the request and its own SupervisorJob, and cancels that job in onCleared.
 * createFactory hands ViewModelProvider the factory that builds this class with the request.
 */
package com.zalmefen.dalbeDexImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.utils.unsafeLazy
import coredi.CoreComponentHolder
import docvalidationdi.DalbeDexComponents
import docvalidationdi.DalbeDexParentComponent
import kotlinx.coroutines.SupervisorJob

internal class DalbeDexRetainObject(
    private val request: DalbeDexRequest,
) : ViewModel() {

    /**
     * A new root job shared with the component through its dependencies; it ends only when this
     * ViewModel is cleared.
     */
    private val job = SupervisorJob()

    val component: DalbeDexParentComponent by unsafeLazy {
        DalbeDexComponents.factory()
            .create(
                CoreComponentHolder.get(),
                DalbeDexParentComponent.Dependencies(job, request),
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    internal companion object DalbeDexRetainObjectFactory {
        fun createFactory(
            request: DalbeDexRequest,
        ): ViewModelProvider.Factory =
            DalbeDexRetainObjectProviderFactory(request)
    }
}
