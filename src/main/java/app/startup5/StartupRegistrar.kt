/*
 * Registers a new ChangePasswordNavigationHandler with the given ApplicationRegistrar each time
 * registerModules is called.
 */
package app.startup5

import app.changepassword.navigation.ChangePasswordNavigationHandler
import registrar.ApplicationRegistrar

object StartupRegistrar {
    fun registerModules(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(ChangePasswordNavigationHandler())
    }
}
