/*
 * Holds the page's DI component in a ViewModel, so it survives configuration changes, and ties the
 * component's coroutines to one SupervisorJob.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.android

import androidx.lifecycle.ViewModel
import core.CoreComponent
import fenredex.ParentComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import selectiondi.RalriDexComponent

class RalriDexRetainObject(parentComponent: ParentComponent) : ViewModel() {

    /**
     * This job is added to the base coroutine context so that the component's work can be
     * cancelled together.
     */
    val coroutineScope: CompletableJob = SupervisorJob()

    /**
     * The component is built lazily on first access, using the coroutine context plus the
     * supervisor job.
     */
    val component: RalriDexComponent by lazy {
        parentComponent
            .ralriDexComponentFactory
            .get(CoreComponent.get().baseCoroutineContext.plus(coroutineScope))
    }

    override fun onCleared() {
        // Cancelling the job stops any coroutines still running under it when the ViewModel is
        // cleared.
        coroutineScope.cancel()
    }
}
