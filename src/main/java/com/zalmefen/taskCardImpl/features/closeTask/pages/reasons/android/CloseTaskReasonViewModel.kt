/*
 * Holds the reasons page's dependency component, built from the parent close-task component with a
 * SupervisorJob that its module receives and that is cancelled in onCleared.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import elroNix.CloseTaskComponent
import app.closeTask.factory.CloseTaskReasonModule
import kotlinx.coroutines.SupervisorJob

class CloseTaskReasonViewModel(
    parentComponent: CloseTaskComponent,
) : ViewModel() {

    /**
     * A failing child job does not cancel its siblings, and cancelling this job ends all work
     * started under it.
     */
    private val coroutineScope = SupervisorJob()

    val component = parentComponent
        .getUpdateFactory()
        .create(CloseTaskReasonModule(coroutineScope))

    override fun onCleared() {
        coroutineScope.cancel()
    }

    private class ViewModelFactoryImpl(private val parentComponent: CloseTaskComponent) : ViewModelProvider.Factory {
        /**
         * Returns a CloseTaskReasonViewModel for whatever class is requested, through an unchecked
         * cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CloseTaskReasonViewModel(parentComponent) as T
    }

    companion object ViewModelFactory {
        fun create(parentComponent: CloseTaskComponent): ViewModelProvider.Factory = ViewModelFactoryImpl(parentComponent)
    }
}
