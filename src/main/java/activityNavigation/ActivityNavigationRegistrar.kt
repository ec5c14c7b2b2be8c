/*
 * Registers a new ActivityIntentFactory with the given application registrar on each call.
 */
package activityNavigation

import registrar.ApplicationRegistrar

object ActivityNavigationRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(ActivityIntentFactory())
    }
}
