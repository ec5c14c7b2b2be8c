/*
 * Holds the job and the set-reasons child component for the executor page, so both are kept across
 * fragment recreation until the view model is cleared.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import elroNix.CloseTaskComponent
import kotlinx.coroutines.SupervisorJob
import closetask.prinorio.di.CloseTaskPrinoRioModule

class CloseTaskPrinoRioViewModel(
    parent: CloseTaskComponent
) : ViewModel() {

    companion object {
        /**
         * Returns a CloseTaskPrinoRioViewModel for any requested class, cast to T.
         */
        fun createFactory(component: CloseTaskComponent) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CloseTaskPrinoRioViewModel(component) as T
        }
    }

    /**
     * Passed into CloseTaskPrinoRioModule and cancelled in onCleared, so work under this job stops
     * when the view model is cleared.
     */
    private val scope = SupervisorJob()

    private val component = parent
        .getSetReasonsFactory()
        .create(CloseTaskPrinoRioModule(scope))

    fun getComponent() = component

    override fun onCleared() {
        scope.cancel()
    }
}
