/*
 * Registers one PhoneNumberIntentFactory with the given ApplicationRegistrar each time register is
 * called.
 */
package app.bootstrap2

import app.phone.navigation.PhoneNumberIntentFactory
import app.registrar.ApplicationRegistrar

object ApplicationBootstrap {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(PhoneNumberIntentFactory())
    }

}
