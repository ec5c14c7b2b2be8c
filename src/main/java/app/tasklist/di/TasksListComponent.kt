/*
 * Declares a component that fills a TasksListFragment and supplies its presenter factory; its
 * Factory needs both a TasksListModule and the AppComponent.
 */
package app.tasklist.di

import com.zalmefen.tasksListImpl.android.TasksListFragment
import com.zalmefen.tasksListImpl.presentation.TasksListPresenterFactory
import app.di2.AppComponent

interface TasksListComponent {

    fun inject(fragment: TasksListFragment)

    fun getController(): TasksListPresenterFactory

    interface Factory {
        fun create(module: TasksListModule, appDependencies : AppComponent) : TasksListComponent
    }
}
