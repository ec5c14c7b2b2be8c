/*
 * Wraps a TaskListPagesComponent, made from a TaskListComponent, in a retained ViewModel whose
 * SupervisorJob is cancelled in onCleared.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import tasklist.TaskListComponent
import tasklistpages.TaskListPagesComponent

class TaskListRetainObject(private val parentComponent: TaskListComponent) :
    ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built once on first access; the parent's pages provider receives this ViewModel's job
     * directly rather than inside a module.
     */
    val component: TaskListPagesComponent by lazy {
        parentComponent.taskListPagesProvider().taskListPagesComponentFactory(scope)
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {

        fun create(parentComponent: TaskListComponent): ViewModelProvider.Factory {
            return TaskListRetainObjectFactory(parentComponent)
        }

        private class TaskListRetainObjectFactory(
            private val parentComponent: TaskListComponent
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and builds a TaskListRetainObject from the captured parent, so
             * the result matches T only when T is that class or a supertype.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TaskListRetainObject(parentComponent) as T
            }
        }

    }

}
