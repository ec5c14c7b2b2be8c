/*
 * Registers a new FinishTaskNavigator with the application registrar as an intent factory.
 */
package finishtask

import registrar.ApplicationRegistrar

object FinishTaskRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(FinishTaskNavigator())
    }
}
