/*
 * Each call to register gives the ApplicationRegistrar a new BraleBexNavigator.
 */
package app.registration6

import bralebex.navigation.BraleBexNavigator
import registrar.ApplicationRegistrar

internal object Registrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.registerNavigator(BraleBexNavigator())
    }
}
