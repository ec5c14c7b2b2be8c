/*
 * Keeps the check-self-employed component in a ViewModel, built lazily on first access, with its
 * coroutine context tied to a job that is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android

import androidx.lifecycle.ViewModel
import fenredex.ParentComponent
import checkSelfEmployedDi.CheckSelfEmployedComponent
import core.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class CheckSelfEmployedRetainObject(
    parentComponent: ParentComponent
) : ViewModel() {

    /**
     * A parentless SupervisorJob, so one failed child coroutine does not cancel the others.
     */
    private val scope: CompletableJob = SupervisorJob(null)

    // The component's coroutine context is bound to this object's job
    val component: CheckSelfEmployedComponent by lazy {
        parentComponent
            .checkSelfEmployedComponentFactory()
            .create(CoreComponent.get().baseCoroutineContext + scope)
    }

    fun getScope(): CompletableJob = scope

    override fun onCleared() {
        scope.cancel()
    }
}
