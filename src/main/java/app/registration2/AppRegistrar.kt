/*
 * Registers a user complaint intent factory with the given application registrar when modules are
 * registered.
 */
package app.registration2

import registrar.ApplicationRegistrar
import solsaLio.UserComplaintIntentFactory

object AppRegistrar {

    fun registerModules(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(UserComplaintIntentFactory())
    }
}
