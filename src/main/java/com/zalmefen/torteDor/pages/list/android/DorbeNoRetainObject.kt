/*
 * Holds a task list component derived from a TellaNexComponent inside a retained ViewModel, giving
 * it a SupervisorJob that onCleared cancels. The factory returned by create captures the parent
 * component, so each ViewModel it builds is derived from that parent.
 */
package com.zalmefen.torteDor.pages.list.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import tellanex.TellaNexComponent
import tasklist.TaskListComponent
import tasklist.TaskListModule

class DorbeNoRetainObject(
    private val parentComponent: TellaNexComponent
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built lazily on first access through the parent's task list provider, with this ViewModel's
     * job passed in the TaskListModule.
     */
    val component: TaskListComponent by lazy {
        parentComponent.taskListProvider().taskListComponent(
            TaskListModule(scope)
        )
    }

    companion object Factory {

        fun create(parentComponent: TellaNexComponent): ViewModelProvider.Factory {
            return DorbeNoRetainObjectFactory(parentComponent)
        }

    }

    override fun onCleared() {
        scope.cancel()
    }

    private class DorbeNoRetainObjectFactory(
        private val parentComponent: TellaNexComponent
    ) : ViewModelProvider.Factory {
        /**
         * Always returns a DorbeNoRetainObject, whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DorbeNoRetainObject(parentComponent) as T
        }
    }

}
