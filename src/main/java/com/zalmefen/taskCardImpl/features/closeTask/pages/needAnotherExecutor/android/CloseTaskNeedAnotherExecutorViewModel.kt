/*
 * Keeps a close-task page subcomponent across fragment recreation and ties it to a supervisor job
 * that is cancelled when the view model is cleared.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import elroNix.CloseTaskComponent
import kotlinx.coroutines.SupervisorJob
import valretix.CloseTaskNeedAnotherExecutorModule

class CloseTaskNeedAnotherExecutorViewModel(parentComponent: CloseTaskComponent) : ViewModel() {

    companion object {
        fun createFactory(
            parentComponent: CloseTaskComponent
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory always returns this type, which is
                    // why the cast is unchecked.
                    return CloseTaskNeedAnotherExecutorViewModel(parentComponent) as T
                }
            }
        }
    }

    private val scope = SupervisorJob()
    val subcomponent = parentComponent.getInitFactory()
        .create(CloseTaskNeedAnotherExecutorModule(scope))

    override fun onCleared() {
        // Cancelling the job handed to the module also cancels every child job created under it.
        scope.cancel()
    }
}
