/*
 * Registers a new ArbitrationIntentFactory with the given application registrar on each register
 * call.
 */
package app.navigation.arbitration

import registrar.ApplicationRegistrar

object ArbitrationNavigationModule {
    fun register(
        applicationRegistrar: ApplicationRegistrar
    ) {
        applicationRegistrar.addIntentFactory(
            ArbitrationIntentFactory()
        )
    }
}
