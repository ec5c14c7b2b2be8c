/*
 * Each call to register adds a new TasksNavigationHandler to the given ApplicationRegistrar.
 */
package app.resources.ids

import com.zalmefen.tasksListImpl.android.TasksNavigationHandler
import registration.ApplicationRegistrar

object TasksListRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar){
        applicationRegistrar.register(TasksNavigationHandler())
    }
}
