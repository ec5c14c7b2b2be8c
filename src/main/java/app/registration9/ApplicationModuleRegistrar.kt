package app.registration9

import app.application.ApplicationRegistrar
import app.drareria.navigation.DrareRiaNavigator

object ApplicationModuleRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        // Each call registers a new DrareRiaNavigator instance.
        applicationRegistrar.register(DrareRiaNavigator())
    }
}
