package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android

import androidx.lifecycle.ViewModel
import fenreDex.ParentComponent
import checkSelfEmployedDi.CheckSelfEmployedComponent
import coreDi.ComponentHolder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.p2_2

class CheckSelfEmployedRetainObject(
    parentComponent: ParentComponent
) : ViewModel() {

    /**
     * This object owns the job, which is added to the component's coroutine context.
     */
    private val scope: CompletableJob = p2_2.b(null)

    // The component's coroutine context is bound to this object's job
    val component: CheckSelfEmployedComponent by lazy {
        parentComponent
            .checkSelfEmployedComponentFactory()
            .create(ComponentHolder.get().coroutineContext() + scope)
    }

    fun getScope(): CompletableJob = scope

    /**
     * Cancelling the job ends coroutines running in the component's context once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
