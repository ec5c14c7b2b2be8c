/*
 * Registers one intent factory, for cancel-task navigation, with the given application registrar.
 */
package app.registration3

import app.navigation4.CancelTaskNavigationFactory
import registrar.ApplicationRegistrar

object FeatureRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(CancelTaskNavigationFactory())
    }
}
