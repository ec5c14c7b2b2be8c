package finishtask

import registration.ApplicationRegistrar

object FinishTaskRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        // Each register call adds a new FinishTaskNavigator instance.
        applicationRegistrar.registerIntentFactory(FinishTaskNavigator())
    }
}
