/*
 * Registers a fresh TrialIntentResolver with the given ApplicationRegistrar on every call to
 * register.
 */
package app.resource.constants

import app.trial2.TrialIntentResolver
import registration.ApplicationRegistrar

object ApplicationModuleRegistrar {

    fun register(appRegistrar: ApplicationRegistrar) {
        appRegistrar.register(TrialIntentResolver())
    }

}
