/*
 * Registers one AppRegistration with the given ApplicationRegistrar each time register is called.
 */
package app.registration8

import appregistration.AppRegistration
import registrar.ApplicationRegistrar

object RegistryModule {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            register(AppRegistration())
        }
    }
}
