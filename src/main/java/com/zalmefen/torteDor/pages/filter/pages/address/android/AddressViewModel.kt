/*
 * Holds the address-filter DI component across configuration changes. The component is built from
 * the parent component with a module given a SupervisorJob, and that job is cancelled when the
 * ViewModel is cleared.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.android

import androidx.lifecycle.ViewModel
import app.tellanex.factories.FilterAddressComponent
import app.tellanex.factories.FilterAddressModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.taskfilter.di.TaskFilterComponent

internal class AddressViewModel(parentComponent: TaskFilterComponent) : ViewModel() {
    private val job: CompletableJob = SupervisorJob()
    val component: FilterAddressComponent = parentComponent.getTaskFilterApiModule(FilterAddressModule(job))

    override fun onCleared() {
        job.cancel()
    }
}
