/*
 * Registers a phone verification intent resolver with the application registrar, and each call
 * registers a new instance.
 */
package app.registration.extra

import app.application.ApplicationRegistrar
import app.navigation.phone.PhoneVerificationIntentResolver

object ApplicationModuleRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(PhoneVerificationIntentResolver())
    }
}
