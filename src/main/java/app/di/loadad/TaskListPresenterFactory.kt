/*
 * Holds one reducer and resource provider and builds a TaskListPresenter for each TaskListFragment
 * passed in, so all presenters made by one factory share that reducer instance.
 */
package app.di.loadad

import app.resources.ResourceProvider
import com.zalmefen.torteDor.pages.list.pages.list.android.TaskListFragment
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListPresenter

internal class TaskListPresenterFactory(
    private val reducer: TaskListReducer,
    private val resourcesManager: ResourceProvider
) {
    fun createPresenter(
        host: TaskListFragment,
    ): TaskListPresenter {
        // The same fragment fills both lifecycleOwner and view, so it must serve both roles.
        return TaskListPresenter(
            reducer = reducer,
            lifecycleOwner = host,
            view = host,
            resourcesManager = resourcesManager
        )
    }
}
