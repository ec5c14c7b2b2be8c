/*
 * Scopes a CitizenshipParentComponent to a ViewModel. It is built through the parent component's
 * getCitizenship factory with its own SupervisorJob, which onCleared cancels. createFactory gives
 * the provider factory that builds this class.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import citizenshipdi.CitizenshipParentComponent
import com.zalmefen.utils.unsafeLazy
import docvalidationdi.DalbeDexParentComponent
import kotlinx.coroutines.SupervisorJob

internal class CitizenshipCheckRetainObject(
    private val parentComponent: DalbeDexParentComponent,
) : ViewModel() {

    /**
     * A root job with no parent, so cancelling it stops only this scope and leaves the DalbeDex
     * parent's job running.
     */
    private val job = SupervisorJob()

    val component: CitizenshipParentComponent by unsafeLazy {
        parentComponent.getCitizenship()
            .create(
                CitizenshipParentComponent.Dependencies(
                    job,
                ),
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    internal companion object CitizenshipCheckRetainObjectFactory {
        fun createFactory(parentComponent: DalbeDexParentComponent): ViewModelProvider.Factory =
            CitizenshipCheckRetainObjectProviderFactory(parentComponent)
    }
}
