package app.businessstatus.res

import app.registrar.ApplicationRegistrar
import app.verification.navigation.VerificationNavigationProvider

/**
 * The module registrar that adds a [VerificationNavigationProvider] to the application registrar.
 */
object ApplicationModuleRegistrar {

    /**
     * Registers a new [VerificationNavigationProvider].
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        // Each call registers a new provider instance; nothing here stops register from being
        // called twice.
        applicationRegistrar.register(VerificationNavigationProvider())
    }
}
