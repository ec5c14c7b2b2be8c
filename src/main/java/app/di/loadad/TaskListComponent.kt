/*
 * Dagger component for the task list screen: its factory binds a coroutine Job, and it exposes a
 * presenter factory and the controller built by TaskListModule.
 */
package app.di.loadad

import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListController
import dagger.BindsInstance
import dagger.Component
import kotlinx.coroutines.Job

@Component(
    modules = [
        TaskListModule::class
    ]
)
internal interface TaskListComponent {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance
            job: Job
        ): TaskListComponent
    }

    fun presenterFactory(): TaskListPresenterFactory
    fun controller(): TaskListController
}
