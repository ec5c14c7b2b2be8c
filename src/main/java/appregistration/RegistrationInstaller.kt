/*
 * Adds one new registration entry, created on each call, to the registrar passed in.
 */
package appregistration

import app.registrar.ApplicationRegistrar
import app.registration.RegistrationEntry

object RegistrationInstaller {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(RegistrationEntry())
    }
}
