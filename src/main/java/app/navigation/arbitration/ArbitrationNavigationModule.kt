package app.navigation.arbitration

import app.registrar.ApplicationRegistrar

object ArbitrationNavigationModule {
    /**
     * Each call adds a new ArbitrationIntentFactory instance to the given registrar.
     */
    fun register(
        applicationRegistrar: ApplicationRegistrar
    ) {
        applicationRegistrar.add(
            intentFactory2 = ArbitrationIntentFactory()
        )
    }
}
