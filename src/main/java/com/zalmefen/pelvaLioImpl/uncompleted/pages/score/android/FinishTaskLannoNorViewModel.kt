/*
 * Holds the score page's component in a view model so it survives fragment re-creation, creating
 * it from the parent component with a module bound to a job that is cancelled when the view model
 * is cleared.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android

import lannonor.FinishTaskLannoNorModule
import pelvaLio.FinishTaskUncompletedComponent

class FinishTaskLannoNorViewModel(
    parentComponent: FinishTaskUncompletedComponent
) : androidx.lifecycle.ViewModel() {

    companion object {
        fun createFactory(parentComponent: FinishTaskUncompletedComponent)
                : androidx.lifecycle.ViewModelProvider.Factory {
            return object : androidx.lifecycle.ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds this type, hence the
                    // unchecked cast.
                    return FinishTaskLannoNorViewModel(parentComponent) as T
                }
            }
        }
    }

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings.
     */
    private val scope = kotlinx.coroutines.SupervisorJob()

    val component = parentComponent.reasonsSubcomponent
        .create(FinishTaskLannoNorModule(scope))

    /**
     * Cancels the job, and with it any work started under the module's scope.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
