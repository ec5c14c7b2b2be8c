package app.registration5

import app.navigation5.IxtaRoIntentResolver
import registrar.ApplicationRegistrar

internal object AppRegistrationModule {
    /**
     * Each call adds a newly created IxtaRoIntentResolver to the given registrar.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(IxtaRoIntentResolver())
    }
}
