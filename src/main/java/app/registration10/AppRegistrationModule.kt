/*
 * Registers a single FeatureRegistration with the given ApplicationRegistrar when register is
 * called.
 */
package app.registration10

import features.FeatureRegistration
import registrar.ApplicationRegistrar

internal object AppRegistrationModule {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(FeatureRegistration())
    }

}
