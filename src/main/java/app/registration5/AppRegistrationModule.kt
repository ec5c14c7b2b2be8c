package app.registration5

import app.navigation5.IxtaRoIntentResolver
import app.registrar.ApplicationRegistrar

internal object AppRegistrationModule {
    /**
     * Each call registers a newly created IxtaRoIntentResolver with the given registrar.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(IxtaRoIntentResolver())
    }
}
