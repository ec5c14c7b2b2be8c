/*
 * Registers a new TariffsNavigator with the given ApplicationRegistrar on each call.
 */
package app.registrar.alt

import app.tariffs.navigation.TariffsNavigator
import registration.ApplicationRegistrar

object SecondaryRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(TariffsNavigator())
    }
}
