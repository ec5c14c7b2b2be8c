/*
 * Registers a new TaskNavigationIntentFactory with the given ApplicationRegistrar each time
 * configure runs.
 */
package app.registration4

import app.editTask.navigation.TaskNavigationIntentFactory
import registrar.ApplicationRegistrar

object AppModuleRegistrar {

    fun configure(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(TaskNavigationIntentFactory())
    }
}
