/*
 * Keeps this step's subcomponent in a ViewModel so that it survives view recreation, and ties a
 * supervisor job to the ViewModel's lifetime. The component is built once from the parent
 * component, using a module that carries that job, and clearing the ViewModel cancels the job.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pelvaLio.FinishTaskUncompletedComponent
import privoNix.PrivoNixComponent
import privoNix.PrivoNixModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class PrivoNixViewModel(parentComponent: FinishTaskUncompletedComponent) : ViewModel() {

    private val job: CompletableJob = SupervisorJob()
    val component: PrivoNixComponent = parentComponent
        .statusSubcomponent
        .create(PrivoNixModule(job))

    override fun onCleared() {

        job.cancel()
    }

    companion object Factory {

        fun create(parentComponent: FinishTaskUncompletedComponent): ViewModelProvider.Factory =
            ComponentProviderFactory(parentComponent)
    }

    private class ComponentProviderFactory(private val parentComponent: FinishTaskUncompletedComponent) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PrivoNixViewModel(parentComponent) as T

    }
}
